/*
 * Base for views built from a layout resource inside a ViewHolderParent. The constructor inflates
 * getLayoutId() using the parent view for layout parameters without attaching it, then calls
 * initView, so subclasses look up children with findView inside initView. Because both abstract
 * methods run from this constructor, they execute before a subclass's own field initializers and
 * constructor body.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public abstract class LayoutHolder implements AdContainer {

    protected ViewHolderParent parent;
    protected View container;

    LayoutHolder(ViewHolderParent parent) {
        this.parent = parent;
        container = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent.getParentView(), false);
        initView();
    }

    @Override
    public void destroy() {
        // Only the parent reference is dropped; the inflated container stays available through
        // getContainer.
        parent = null;
    }

    @Override
    public View getContainer() {
        return container;
    }

    protected <T extends View> T findView(@IdRes int viewIdRes) {
        // Returns null rather than throwing when there is no container.
        return container == null ? null : container.findViewById(viewIdRes);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView();
}
