/*
 * Float keyframe value that interpolates linearly between its start and end values.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.airbnb.lottie.utils.MiscUtils;

/**
 * A float tween between a start and an end value.
 */
public class FloatRangeTween extends InterpolatedKeyframeValue<Float> {
  public FloatRangeTween(Float startValue, Float endValue) {
    super(startValue, endValue);
  }

  public FloatRangeTween(Float startValue, Float endValue, Interpolator interpolator) {
    super(startValue, endValue, interpolator);
  }

  @Override
  Float interpolateValue(Float startValue, Float endValue, float progress) {
    // Linear blend; for example, start 0, end 10 and progress 0.25 give 2.5.
    return MiscUtils.lerp(startValue, endValue, progress);
  }
}
