/*
 * One-method interface: implementers supply refresh(), which takes no arguments and returns
 * nothing.
 */
package unnamed;

public interface SessionOwner {
    void refresh();
}
