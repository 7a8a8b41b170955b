/*
 * Bidding loader for draw-feed video ads. loadAd requests ads with the base's slot, keeps the
 * first one, checks its request id, wraps it in DrawFeedNativeAdData and then notifies the
 * listener; an empty or failed load moves to the next source and records a failure statistic.
 * doShow attaches the activity and renders. wrapperRender swaps in a VideoDrawStyle when a banner
 * container is given, and getAdvertisersInformation reads ad details by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.zensaza.app.StringFog;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.DrawFeedNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.VideoDrawStyle;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdWorker extends BaseBiddingAdLoader2 {



    /** ad */
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener IAdBottomListener,
                            AdWorkerParams adWorkerParams, String bidId) {
        super(context, adSource, positionConfigItem, IAdBottomListener, adWorkerParams, bidId);
    }

    @Override
    public void destroy() {
        // drawFeedAd is only set after a successful load, so destroy tolerates it never having
        // loaded.
        if(drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
    }

    @Override
    protected void doShow(Activity activity){
        if(activity != null){
            // Needs a loaded drawFeedAd. Passing the activity is skipped when it is null, but
            // rendering still runs.
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();
    }

    /**
     * render处理
     *
     * @param originRender
     * @return
     */
    @Override
    protected INativeAdRender wrapperRender(INativeAdRender originRender) {
        // The base wrapping runs first; a render that is already a VideoDrawStyle is kept as it
        // is.
        originRender = super.wrapperRender(originRender);
        if(originRender instanceof VideoDrawStyle){
            return originRender;
        }

        // Without params or a banner container the original render is returned, because
        // VideoDrawStyle needs a container.
        ViewGroup container = (params == null ? null : params.getBannerContainer());
        if(container == null){
            return originRender;
        }
        // 使用VideoDrawStyle
        VideoDrawStyle render = new VideoDrawStyle(application, container);

        if(params.getDrawVideoBtnColors() != null) {
            render.setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }

        // 0 means no color was set, so a text color whose int value is 0 cannot be applied this
        // way.
        if(params.getDrawVideoBtnTextColor() != 0) {
            render.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }
        return render;
    }


    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable{
        // Goes two superclass levels up from the ad's runtime class, reads a private field by
        // name, then calls a no-argument method declared on that field's class and casts the
        // result to JSONObject. A missing field or method, or any other type, throws to the
        // caller.
        Class mClass = drawFeedAd.getClass().getSuperclass().getSuperclass();
        Field field = mClass.getDeclaredField(StringFog.decrypt(""));
        field.setAccessible(true);
        Object ad = field.get(drawFeedAd);
        Method method = ad.getClass().getDeclaredMethod(StringFog.decrypt(""));
        return (JSONObject) method.invoke(ad);
    }

    @Override
    protected String getBiddingToken2() {
        // Uses the same slot builder as loadAd, so the token matches the later load request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
    }

    @Override
    protected void loadAd() {
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // An empty result is handled like a failure: try the next source, then record the
                // failure.
                if(list == null || list.isEmpty()){
                    loadNext();
                    loadFailStat(StringFog.decrypt(""));
                    return;
                }

                // Only the first ad is used; any others in the list are ignored.
                drawFeedAd = list.get(0);
                if(!validateRequestId(drawFeedAd.getMediaExtraInfo())){
                    // This unqualified onError is the listener's own method below, so a mismatch
                    // also moves to the next source and records code 507 with its message.
                    onError(507, StringFog.decrypt(""));
                    return;
                }
                drawFeedAd.setCanInterruptVideoPlay(true);
                // nativeAdData is set before onAdLoaded so the listener can read it in the
                // callback.
                nativeAdData = new DrawFeedNativeAdData(drawFeedAd, adListener, DrawFeedAdWorker.this);
                if(adListener != null){
                    adListener.onAdLoaded();
                }
            }

            // 加载失败
            @Override
            public void onError(int i, String s) {
                // Moves to the next source first, then records the code and message joined into
                // one string.
                loadNext();
                loadFailStat(i + StringFog.decrypt("") + s);
                LogUtils.logi(AD_LOG_TAG, StringFog.decrypt(""));
            }
        });
    }
}
