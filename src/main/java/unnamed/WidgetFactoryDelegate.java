/*
 * Implements IDPWidgetFactory by forwarding every call unchanged to WidgetFactoryImpl.instance and
 * passing back its results. The delegate keeps no state of its own and adds no checks; nullability
 * is whatever the annotations declare and the target accepts. Because the target field is read on
 * each call, a replaced WidgetFactoryImpl.instance takes effect here at once.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPUser;
import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.DPWidgetBubbleParams;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetParam;
import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import org.json.JSONObject;

/**
 * DP 组件工厂代理
 */
public final class WidgetFactoryDelegate implements IDPWidgetFactory {

    /**
     * Created eagerly when the class loads, so it is never null unless reassigned; the private
     * constructor stops other instances from being made.
     */
    public static volatile WidgetFactoryDelegate instance = new WidgetFactoryDelegate();

    private WidgetFactoryDelegate() {
    }

    @Override
    public <Param extends DPWidgetParam> IDPWidget create(@NonNull Param param) {
        // The generic parameter type passes straight through, so the target's own dispatch on the
        // concrete param class decides which widget is built.
        return WidgetFactoryImpl.instance.create(param);
    }

    @Override
    public IDPWidget createDoubleFeed(@Nullable DPWidgetGridParams gridParams) {
        // createDoubleFeed and createGrid both take DPWidgetGridParams; any difference between
        // them lies only in the target's implementation.
        return WidgetFactoryImpl.instance.createDoubleFeed(gridParams);
    }

    @Override
    public IDPWidget createDraw(@Nullable DPWidgetDrawParams drawParams) {
        return WidgetFactoryImpl.instance.createDraw(drawParams);
    }

    @Override
    public IDPWidget createGrid(@Nullable DPWidgetGridParams gridParams) {
        return WidgetFactoryImpl.instance.createGrid(gridParams);
    }

    @Override
    public IDPWidget createLiveCard(@Nullable DPWidgetLiveCardParams liveParams) {
        return WidgetFactoryImpl.instance.createLiveCard(liveParams);
    }

    @Override
    public IDPWidget createNewsOneTab(@Nullable DPWidgetNewsParams paramsNews) {
        return WidgetFactoryImpl.instance.createNewsOneTab(paramsNews);
    }

    @Override
    public IDPWidget createNewsTabs(@Nullable DPWidgetNewsParams paramsNews) {
        return WidgetFactoryImpl.instance.createNewsTabs(paramsNews);
    }

    @Override
    public void enterNewsDetail(@Nullable DPWidgetNewsParams paramsNews, long itemId, String groupId) {
        // Both detail entries return nothing, so any outcome or failure is visible only through
        // the target's own behavior or exceptions.
        WidgetFactoryImpl.instance.enterNewsDetail(paramsNews, itemId, groupId);
    }

    @Override
    public void enterVideoDetail(@Nullable DPWidgetVideoParams paramsVideo, long itemId, String groupId) {
        WidgetFactoryImpl.instance.enterVideoDetail(paramsVideo, itemId, groupId);
    }

    @Override
    public String getApiParams() {
        // The string is returned exactly as the target builds it, with no caching here, so each
        // call queries the target again.
        return WidgetFactoryImpl.instance.getApiParams();
    }

    @Override
    public void loadBanner(@Nullable DPWidgetBannerParams paramsBanner, @Nullable Callback callback) {
        // The load methods are asynchronous in style: the callback is passed through untouched and
        // results arrive through it, not through a return value.
        WidgetFactoryImpl.instance.loadBanner(paramsBanner, callback);
    }

    @Override
    public void loadBubble(@Nullable DPWidgetBubbleParams paramsBubble, @Nullable Callback callback) {
        WidgetFactoryImpl.instance.loadBubble(paramsBubble, callback);
    }

    @Override
    public void loadCustomVideoCard(@Nullable DPWidgetVideoCardParams paramsVideo, @Nullable Callback callback) {
        WidgetFactoryImpl.instance.loadCustomVideoCard(paramsVideo, callback);
    }

    @Override
    public void loadInnerPush(@Nullable DPWidgetInnerPushParams paramsPush, @Nullable Callback callback) {
        WidgetFactoryImpl.instance.loadInnerPush(paramsPush, callback);
    }

    @Override
    public void loadNativeNews(@Nullable DPWidgetNewsParams paramsNews, @Nullable IDPNativeData.DPNativeDataListener dataListener) {
        // The native loads use a data listener instead of Callback, so their results come back as
        // native data objects rather than widgets.
        WidgetFactoryImpl.instance.loadNativeNews(paramsNews, dataListener);
    }

    @Override
    public void loadNativeVideo(@Nullable DPWidgetVideoParams paramsVideo, @Nullable IDPNativeData.DPNativeDataListener dataListener) {
        WidgetFactoryImpl.instance.loadNativeVideo(paramsVideo, dataListener);
    }

    @Override
    public void loadSmallVideoCard(@Nullable DPWidgetVideoCardParams paramsVideo, @Nullable Callback callback) {
        WidgetFactoryImpl.instance.loadSmallVideoCard(paramsVideo, callback);
    }

    @Override
    public void loadTextChain(@Nullable DPWidgetTextChainParams paramsTextChain, @Nullable Callback callback) {
        WidgetFactoryImpl.instance.loadTextChain(paramsTextChain, callback);
    }

    @Override
    public void loadUniversalVideo(@Nullable DPWidgetUniversalParams paramsUniversal, @Nullable Callback callback) {
        WidgetFactoryImpl.instance.loadUniversalVideo(paramsUniversal, callback);
    }

    @Override
    public void loadUserProfile(Callback callback) {
        // This is the only load method without a params argument, and its callback lacks a
        // @Nullable marker.
        WidgetFactoryImpl.instance.loadUserProfile(callback);
    }

    @Override
    public void loadVideoCard(@Nullable DPWidgetVideoCardParams paramsVideo, @Nullable Callback callback) {
        WidgetFactoryImpl.instance.loadVideoCard(paramsVideo, callback);
    }

    @Override
    public void loadVideoSingleCard(@Nullable DPWidgetVideoSingleCardParams paramsVideo, @Nullable Callback callback) {
        WidgetFactoryImpl.instance.loadVideoSingleCard(paramsVideo, callback);
    }

    @Override
    public void loadVideoSingleCard4News(@Nullable DPWidgetVideoSingleCardParams paramsVideo, @Nullable Callback callback) {
        WidgetFactoryImpl.instance.loadVideoSingleCard4News(paramsVideo, callback);
    }

    @Override
    public void notifyUserInfo(@NonNull DPUser user) {
        // The user is marked @NonNull, but nothing here checks it, so a null reaches the target as
        // it is.
        WidgetFactoryImpl.instance.notifyUserInfo(user);
    }

    @Override
    public void pushNews(@Nullable DPWidgetNewsParams paramsNews) {
        WidgetFactoryImpl.instance.pushNews(paramsNews);
    }

    @Override
    public void uploadLog(String tag, String label, JSONObject extra) {
        // The tag, label and extra JSON are forwarded as the same references, so later changes to
        // extra may be seen by the target.
        WidgetFactoryImpl.instance.uploadLog(tag, label, extra);
    }
}
