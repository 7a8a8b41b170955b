package unnamed;

/**
 * 按帧计算取值的动画属性回调
 */
public abstract class ValueEvaluator<T> extends KeyframeValue<T> {
}
