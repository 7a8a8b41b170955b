/*
 * The no-argument constructor leaves staticValue null, so getValue returns null unless a subclass
 * overrides it or sets the field.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * 动画属性的取值回调：默认返回固定值，子类可按帧计算
 */
public class KeyframeValue<T> {

    @Nullable
    protected T staticValue;

    public KeyframeValue() {
    }

    public KeyframeValue(@Nullable T staticValue) {
        this.staticValue = staticValue;
    }

    public T getValue(Keyframe2<T> keyframe) {
        return staticValue;
    }
}
