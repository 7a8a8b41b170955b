/*
 * Static helpers that each build one NetworkClient request to a URL that ApiRequestFactory
 * resolves from a decoded path, then execute it with the caller's IResponse. fetchKuaishouMedia
 * adds the type as a string parameter; the other methods send no parameters. Each response type
 * comes only from the generic type of the IResponse passed in.
 */
package unnamed;

import com.quavafen.stepaward.business.net.bean.calendar.CalendarResponse;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.module.main.bean.KuaishouMediaBean;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.zensaza.app.StringCipher;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

import java.util.List;

/**
 * 首页用到的接口：tab列表、快手渠道、新手奖励、共享计数、日历提醒
 */
public class TabFetcher {

    /**
     * Completion hook with no result, for callers to implement.
     */
    public interface Callback {
        void onDone();
    }

    /**
     * T is inferred from the callback, so fetchTabs reuses this request with a list type and gets
     * its tabs from this same call.
     */
    public static <T> void fetch(IResponse<T> callback) {
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .execute(callback);
    }

    public static void fetchTabs(IResponse<List<MainTabBean>> callback) {
        fetch(callback);
    }

    public static void fetchKuaishouMedia(int type, IResponse<KuaishouMediaBean> callback) {
        // Every call decodes the path and the parameter name again; nothing is cached between
        // calls.
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), String.valueOf(type))
                .execute(callback);
    }

    public static void fetchGuideReward(IResponse<GuideRewardInfo> callback) {
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .execute(callback);
    }

    public static void fetchCounter(IResponse<Integer> callback) {
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .execute(callback);
    }

    public static void fetchCalendar(IResponse<CalendarResponse> callback) {
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .execute(callback);
    }

    public static void markCalendarSynced(IResponse<CalendarResponse> callback) {
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .execute(callback);
    }
}
