package unnamed;

/**
 * 广告控制器的事件回调
 */
public interface AdEventListener {
}
