package com.obraren.sceneadsdk.base.utils.rom;

import android.os.Build;

import com.zensaza.app.StringCipher;

import java.lang.reflect.Method;

/**
 * 小米 hiddenApi解锁类
 *
 */

final class XiaoMiBootstrap {
    private final static String TAG = StringCipher.decode("");
    private static Object sVmRuntime;
    private static Method setHiddenApiExemptions;

    static {
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                Method forName = Class.class.getDeclaredMethod(StringCipher.decode(""), String.class);
                Method getDeclaredMethod = Class.class.getDeclaredMethod(StringCipher.decode(""), String.class, Class[].class);

                Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, StringCipher.decode(""));
                Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, StringCipher.decode(""), null);
                setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass, StringCipher.decode(""), new Class[]{String[].class});

                sVmRuntime = getRuntime.invoke(null);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * @param signature 方法或类名
     * @return 是否成功
     */
    public static boolean exempt(String signature) {
        return exempt(new String[]{signature});
    }

    public static boolean exemptAll() {
        return exempt(new String[]{StringCipher.decode("")});
    }

    public static boolean exempt(String... signatures) {
        if (sVmRuntime == null || setHiddenApiExemptions == null) {
            return false;
        }
        try {
            setHiddenApiExemptions.invoke(sVmRuntime, new Object[]{signatures});
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
