// Stand-in for an obfuscated class of the orhanobut Logger: hands a tagged error log on to com.orhanobut.logger.Logger.
package com.orhanobut.logger;

public class u3695 {

    public static void 㝜(String tag, String message) {
        Logger.t(tag).e(message);
    }
}
