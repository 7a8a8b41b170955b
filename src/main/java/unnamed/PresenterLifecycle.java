/*
 * Presenter lifecycle hooks for destroy, pause and resume.
 */
package unnamed;

public interface PresenterLifecycle {

    void destroy();

    void pause();

    void resume();
}
