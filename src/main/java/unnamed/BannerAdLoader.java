/*
 * Kept only to fail fast: a load reports a failure with code -100 and hands off to the next
 * loader, so no banner is ever requested. The helpers for showing a banner stay in place, but
 * nothing shown here calls addBannerView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.zensaza.app.StringCipher;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Banner 广告加载器
 *
 * 已废弃，加载时直接上报失败并加载下一个
 */
@Deprecated
public class BannerAdLoader extends AdLoader {

    private final AtomicBoolean loadStarted = new AtomicBoolean(false);
    private AdView bannerView;

    public BannerAdLoader(Context context, AdSource adSource,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener adContainer, AdWorkerParams params, String positionId) {

        super(context, adSource, positionConfigItem, adContainer, params, positionId);
    }

    @Override
    protected void loadAfterInit() {
        // The failure is reported before loadNext so the statistics record this loader before the
        // chain moves on.
        loadFailStat(-100, StringCipher.noEncode(""));
        loadNext();
    }

    /**
     * The view is attached at full size (-1 is MATCH_PARENT) while the container is hidden; doShow
     * makes it visible later.
     */
    private void addBannerView() {
        ViewGroup bannerContainer = params.getBannerContainer();
        bannerContainer.setVisibility(View.GONE);
        bannerContainer.addView(bannerView, -1, -1);
    }

    @Override
    public boolean isSupportCache() {
        // Returning false keeps this loader out of any ad cache, since it never produces an ad.
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    protected void doShow(Activity activity) {
        params.getBannerContainer().setVisibility(View.VISIBLE);
    }
}
