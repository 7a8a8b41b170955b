/*
 * Lazy double-checked singleton that holds the last handled code, loaded from SpUtils on creation.
 * shouldHandle records a new non-null code as pending, markHandled promotes the pending code to
 * handled, and persist writes the handled code back. Nothing is saved until persist is called.
 */
package unnamed;

import com.obraren.tool.utils.SpUtils;
import com.zensaza.app.StringCipher;

/**
 * 记下已处理过的配置版本号，同一版本只处理一次
 */
public class UpdateState {

    private static final String KEY_HANDLED_CODE = StringCipher.decode("");

    private static volatile UpdateState instance;

    private int handledCode;
    private Integer pendingCode;

    private UpdateState() {
        handledCode = SpUtils.getInt(KEY_HANDLED_CODE, 0);
    }

    public static UpdateState getInstance() {
        if (instance == null) {
            synchronized (UpdateState.class) {
                if (instance == null) {
                    instance = new UpdateState();
                }
            }
        }
        return instance;
    }

    public boolean shouldHandle(Integer code) {
        // code is unboxed for this comparison; a null code or one equal to the handled code is
        // skipped. A later accepted code replaces any earlier pending one.
        if (code == null || code == handledCode) {
            return false;
        }
        pendingCode = code;
        return true;
    }

    public void markHandled() {
        if (pendingCode != null) {
            handledCode = pendingCode;
            pendingCode = null;
        }
    }

    public void persist() {
        SpUtils.putInt(KEY_HANDLED_CODE, handledCode);
    }
}
