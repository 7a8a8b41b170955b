/*
 * Abstract Runnable adding no members; subclasses supply run.
 */
package unnamed;

public abstract class ExecutableTask implements Runnable {
}
