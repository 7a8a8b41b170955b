/*
 * Holds two process-wide boolean switches, verbose and silent, both false until set; setting one
 * never clears the other, so both can be true.
 */
package unnamed;

public class AppFlags {
    private static boolean verboseMode = false;
    private static boolean silentMode = false;

    public static boolean getVerboseMode() {
        return verboseMode;
    }

    public static boolean getSilentMode() {
        return silentMode;
    }

    public static void setVerboseMode(boolean verbose) {
        verboseMode = verbose;
    }

    public static void setSilentMode(boolean silent) {
        silentMode = silent;
    }


}
