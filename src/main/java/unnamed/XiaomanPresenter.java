/*
 * CampaignCallback that hides the loading state once the campaign has loaded and finishes the
 * attached Activity when the campaign closes. attach, setLoading and setExtraFunction supply those
 * targets after construction. release clears them, after which both callbacks do nothing.
 */
package unnamed;

import android.app.Activity;

import com.bx.xmsdk.CampaignCallback;
import com.bx.xmsdk.CampaignFragment;
import com.obraren.content.IPluginViewState;
import com.obraren.content.scene.xiaoman.XiaomanExtra;

/**
 * 小满活动页的回调: 加载完隐藏加载状态, 关闭时结束宿主页面
 */
public class XiaomanPresenter implements CampaignCallback {

    private final String campaignId;
    private final String orgId;
    private final CampaignFragment campaign;
    private Activity activity;
    private IPluginViewState loading;
    private XiaomanExtra extra;

    public XiaomanPresenter(String campaignId, String orgId, CampaignFragment campaign) {
        this.campaignId = campaignId;
        this.orgId = orgId;
        this.campaign = campaign;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void setLoading(IPluginViewState state) {
        loading = state;
    }

    public void setExtraFunction(XiaomanExtra xiaomanExtra) {
        extra = xiaomanExtra;
    }

    public void release() {
        activity = null;
        loading = null;
        extra = null;
    }

    @Override
    public void onLoaded() {
        if (loading != null) {
            loading.hideLoading();
        }
    }

    @Override
    public void onClose() {
        // The Activity is null before attach() or after release(), so a late close callback cannot
        // finish a stale Activity.
        if (activity != null) {
            activity.finish();
        }
    }
}
