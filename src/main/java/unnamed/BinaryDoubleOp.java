package unnamed;

/**
 * 针对两个 double 类型数据进行操作的二元函数接口。
 *
 */
public interface BinaryDoubleOp {

    double apply(double left, double right);

}
