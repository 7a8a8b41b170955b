/*
 * Immutable pair of a request code and an integer result, both fixed when the event is built.
 */
package unnamed;

/**
 * 奖励视频页面的结果
 */
public class RewardResultEvent {

    public final int requestCode;
    public final int result;

    public RewardResultEvent(int requestCode, int result) {
        this.requestCode = requestCode;
        this.result = result;
    }
}
