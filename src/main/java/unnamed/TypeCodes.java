/*
 * Holds two type codes as string constants.
 */
package unnamed;

public interface TypeCodes {
    String TYPE_FIRST = "1";
    String TYPE_SECOND = "2";
}
