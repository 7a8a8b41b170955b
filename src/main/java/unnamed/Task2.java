/*
 * Marker interface that adds nothing to Runnable beyond its own type.
 */
package unnamed;

public interface Task2 extends Runnable {
}
