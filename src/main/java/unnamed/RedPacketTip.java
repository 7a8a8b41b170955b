/*
 * Static alias whose getInstance returns VideoRedPacketTipHelper's shared instance; it has no
 * instances itself.
 */
package unnamed;

/**
 * 视频红包提示，与 VideoRedPacketTipHelper 是同一个
 */
public final class RedPacketTip {

    private RedPacketTip() {
    }

    public static VideoRedPacketTipHelper getInstance() {
        return VideoRedPacketTipHelper.getInstance();
    }
}
