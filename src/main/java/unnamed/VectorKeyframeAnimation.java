/*
 * Keyframe animation of VectorValue built from a keyframe list or one fixed value, whose value
 * provider wraps the current value in an IdentityValueProvider.
 */
package unnamed;

import java.util.List;

public class VectorKeyframeAnimation extends AbstractKeyframeAnimation<VectorValue, VectorValue> {

    public VectorKeyframeAnimation(List<Keyframe<VectorValue>> keyframes) {
        super(keyframes);
    }

    public VectorKeyframeAnimation(VectorValue value) {
        super(value);
    }

    @Override
    public BaseKeyframeAnimation<VectorValue, VectorValue> createValueProvider() {
        return new IdentityValueProvider(value);
    }
}
