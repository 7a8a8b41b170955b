/*
 * Null-safe emptiness check for string arrays.
 */
package unnamed;

public class ArrayUtils {

    /**
     * Returns true for both null and zero-length arrays.
     */
    public static boolean isEmpty(String[] goodsIds) {
        if (goodsIds == null || goodsIds.length == 0) {
            return true;
        }
        return false;
    }
}
