/*
 * Decides at run time whether an optional feature can start: Class.forName must find one class and
 * must not find another, and the luck config must enable it. When all three hold, initRed makes a
 * reflective init call and records success in a static flag. notifyRedUserInfo, getDrawView and
 * isPangrowthEmpowered call the same bridge only after that flag is set, and each turns any
 * Throwable into a no-op, null or false. Both class checks are cached in int states, so after the
 * first call they are not repeated.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.proguard.cd.ac;
import com.bytedance.sdk.dp.proguard.cd.ub0b;

public class RedHelper {
    /**
     * Set only by a successful initRed; nothing in this class resets it.
     */
    private static boolean initialized;

    /**
     * -1 means not yet checked, 0 means the class was found and 1 means it was not; pangrowthState
     * uses the same coding.
     */
    private static int luckyCatState = -1;

    private static int pangrowthState = -1;

    public static void initRed() {
        boolean hasLuckyCat = hasLuckyCat();
        boolean hasPangrowthEmpower = hasPangrowthEmpower();
        DPSdkConfig.LuckConfig luckConfig = SdkConfigHolder.luckConfig;
        boolean enableLuck = luckConfig != null && luckConfig.mEnableLuck;
        ub0b.Ꮅ("RRedHelper", "red init start: " + hasLuckyCat
                + ", " + hasPangrowthEmpower
                + ", " + enableLuck);
        // All three must hold; if the second class is present the init call is never attempted and
        // initialized stays false.
        if (hasLuckyCat && !hasPangrowthEmpower && enableLuck) {
            try {
                ac.㝜("com.bytedance.sdk.dp.DPRedBridge").㚕("init").Ꮷ();
                initialized = true;
            } catch (Throwable e) {

                ub0b.ᖲ("RRedHelper", "red init error: ", e);
            }
        }
        ub0b.Ꮅ("RRedHelper", "red init: " + initialized);
    }

    public static void notifyRedUserInfo() {
        if (isRedInited()) {
            try {
                ac.㝜("com.bytedance.sdk.dp.DPRedBridge").㚕("notifyUserInfo").Ꮷ();
            } catch (Throwable e) {
            }
        }
    }

    public static boolean isRedInited() {
        return initialized;
    }

    public static RedDrawView getDrawView(Context context) {
        if (isRedInited()) {
            try {
                return (RedDrawView) ac.㝜("com.bytedance.sdk.dp.DPRedBridge").㚕("getDrawView", Context.class).Ꮷ(context);
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Same three checks as initRed plus a fourth. Before initRed succeeds, isPangrowthEmpowered
     * returns false, so until then the result equals initRed's own condition.
     */
    public static boolean canEmpowerRed() {
        boolean hasLuckyCat = hasLuckyCat();
        boolean hasPangrowthEmpower = hasPangrowthEmpower();
        DPSdkConfig.LuckConfig luckConfig = SdkConfigHolder.luckConfig;
        boolean enableLuck = luckConfig != null && luckConfig.mEnableLuck;
        boolean isPangrowthEmpowered = isPangrowthEmpowered();
        return hasLuckyCat && !hasPangrowthEmpower && enableLuck && !isPangrowthEmpowered;
    }

    public static boolean isPangrowthEmpowered() {
        if (isRedInited()) {
            try {
                return (Boolean) ac.㝜("com.bytedance.sdk.dp.DPRedBridge").㚕("isPangrowthInitEmpower").Ꮷ();
            } catch (Throwable e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean hasLuckyCat() {
        // Not synchronized; two first calls at once may both run the lookup, but both store the
        // same result.
        if (luckyCatState < 0) {
            try {
                Class.forName("com.bytedance.ug.product.luckycat.api.LuckyCatToBSDK");
                luckyCatState = 0;
            } catch (ClassNotFoundException e) {
                luckyCatState = 1;
            }
        }
        return 0 == luckyCatState;
    }

    public static boolean hasPangrowthEmpower() {
        if (pangrowthState < 0) {
            try {
                Class.forName("com.bytedance.pangolin.empower.EPManager");
                pangrowthState = 0;
            } catch (ClassNotFoundException e) {
                pangrowthState = 1;
            }
        }
        return 0 == pangrowthState;
    }
}
