/*
 * Holds one process-wide mutable map, created at class load and returned directly, not copied, by
 * getValues.
 */
package unnamed;

import java.util.HashMap;

public class ParamStore {
    private static HashMap<String, Object> values;
    static {
        values = new HashMap<>();
    }

    public static HashMap<String, Object> getValues() {
        return values;
    }
}
