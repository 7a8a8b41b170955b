/*
 * Fetches a paged content feed through NativeCPUManager and hands each page to an
 * InfoNativeListener as InfoData items. The constructor checks the config, builds the SDK listener
 * and sets page size, timeout and request parameters. Each loadMore call then requests the next
 * page. pageIndex moves forward before each request and back after an error, so a failed page is
 * asked for again. The loading flag lets the show statistic fire only on the first successful
 * batch. If the constructor returns early, cpuManager stays null and loadMore does nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.obraren.content.ContentLog;
import com.obraren.content.baidu.R;
import com.obraren.content.info.InfoData;
import com.obraren.content.info.InfoNativeListener;
import com.obraren.content.network.stat.ContentStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 百度的话，就用百度广告请求资讯数据
 */
public final class BaiduInfoLoader {
    /**
     * Stays null when config is null or the app sid is empty; loadMore checks this before any
     * request.
     */
    private NativeCPUManager cpuManager;
    /**
     * Number of the last page requested, starting at 0, so the first loadMore asks for page 1.
     */
    private int pageIndex = 0;

    /**
     * Set once the manager is being built and cleared after the first non-empty batch, so the show
     * statistic is sent once per loader.
     */
    private boolean loading;

    /**
     * Used both as the channel in loadAd and, as a string, as the key passed to onLoadedContent.
     */
    private int channelId;

    public BaiduInfoLoader(Context context, final BaiduInfoConfig config, final InfoNativeListener infoListener) {
        // A null config leaves everything unset and reports no error to the listener.
        if (config == null) {
            return;
        }
        channelId = config.getChannelId();
        String appSid = config.getAppSid();
        if (TextUtils.isEmpty(appSid)) {
            if (infoListener != null) {
                infoListener.onLoadedContentError("请在后台配置资源位(百度appId)");
            }
            ContentLog.e("info_baidu", "请在后台配置资源位(百度appId)");
            return;
        }
        loading = true;
        BaiduCpuAdListener cpuAdLoadListener = new BaiduCpuAdListener() {

            @Override
            public void onAdError(String msg, int errorCode) {
                ContentLog.e("info_baidu", "请求错误无内容&广告" + errorCode + " : " + msg);
                if (infoListener != null) {
                    // A host-resolution failure is recognised only by this text inside the
                    // message, and is replaced by the localized network-error string.
                    if (!TextUtils.isEmpty(msg) && msg.contains("java.net.UnknownHostException: Unable to resolve host")) {
                        infoListener.onLoadedContentError(OuterIdHelper.getContext().getString(R.string.content_sdk_error_message_network_error));
                    } else {
                        infoListener.onLoadedContentError(msg);
                    }

                }
                // Undoes the increment from loadMore, so the next call asks for the same page
                // again: page 3 fails, pageIndex drops to 2, and the next loadMore requests 3.
                pageIndex --;
            }

            /**
             * 资讯数据加载成功
             * @param ads  返回的广告数据
             */
            @Override
            public void onAdLoaded(List<IBasicCPUData> ads) {
                // A null or empty result sends no callback and no statistic, and pageIndex stays
                // advanced.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                ArrayList<InfoData> infoDataList = new ArrayList<>();
                for (IBasicCPUData data : ads) {
                    BaiduInfoData item = new BaiduInfoData(data);
                    item.setContentConfig(config.getContentConfig());
                    infoDataList.add(item);
                }

                if (loading) {
                    ContentStatistics.newRequest("Hummer_info_show")
                            .config(config.getContentConfig())
                            .request23();
                    loading = false;
                }
                if (infoListener != null) {
                    infoListener.onLoadedContent(String.valueOf(channelId), infoDataList);
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> lpCustomEventMap) {

            }

            @Override
            public void onExitLp() {

            }
        };
        // Settings are applied right after construction and before any loadAd call.
        cpuManager = new NativeCPUManager(context, appSid, cpuAdLoadListener);
        cpuManager.setPageSize(config.getPageSize());
        cpuManager.setRequestTimeoutMillis(config.getRequestTimeout());
        cpuManager.setRequestParameter(config.getRequestParameter());
    }

    public void loadMore() {
        if (cpuManager == null) {
            return;
        }
        // 加载数据
        cpuManager.loadAd(++pageIndex, channelId, true);
    }
}
