/*
 * Enum declaring no constants, so variables of this type can hold only null.
 */
package unnamed;

public enum RefreshState2 {
}
