/*
 * Logs whether a step sensor exists and whether setup succeeded, with both booleans appended
 * directly to one message.
 */
package unnamed;

import com.obraren.tool.utils.Logger;
import com.zensaza.app.StringCipher;

public class StepInitTracker {

    public static void report(boolean hasSensor, boolean isSuccess) {
        Logger.log(StringCipher.decode(""), StringCipher.decode("") + hasSensor + isSuccess);
    }
}
