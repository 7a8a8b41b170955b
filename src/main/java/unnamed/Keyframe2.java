/*
 * Immutable holder of a segment's start value, end value and progress, passed to
 * KeyframeValue.getValue so subclasses can compute one frame's value.
 */
package unnamed;

/**
 * 动画某一帧的取值信息：这一段的起止值与当前进度
 */
public class Keyframe2<T> {

    private final T startValue;
    private final T endValue;
    private final float progress;

    public Keyframe2(T startValue, T endValue, float progress) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.progress = progress;
    }

    public T getStartValue() {
        return startValue;
    }

    public T getEndValue() {
        return endValue;
    }

    public float getProgress() {
        return progress;
    }
}
