/*
 * Two equivalent accessors, both returning AppContextHolder's application context.
 */
package unnamed;

import android.content.Context;

/**
 * 取应用 Context
 */
public class ContextProvider {
    public static Context get() {
        return AppContextHolder.getAppContext();
    }

    public static Context getContext() {
        return AppContextHolder.getAppContext();
    }
}
