/*
 * Holds a visibility mode for the three views of a list item layout and, through applyMode, marks
 * at most one of them gone on a BaseViewHolder while showing the others. Subclasses supply the
 * layout and the three view ids. A third id of 0 means the layout has no third view:
 * setThirdViewGone skips it and isGone reports it as gone. A separate forceGone flag is stored for
 * callers to read through isGone, and applyMode does not consult it.
 */
package unnamed;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class AdapterItemVisibility {
    public static final int MODE_SHOW_ALL = 1;
    public static final int MODE_HIDE_FIRST = 2;
    public static final int MODE_HIDE_SECOND = 3;
    public static final int MODE_HIDE_THIRD = 4;

    /**
     * Starts as MODE_SHOW_ALL; setMode accepts any int, and values outside 1 to 4 make applyMode
     * change nothing.
     */
    private int mode = MODE_SHOW_ALL;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getFirstViewId();
    @IdRes
    protected abstract int getSecondViewId();
    @IdRes
    protected abstract int getThirdViewId();

    private void setFirstViewGone(BaseViewHolder baseViewHolder, boolean gone) {
        baseViewHolder.setGone(getFirstViewId(), gone);
    }

    private void setSecondViewGone(BaseViewHolder baseViewHolder, boolean gone) {
        baseViewHolder.setGone(getSecondViewId(), gone);
    }

    /**
     * Skips the call when the id is 0, so layouts without a third view never touch the holder for
     * it.
     */
    private void setThirdViewGone(BaseViewHolder baseViewHolder, boolean gone) {
        int thirdId = getThirdViewId();
        if (thirdId != 0) {
            baseViewHolder.setGone(thirdId, gone);
        }
    }

    private boolean forceGone = false;

    /**
     * With a third id of 0 this returns true whatever forceGone holds; otherwise it returns the
     * flag set by setForceGone.
     */
    public final boolean isGone() {
        return getThirdViewId() == 0 ? true : forceGone;
    }

    @Deprecated
    public boolean getForceGone() {
        return forceGone;
    }

    public final void setForceGone(boolean gone) {
        forceGone = gone;
    }

    /**
     * Call this on every bind, because a recycled holder keeps the visibility of its previous
     * item; for example, mode 3 shows the first and third views and hides the second.
     */
    public void applyMode(BaseViewHolder helper) {
        switch (mode) {
            case MODE_SHOW_ALL:
                setFirstViewGone(helper, false);
                setSecondViewGone(helper, false);
                setThirdViewGone(helper, false);
                break;
            case MODE_HIDE_FIRST:
                setFirstViewGone(helper, true);
                setSecondViewGone(helper, false);
                setThirdViewGone(helper, false);
                break;
            case MODE_HIDE_SECOND:
                setFirstViewGone(helper, false);
                setSecondViewGone(helper, true);
                setThirdViewGone(helper, false);
                break;
            case MODE_HIDE_THIRD:
                setFirstViewGone(helper, false);
                setSecondViewGone(helper, false);
                setThirdViewGone(helper, true);
                break;
            default:
                break;
        }
    }

}
