/*
 * Holds a list of PointF keyframes and, on each request, builds a new PointKeyframeAnimation over
 * that same list.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimationSource extends AbstractKeyframeAnimation<PointF, PointF> {

    public PointKeyframeAnimationSource(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation(keyframes);
    }

}
