package com.quavafen.stepaward.business.crashreport;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.zensaza.app.StringCipher;

/**
 * Collects process memory figures for crash diagnostics and offers a static helper that detaches
 * an activity's window from the input method manager through reflection. The constructor resolves
 * the system service, the current process id and a reflected method once; readMemoryInfo later
 * invokes that method, and dumpMemoryState turns its result plus runtime and native heap sizes
 * into one string. Lookup failures leave the fields null, so memory dumps then return null instead
 * of throwing.
 */
public class ShapeDrawer {

    /**
     * Resolved by name in the constructor; it stays null if the class or method cannot be found,
     * which makes readMemoryInfo return null.
     */
    private Method getProcessMemoryInfoMethod = null;
    private ActivityManager activityManager = null;
    /**
     * Holds only this process's id, passed as the single int[] argument, so element 0 of the
     * result belongs to this process.
     */
    private int[] pids = null;

    public ShapeDrawer(Context context) {
        try {
            activityManager = (ActivityManager) context.getSystemService(StringCipher.decode(""));
            pids = new int[]{android.os.Process.myPid()};
            Class cls = Class.forName(StringCipher.decode(""));
            getProcessMemoryInfoMethod = cls
                    .getDeclaredMethod(StringCipher.decode(""), new Class[]{int[].class});
        } catch (Exception e) {
            // just ignore, no information in this case
        }
    }

    private Debug.MemoryInfo readMemoryInfo() {
        Debug.MemoryInfo result = null;

        if (getProcessMemoryInfoMethod != null) {
            // Any reflection, cast or index failure is swallowed and null is returned.
            try {
                Debug.MemoryInfo[] myMemInfoArray = (Debug.MemoryInfo[]) getProcessMemoryInfoMethod.invoke(activityManager, new Object[]{pids});
                result = myMemInfoArray[0];
            } catch (Exception e) {
            }
        }

        return result;
    }

    public static void clearInputMethodLeak(Activity activity) {

        if (activity == null)
            return;

        // At most four attempts run (count 1 to 4), and another attempt follows only when one
        // throws; the first attempt that finds the field clears it and returns.
        int count = 0;
        while (++count != 5) {
            try {

                InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringCipher.decode(""));
                if (imm != null) {

                    Method dsm = InputMethodManager.class.getMethod(
                            StringCipher.decode(""),
                            IBinder.class);

                    if (dsm != null) {

                        // The decor view's window token ties the reflected IBinder call to this
                        // activity's window.
                        dsm.invoke(imm, activity.getWindow().getDecorView()
                                .getWindowToken());
                    }

                    Field mServedView = InputMethodManager.class
                            .getDeclaredField(StringCipher.decode(""));

                    if (mServedView != null) {
                        mServedView.setAccessible(true);
                        // Setting the field to null on this manager instance drops its reference
                        // to the served view.
                        mServedView.set(imm, null);
                        return;
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public String dumpMemoryState() {
        String result = null;

        Debug.MemoryInfo memInfo = this.readMemoryInfo();
        if (memInfo != null) {
            result = StringCipher.decode("") + memInfo.dalvikPss + StringCipher.decode("") +
                    memInfo.dalvikSharedDirty + StringCipher.decode("") +
                    memInfo.dalvikPrivateDirty + StringCipher.decode("") + memInfo.nativePss +
                    StringCipher.decode("") + memInfo.nativeSharedDirty + StringCipher.decode("") +
                    memInfo.nativePrivateDirty + StringCipher.decode("") + memInfo.otherPss +
                    StringCipher.decode("") + memInfo.otherSharedDirty + StringCipher.decode("") +
                    memInfo.otherPrivateDirty + StringCipher.decode("");

            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
            // Heap total and used are bytes divided twice by 1024, giving MB as a float, e.g.
            // 8388608 bytes prints as 8.0; free memory is divided only once, so it is in KB.
            result += StringCipher.decode("") + totalMemory / 1024f / 1024f + StringCipher.decode("");
            result += StringCipher.decode("") + ((totalMemory - freeMemory) / 1024f / 1024f) + StringCipher.decode("");
            result += StringCipher.decode("") + freeMemory / 1024f + StringCipher.decode("");

            // Shifting right by 10 divides bytes by 1024 with truncation, so 2097152 bytes becomes
            // 2048 KB.
            long nativeTotal = Debug.getNativeHeapSize() >> 10;
            long nativeAllocated = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeFree = Debug.getNativeHeapFreeSize() >> 10;
            result += StringCipher.decode("") + nativeTotal + StringCipher.decode("")
                    + nativeAllocated + StringCipher.decode("")
                    + nativeFree + StringCipher.decode("");
        }

        // Null when the reflected lookup or its call failed.
        return result;
    }
}
