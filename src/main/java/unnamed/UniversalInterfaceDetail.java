/*
 * Hands one content item to DPDrawPlayActivity.d together with the app id, the channel, and the
 * scene and listeners from the universal params. It then reports a click event and an enter event,
 * in that order.
 */
package unnamed;

import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.obraren.tool.router.RouteServiceManager;
import com.obraren.tool.utils.ChannelUtils;

public class UniversalInterfaceDetail extends BaseDrawDetail {

    private final DPWidgetUniversalParams params;
    private final EventReporter reporter;

    public UniversalInterfaceDetail(
            ContentItem contentItem, String scene, DPWidgetUniversalParams params) {
        super(contentItem, scene);
        this.params = params;
        // Built once for each instance. It uses this.scene, which super has already set before
        // this line runs.
        reporter = new EventReporter(null, this.scene, "universal_interface", null);
    }

    @Override
    public void enterDetail() {
        // A null item makes enterDetail do nothing, so neither the activity call nor either report
        // happens.
        if (contentItem == null) return;
        String appId = RouteServiceManager.getInstance().getStatisticsService().getAppId();
        String channelId = ChannelUtils.getChannel();
        DPDrawPlayActivity.d(contentItem, appId, channelId, params.mScene, params.mListener, params.mAdListener);

        VideoCardStatistics.reportClickEvent("video_universal_interface", params.mComponentPosition, params.mScene, contentItem, null);
        reporter.reportEnter(params.mScene);
    }
}
