/*
 * Lifecycle hooks resume, pause and release do nothing here; subclasses override the ones they
 * need.
 */
package unnamed;

/**
 * 页面逻辑的基类，随页面的生命周期恢复、暂停与释放
 */
public abstract class BasePresenter {

    public void resume() {
    }

    public void pause() {
    }

    public void release() {
    }
}
