package unnamed;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;

public class FloatPropertyValue extends KeyframeValue<Float> {
  public FloatPropertyValue() {
    super();
  }

  public FloatPropertyValue(@NonNull Float value) {
    super(value);
  }

  @Override
  public Float getValue(Keyframe2<Float> keyframe) {
    float startValue =  keyframe.getStartValue();
    float endValue = keyframe.getEndValue();

    // Interpolate between the start and end values by the progress
    // to get the current value.
    float animatedValue = MiscUtils.lerp(startValue, endValue, keyframe.getProgress());

    // The value passed to the lower-level callback will be offset by this KeyframeValue's
    // static value.
    float staticValue = getStaticValue(keyframe);

    return animatedValue + staticValue;
  }

  public Float getStaticValue(Keyframe2<Float> keyframe) {
    if (staticValue == null) {
      throw new IllegalArgumentException("You must provide a static value in the constructor , " +
          "call setValue, or override getValue.");
    }
    return staticValue;
  }
}
