/*
 * Hands a Runnable to an ItemFilter built from the class given by the core params, and returns its
 * verdict. The filter is created at most once per successful attempt and kept in a static field;
 * while none exists, every call returns false.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;

public class LaunchPageGuard {

    private static ItemFilter<Runnable> checker;

    /**
     * 拦截跳转启动页的action
     */
    public static boolean runAfterLaunchCheck(Runnable action) {
        // action 为空则直接返回
        if (action == null) {
            return false;
        }

        if (checker == null && AdCoreHelper.getParams() != null && AdCoreHelper.getParams().getLaunchPageChecker() != null) {
            try {
                // newInstance needs an accessible no-argument constructor; on any failure checker
                // stays null, so the next call tries again.
                checker = (ItemFilter<Runnable>) AdCoreHelper.getParams().getLaunchPageChecker().newInstance();
            } catch (Exception e) {
            }
        }

        if (checker != null) {
            return checker.test(action);
        }

        return false;
    }
}
