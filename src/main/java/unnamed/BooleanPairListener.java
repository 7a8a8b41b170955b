package unnamed;

/**
 * 布尔值成对监听器，同时监听两个布尔值
 */
public interface BooleanPairListener {
    /**
     * 布尔对状态改变回调
     * @param firstValue 第一个值
     * @param secondValue 第二个值
     */
    void onStateChanged(boolean firstValue, boolean secondValue);
}
