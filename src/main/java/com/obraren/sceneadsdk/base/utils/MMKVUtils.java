package com.obraren.sceneadsdk.base.utils;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;
import com.zensaza.app.StringCipher;

public class MMKVUtils {

    private static String CURRENT_PROCESS_SUFFIX = null;

    private static void checkCurrentProcessSuffix() {
        if (CURRENT_PROCESS_SUFFIX != null) {
            return;
        }

        // 根据当前进程名决定MMKV的进程后缀，只计算一次
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        if (!currentProcessName.contains(StringCipher.decode(""))) {
            CURRENT_PROCESS_SUFFIX = "";
        } else {
            CURRENT_PROCESS_SUFFIX = currentProcessName.replaceAll(
                    StringCipher.decode(""),
                    StringCipher.decode("")
            ) + StringCipher.decode("");
        }
    }

    /**
     * 获取带进程后缀的MMKV
     */
    public static MMKV mmkvWithID(String id) {
        //1、添加进程对应的标识
        checkCurrentProcessSuffix();
        return MMKV.mmkvWithID(CURRENT_PROCESS_SUFFIX + id);
    }
}
