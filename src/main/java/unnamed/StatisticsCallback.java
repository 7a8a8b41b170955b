/*
 * Ad statistics listener. Implementers must handle show, click, close and revenue keyed by ad
 * type, while the four id-based hooks default to doing nothing.
 */
package unnamed;

/**
 * 广告展示、点击、关闭与收益的统计回调
 */
public interface StatisticsCallback {

    void onShow(String adType);

    void onClick(String adType);

    void onClose(String adType);

    void onRevenue(String adType, double value);

    default void onAdLoaded(String adId, double ecpm) {
    }

    default void onVideoFinish(String adId) {
    }

    default void onAdClosed(String adId) {
    }

    default void onAdClicked(String adId) {
    }
}
