/*
 * Lazily created singleton that counts runs per task type in SpUtils. For example, run(5) reads
 * the int stored under the decoded prefix plus "5", with 0 as the default, and writes it back
 * increased by one.
 */
package unnamed;

import android.content.Context;

import com.obraren.tool.utils.SpUtils;
import com.zensaza.app.StringCipher;

/**
 * 记下网页完成的任务次数, 按任务类型
 */
public class TaskManager {

    private static TaskManager instance;

    public static synchronized TaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public void run(int taskType) {
        String key = StringCipher.decode("") + taskType;
        SpUtils.putInt(key, SpUtils.getInt(key, 0) + 1);
    }
}
