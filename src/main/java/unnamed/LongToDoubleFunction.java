package unnamed;

/**
 * 接受单个long长输入参数，并产生double结果的功能接口。
 * 这是一个功能界面,其抽象方法为:{@link #applyAsDouble(long)}。
 */
public interface LongToDoubleFunction {
    /**
     * 将此函数作用于给定的参数。
     *
     * @param value 函数参数
     * @return 函数结果
     */
    double applyAsDouble(long value);
}
