package unnamed;

/**
 * 倒计时回调
 */
public interface CountdownCallback {
}
