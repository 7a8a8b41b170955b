/*
 * Builds one ObjectAnimator fading a view's alpha from a start value (0 by default) to fully
 * opaque 1.0, setting no duration or interpolator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeAnimationFactory implements AnimatorFactory {

    private static final float DEFAULT_START_ALPHA = 0.0F;
    private final float startAlpha;

    public FadeAnimationFactory() {
        this(DEFAULT_START_ALPHA);
    }

    public FadeAnimationFactory(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofFloat(view, "alpha", startAlpha, 1.0f);

        return new Animator[]{objectAnimator};
    }
}
