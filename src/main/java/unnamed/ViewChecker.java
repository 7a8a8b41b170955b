/*
 * Contract for deciding whether a View counts as visible and as clickable.
 */
package unnamed;

import android.view.View;

public interface ViewChecker {
    /**
     * 校验View是否可见
     */
    boolean isVisible(View view);

    /**
     * view是否可点击
     */
    boolean isClickable(View view);
}
