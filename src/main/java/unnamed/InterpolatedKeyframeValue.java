/*
 * Computes a keyframe's value by passing the keyframe's progress through an Interpolator and then
 * blending a fixed start and end value; subclasses define the blend for their type.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

abstract class InterpolatedKeyframeValue<T> extends ValueEvaluator<T> {
  private final T startValue;
  private final T endValue;
  private final Interpolator interpolator;

  InterpolatedKeyframeValue(T startValue, T endValue) {
    // Without an explicit interpolator, progress is used unchanged.
    this(startValue, endValue, new LinearInterpolator());
  }

  InterpolatedKeyframeValue(T startValue, T endValue, Interpolator interpolator) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
  }

  abstract T interpolateValue(T startValue, T endValue, float interpolation);

  @Override
  public T getValue(Keyframe2<T> keyframe) {
    float t = interpolator.getInterpolation(keyframe.getProgress());
    return interpolateValue(startValue, endValue, t);
  }
}
