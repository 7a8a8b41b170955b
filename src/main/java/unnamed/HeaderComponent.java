/*
 * Contract for a pull-to-refresh header: the layout passes it the controller and sizes on
 * initialization, then reports drag progress, release, animation start, state changes and finish.
 * In return the header supplies its view, spinner style and primary colors, and declares whether
 * it supports horizontal drag, with a callback for horizontal offsets.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 下拉刷新的头部
 */
public interface HeaderComponent {

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(@ColorInt int... colors);

    void onInitialized(RefreshController controller, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(@NonNull RefreshContainer refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(RefreshContainer refreshLayout, int height, int maxDragHeight);

    int onFinish(@NonNull RefreshContainer refreshLayout, boolean success);

    boolean isSupportHorizontalDrag();

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    void onStateChanged(RefreshContainer refreshLayout, RefreshState oldState, RefreshState newState);
}
