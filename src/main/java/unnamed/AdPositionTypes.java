package unnamed;

/**
 * <p>广告位类型</p>
 */
public interface AdPositionTypes {

    /**
     * 开屏广告位
     */
    String SPLASH = "splash";


    /**
     * 信息流广告位
     */
    String FLOW = "flow";

    /**
     * banner广告位
     */
    String BANNER = "banner";

    /**
     * 激励视频广告位
     */
    String REWARDED = "rewarded";

    /**
     * 插屏广告位
     */
    String INTERSTITIAL = "interstitial";

    /**
     * 其他
     */
    String OTHER = "other";

}
