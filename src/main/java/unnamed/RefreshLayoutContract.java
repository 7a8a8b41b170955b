/*
 * Declares what a pull-to-refresh layout exposes: its root and footer views, refresh and load-more
 * state, a scroll boundary decider, content movement, touch handling, and a scroll animator
 * listener for a given offset.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshLayoutContract {

    @NonNull
    View getView();

    @NonNull
    View getFooterView();

    boolean isRefreshEnabled();

    boolean isLoadingMore();

    void setEnableLoadMoreWhenContentNotFull(boolean enabled);

    void setScrollBoundaryDecider(ViewChecker boundary);

    void moveContent(int height, int time, int amount);

    void handleMotionEvent(MotionEvent event);

    ValueAnimator.AnimatorUpdateListener createScrollAnimatorListener(int offset);

    void attachChildViews(RefreshState2 state, View refresh, View scroll);

}
