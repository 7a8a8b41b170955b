/*
 * Drives the main screen. It loads the tab list, turns tabs into fragments, shows optional
 * floating-button and new-user dialogs, and handles back-press exit. startInit runs once per
 * instance and starts every startup request. Tab data comes from MainTabLoader or TabFetcher and
 * is stored as JSON in the InterstitialCacheModel; on failure the cached JSON is parsed instead.
 * Both paths reach the view only through updateTabsOnMain, which posts to the main thread. destroy
 * sets destroyed and clears view and context, so later callbacks that check them return without
 * touching the UI.
 */
package com.quavafen.stepaward.module.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowABBean;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowAbController;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;
import com.quavafen.stepaward.business.net.bean.calendar.CalendarResponse;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.business.utils.CalendarUtils;
import com.quavafen.stepaward.business.utils.ConfigUtils;
import com.quavafen.stepaward.business.utils.SpHelper;
import com.quavafen.stepaward.business.utils.TabDataCache;
import com.quavafen.stepaward.module.content.BaiduNewsFragment;
import com.quavafen.stepaward.module.content.CsjNovelFragment;
import com.quavafen.stepaward.module.content.CsjVideoFragment;
import com.quavafen.stepaward.module.content.base.ContentContainerFragment;
import com.quavafen.stepaward.module.dialog.newUser.NewUserGiftDialog;
import com.quavafen.stepaward.module.dialog.newUser.NewUserTipDialog;
import com.quavafen.stepaward.module.fragment.ClassifyWrapperFragment;
import com.quavafen.stepaward.module.fragment.DrinkWrapperFragment;
import com.quavafen.stepaward.module.fragment.EmptyFragment;
import com.quavafen.stepaward.module.fragment.IdiomFragment;
import com.quavafen.stepaward.module.fragment.KsVideoFragment;
import com.quavafen.stepaward.module.fuli.fragment.DynamicFuLiFragment;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.MainFragment;
import com.quavafen.stepaward.module.main.bean.KuaishouMediaBean;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.view.MainView;
import com.quavafen.stepaward.module.mine.AuroraMineFragment;
import com.quavafen.stepaward.module.mine.DayMineFragment;
import com.quavafen.stepaward.module.mine.FakeMineFragment;
import com.quavafen.stepaward.module.mine.HappyStepMineFragment;
import com.quavafen.stepaward.module.mine.MicroMineFragment;
import com.quavafen.stepaward.module.mine.MineFragment;
import com.quavafen.stepaward.module.mine.PocketStepMineFragment;
import com.quavafen.stepaward.module.mine.RainbowMineFragment;
import com.quavafen.stepaward.module.mine.SumMoreStepMineFragment;
import com.quavafen.stepaward.module.mineSetting.SettingMineFragment;
import com.quavafen.stepaward.module.steppage.StepFragment;
import com.quavafen.stepaward.module.strategy.CommercialStrategyViewModel;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.gdtcore.apk.GdtApkHelper;
import com.obraren.sceneadsdk.gdtcore.apk.GdtApkType;
import com.obraren.sceneadsdk.gdtcore.apk.ApkTypeListener;
import com.obraren.sceneadsdk.support.functions.wheel.WheelActivity1;
import com.obraren.sociallib.fragment.DropMineFragment;
import com.obraren.sociallib.fragment.HealthFragment;
import com.obraren.sociallib.fragment.SocialDropFragment;
import com.obraren.sociallib.fragment.SocialFragment;
import com.obraren.sociallib.fragment.SocialNewFragment;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.SpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import unnamed.FeatureFlags;
import unnamed.PermissionHelper;
import unnamed.TabFetcher;
import unnamed.InterstitialCacheModel;
import unnamed.RemoteConfigClient;
import unnamed.PresenterLifecycle;
import unnamed.MainTabLoader;
import unnamed.DelayHandler;
import unnamed.LoadingHelper;
import unnamed.ToastUtils2;
import unnamed.AdPolicy;

/**
 * Implements PresenterLifecycle; pause and resume are empty, so only destroy changes state.
 */
public class MainPresenter implements PresenterLifecycle {
    /**
     * Preference key under which recordLaunchTime keeps the timestamp of the latest launch.
     */
    private static final String prefKey = StringCipher.decode("");

    @Nullable
    private MainView view;
    @Nullable
    private Context context;
    /**
     * Set by startInit so that a second call returns early; volatile makes the write visible to
     * other threads.
     */
    private volatile boolean started;
    /**
     * Set only by destroy; applyTabView and updateTabsOnMain check it before reaching the view.
     */
    private boolean destroyed;
    /**
     * Holds the cached tab JSON plus the calendar, exit-attempt, AB popup and new-user flags used
     * across this class.
     */
    private final InterstitialCacheModel store;
    /**
     * True only after loadCachedTabs parsed a non-empty list; it is passed with every tab update
     * and is not reset afterwards.
     */
    private boolean hasCachedTabs;
    /**
     * Bound to the main looper so the 15 s loading timeout runs on the UI thread; both request
     * callbacks clear all its messages.
     */
    private Handler handler;

    //为了判断是否为快手渠道
    private boolean kuaishouMedia = true;

    //我的页下标
    private int mineTabIndex = -1;
    /**
     * Position of the tab with id 0 or 31 in the sorted list, or -1 if createTabFragments found
     * none.
     */
    private int fuliTabIndex = -1;
    //步数页下标
    private int stepTabIndex = -1;
    //主页下标
    private int mainTabIndex = -1;

    /**
     * Timestamp of the previous launch as read by recordLaunchTime, 0 on a first launch; handed to
     * the startup ad load.
     */
    private long lastShowTime  = 0;

    /**
     * The store gets the application context, so it does not keep the caller's context alive after
     * destroy clears this.context.
     */
    public MainPresenter(Context context, MainView view) {
        this.context = context;
        Context appContext = context.getApplicationContext();

        this.store = new InterstitialCacheModel(appContext);
        this.view = view;
        destroyed = false;

        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 渲染tab到界面上，Presenter已销毁时不执行。
     */
    private void applyTabView(List<MainTabBean> mainTabs) {
        // Runs from a posted task, so destroy may have happened between posting and running.
        if (destroyed) {
            return;
        }
        view.updateTabView(mainTabs, hasCachedTabs);
    }

    /**
     * 检查AB数据后在主线程更新浮标按钮的显示
     */
    private void handleFloatBtn(@NonNull FloatWindowAbController abTest, String springIcon,
                                @NonNull FloatWindowABBean ab) {
        // A blocked AB result stops here; otherwise the visibility update is posted, with the
        // caller's source string passed as the name to compare.
        if (abTest.isBlocked(ab)) {
            return;
        }

        DelayHandler.post(() -> updateFloatBtnVisibility(abTest, ab, springIcon));
    }

    /**
     * Checks view now, and initFloatBtnState checks it again because destroy can clear it before
     * the posted task runs.
     */
    private void applyFloatBtn(@NonNull FloatWindowAbController abTest, @NonNull FloatWindowABBean ab) {
        if (view == null) {
            return;
        }

        if (abTest.isBlocked(ab)) {
            return;
        }

        DelayHandler.post(() ->
                initFloatBtnState(abTest, ab)
        );
    }

    /**
     * 根据AB数据初始化浮标按钮，否则隐藏浮标按钮
     */
    private void initFloatBtnState(@NonNull FloatWindowAbController abTest, @NonNull FloatWindowABBean ab) {
        if (view == null) {
            return;
        }
        // When the AB data allows the button, it is set up with the AB times value; otherwise it
        // is hidden.
        if (abTest.canShow(ab)) {
            view.initFloatBtn(ab.getTimes());
        } else {
            view.isShowFloatBtn(false);
        }
    }

    /**
     * 异步从缓存加载tab数据
     */
    private void loadCachedTabsAsync() {
        // JSON parsing runs off the main thread; the parsed result returns to the UI through
        // updateTabsOnMain.
        DelayHandler.runAsync(() -> loadCachedTabs());
    }

    private void showNetworkError() {
        ToastUtils2.show(context,
                StringCipher.decode(""));
    }

    /**
     * 从缓存中加载tab数据
     */
    private void loadCachedTabs() {
        // 对象被释放了，返回。
        if (store == null) {
            return;
        }
        // With no cache, loading is made non-cancelable and no tabs are sent, so the view gets
        // tabs only from a later network success.
        String cachedPayload = store.getTabsJson();
        if (TextUtils.isEmpty(cachedPayload)) {
            LoadingHelper.setCancelable(false);
            return;
        }

        List<MainTabBean> cachedTabs;
        try {
            // hasCachedTabs is set before the update is posted, so the view is told the tabs came
            // from cache; a parse exception is swallowed and sends nothing.
            cachedTabs = JSON.parseArray(cachedPayload, MainTabBean.class);
            this.hasCachedTabs = cachedTabs != null && cachedTabs.size() > 0;
            updateTabsOnMain(cachedTabs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求网络tab数据
     */
    private void requestTabs(boolean fetchDirect, boolean keepList) {
        // Callback shared by both request paths. Success clears the timeout, hides loading, caches
        // a non-null response and, when keepList is set, sends it to the view. Failure clears the
        // timeout, hides loading, falls back to the cache, and shows a toast only on the direct
        // path.
        IResponse<List<MainTabBean>> callback = new IResponse<List<MainTabBean>>() {
            @Override
            public void onSuccess(List<MainTabBean> response) {
                handler.removeCallbacksAndMessages(null);
                //请求成功关闭loading
                LoadingHelper.hide();
                LogUtils.logw(StringCipher.decode(""), StringCipher.decode(""));
                // 缓存返回的数据
                if (response != null && store != null) {
                    // Saved before the view update, so the next failure falls back to this list.
                    store.saveTabsJson(JSON.toJSONString(response));
                }
                if (keepList) {
                    updateTabsOnMain(response);
                }
            }

            @Override
            public void onFailure(String message, String identifyCode) {
                handler.removeCallbacksAndMessages(null);
                LoadingHelper.hide();
                loadCachedTabsAsync();
                if (fetchDirect) {
                    showNetworkError();
                }
            }
        };

        // Resets the loader before every request, whichever path is taken.
        MainTabLoader.cleanUp();
        // The direct path (loadTabs(true)) uses TabFetcher with no timeout. The default path
        // (startInit) uses MainTabLoader and calls LoadingHelper.onTimeout after 15000 ms unless a
        // callback removes it first.
        if (fetchDirect) {
            LogUtils.logw(StringCipher.decode(""), StringCipher.decode(""));
            TabFetcher.fetchTabs(callback);
        } else {
            // 十五秒后仍没有返回数据，做超时处理
            handler.postDelayed(LoadingHelper::onTimeout, 15000L);
            LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
            MainTabLoader.requestTabs(callback);
        }
    }

    /**
     * 切换到主线程更新tab
     */
    private void updateTabsOnMain(List<MainTabBean> mainTabs) {
        // Checked before posting as well as in applyTabView, since destroy can happen on either
        // side of the post.
        if (destroyed) {
            return;
        }
        DelayHandler.post(() -> applyTabView(mainTabs));
    }

    private void requestKuaishouMedia(@NonNull TabFetcher.Callback callback) {
        // A null response sets the flag to true, and a failure keeps its previous value, which
        // starts as true. Both branches call onDone, so the chained step runs either way.
        TabFetcher.fetchKuaishouMedia(0, new IResponse<KuaishouMediaBean>() {
            @Override
            public void onSuccess(KuaishouMediaBean response) {
                // 没有数据时默认为true
                if (response == null) {
                    kuaishouMedia = true;
                } else {
                    kuaishouMedia = response.isKuaishouMedia();
                }
                callback.onDone();
            }

            @Override
            public void onFailure(String message, String identifyCode) {
                callback.onDone();
            }
        });
    }

    private void loadGuideReward() {
        TabFetcher.fetchGuideReward(new IResponse<GuideRewardInfo>() {
            @Override
            public void onSuccess(GuideRewardInfo response) {
                // The view gets the response on success and null on failure, and decides itself
                // whether to show a dialog.
                if (view != null) {
                    view.onGuideRewardDialog(response);
                }
            }

            @Override
            public void onFailure(String message, String identifyCode) {
                if (view != null) {
                    view.onGuideRewardDialog(null);
                }
            }
        });
    }

    private void launchStartupAd() {
        // The ad load starts only when both stored flags are false, and missing flags count as
        // false. It uses lastShowTime, so recordLaunchTime must run first, as startInit does.
        if (!SpHelper.getBoolean(StringCipher.decode(""), false)
                && !SpHelper.getBoolean(StringCipher.decode(""), false)) {
            CommercialStrategyViewModel.Companion.getInstance().launcheLoadAd(
                    context, getLastShowTime()
            );
        }
    }

    private void checkGuideReward() {
        // The guide reward request is chained after the media-flag request, so isKuaishouMedia
        // already holds the server value when onGuideRewardDialog runs.
        if (AdPolicy.isAdsDisabled() || AdPolicy.isSecondaryBlocked()) {
            return;
        }
        requestKuaishouMedia(() -> loadGuideReward());
    }

    private void updateFloatBtnVisibility(
            @NonNull FloatWindowAbController abTest, @NonNull FloatWindowABBean ab,
            String abName
    ) {
        if (view == null || !abTest.canShow(ab)) {
            return;
        }

        // A name equal to the decoded constant hides the button; any other name shows it.
        boolean isEmpty = abName.equals(StringCipher.decode(""));
        view.isShowFloatBtn(!isEmpty);
    }

    @Override
    public void destroy() {
        // destroyed is set first so queued tab updates stop. Clearing view and context makes the
        // float-button, guide-reward and exit callbacks return early. Pending loader callbacks are
        // then dropped.
        destroyed = true;
        this.view = null;
        this.context = null;
        //清除异步任务的回调
        MainTabLoader.clearCallbacks();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * 下标为6时打开转盘页
     */
    public boolean handleWheelTab(Context context, int index) {
        // Returns true when index 6 was handled by opening the wheel page, so the caller does not
        // switch tabs.
        if (index == 6) {
            startWheelActivity(context);
            return true;
        }
        return false;
    }

    private void startWheelActivity(@Nullable Context context) {
        if (context == null) {
            return;
        }
        // No FLAG_ACTIVITY_NEW_TASK is set, so callers need to pass an Activity context.
        Intent intent = new Intent(context, WheelActivity1.class);
        context.startActivity(intent);
    }

    /**
     * 绑定context后检查要不要显示浮动按钮
     */
    public void loadFloatBtn() {
        if (context == null) {
            return;
        }

        // 去广告组，不显示浮动按钮
        if (AdPolicy.isAdsDisabled() || AdPolicy.isSecondaryBlocked()) {
            return;
        }

        // loadFloatBtn binds the shared controller to the context before fetching; checkFloatBtn
        // fetches from the same controller without binding.
        FloatWindowAbController abTest = FloatWindowAbController.getInstance();
        abTest.bind(context);
        abTest.fetch(abBean -> applyFloatBtn(abTest, abBean));
    }

    /**
     * 根据来源检查要不要显示浮动按钮
     */
    public void checkFloatBtn(String source) {
        if (view == null || context == null) {
            return;
        }

        // 去广告组，不显示浮动按钮
        if (AdPolicy.isAdsDisabled() || AdPolicy.isSecondaryBlocked()) {
            return;
        }

        FloatWindowAbController abTest = FloatWindowAbController.getInstance();
        abTest.fetch(abBean -> handleFloatBtn(abTest, source, abBean));
    }

    /**
     * 类型为4的tab交给广告组件按样式打开
     */
    public boolean handleStyleTab(@NonNull MainTabBean bean, Context context) {
        // Type 4 tabs have no real page (createTabFragments gives them an EmptyFragment). A launch
        // exception returns false, so the caller treats the tap as an ordinary tab.
        if (bean != null && bean.getType() == 4) {
            try {
                AdCoreHelper.launchStyle(context, bean.getStyle());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public int getMineTabIndex() {
        return mineTabIndex;
    }

    public void showNewUserDialog(Activity activity, String type, JSONObject data) {
        try {
            // The two type checks are independent, and each reads its content with a default. A
            // null type throws inside the try and is swallowed, so no dialog shows.
            if (type.equals(StringCipher.decode("")) && data != null) {
                String content = data.optString(StringCipher.decode(""), "");
                new NewUserGiftDialog(activity, content).show();
            }
            if (type.equals(StringCipher.decode("")) && data != null) {
                String content = data.optString(StringCipher.decode(""), "");
                new NewUserTipDialog(activity, content).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isKuaishouMedia() {
        return kuaishouMedia;
    }

    @Nullable
    public ArrayList<BaseFragment> createTabFragments(@Nullable List<MainTabBean> tabs) {
        // Returns null for null input. Otherwise the result can be shorter than tabs, because
        // unknown ids and types add no fragment.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        if (tabs == null) {
            return null;
        }

        // Sorts the caller's list in place by ascending getIndex, so tabs stays in the same order
        // as the fragments built from it.
        Collections.sort(tabs, (o1, o2) -> {
            if (o1 == null || o2 == null) {
                return -1;
            }
            return o1.getIndex() > o2.getIndex() ? 1 : -1;
        });

        // The recorded indexes are positions in the sorted tabs list. If an earlier bean produced
        // no fragment, they differ from positions in the fragment list.
        for (int i = 0; i < tabs.size(); i++) {
            BaseFragment fragment = null;
            Bundle bundle = new Bundle();

            MainTabBean bean = tabs.get(i);
            // Type 1 picks a page by id, type 2 is always MainFragment, type 4 is a placeholder,
            // and other types are skipped.
            if (bean.getType() == 1) {
                switch (bean.getId()) {
                    case 0:
                        // Ids 0 and 31 both write fuliTabIndex, so if both appear the later one
                        // wins. Ids 3, 20 and 8 write mineTabIndex the same way, while the other
                        // mine-style ids leave it unchanged.
                        fuliTabIndex = i;
                        fragment = new FuLiFragment();
                        break;
                    case 31:
                        fuliTabIndex = i;
                        fragment = new DynamicFuLiFragment();
                        break;

                    case 7:
                        stepTabIndex = i;
                        fragment = new StepFragment();
                        break;

                    case 135:
                        fragment = new BaiduNewsFragment();
                        break;

                    case 4:
                        fragment = new IdiomFragment();
                        break;

                    case 19:
                        fragment = new KsVideoFragment();
                        break;

                    case 5:
                    case 6:
                        fragment = new EmptyFragment();
                        break;

                    case 3:
                        mineTabIndex = i;
                        fragment = new MineFragment();
                        break;

                    case 20:
                        mineTabIndex = i;
                        fragment = new FakeMineFragment();
                        break;

                    case 21:
                        fragment = new DrinkWrapperFragment();
                        break;

                    case 22:
                        fragment = new ClassifyWrapperFragment();
                        break;

                    case 8:
                        mineTabIndex = i;
                        fragment = new SettingMineFragment();
                        break;

                    case 57:
                        fragment = new HappyStepMineFragment();
                        break;
                    case 82:
                        fragment = new PocketStepMineFragment();
                        break;
                    case 99:
                        fragment = new SumMoreStepMineFragment();
                        break;
                    case 165:
                        fragment = new DayMineFragment();
                        break;
                    case 49:
                        fragment = new SocialFragment();
                        break;
                    case 66:
                        fragment = new SocialNewFragment();
                        break;
                    case 67:
                        fragment = new HealthFragment();
                        break;
                    case 77:
                        fragment = new SocialDropFragment();
                        break;
                    case 78:
                        fragment = new DropMineFragment();
                        break;
                    case 101:
                        fragment = new AuroraMineFragment();
                        break;
                    case 102:
                        fragment = new RainbowMineFragment();
                        break;
                    case 176:
                        fragment = new MicroMineFragment();
                        break;
                    case 177:
                        fragment = new ContentContainerFragment();
                        // Marked as first page only when no fragment has been added yet; the same
                        // rule applies to ids 132 and 131. Example: [177, 7] marks the content
                        // container, but [7, 177] does not.
                        if (fragments.size() == 0) {
                            ((ContentContainerFragment) fragment).isFistPage(true);
                        }
                        break;
                    case 132:
                        fragment = new com.quavafen.stepaward.module.content.KsVideoFragment();
                        if (fragments.size() == 0) {
                            ((com.quavafen.stepaward.module.content.KsVideoFragment) fragment).isFistPage(true);
                        }
                        break;
                    case 133:
                        fragment = new CsjNovelFragment();
                        break;
                    case 131:
                        fragment = new CsjVideoFragment();
                        if (fragments.size() == 0) {
                            ((CsjVideoFragment)fragment).isFistPage(true);
                        }
                        break;
                    default:
                        break;
                }
            } else if (bean.getType() == 2) {
                fragment = new MainFragment();
            } else if (bean.getType() == 4) {
                fragment = new EmptyFragment();
            }

            // Every created fragment gets the tab id, url and title as arguments under three fixed
            // keys.
            if (fragment != null) {
                bundle.putInt(StringCipher.decode(""), bean.getId());
                String url = bean.getUrl();
                bundle.putString(StringCipher.decode(""), url);
                bundle.putString(StringCipher.decode(""), bean.getTitle());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }

        return fragments;
    }

    /**
     * 记录启动时间
     */
    public void recordLaunchTime() {
        // The stored value is read before it is overwritten, so lastShowTime is the previous
        // launch. Example: stored T1 and called at T2 gives lastShowTime T1 and stored T2; on a
        // first launch it is 0.
        lastShowTime = SpUtils.getLong(prefKey, 0L);
        SpUtils.putLong(prefKey, System.currentTimeMillis());
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void startInit() {
        // Requires a context and runs once per instance. Loading is shown before loadTabs(false)
        // so the timeout and hide calls have something to act on. recordLaunchTime comes before
        // launchStartupAd so the ad logic sees the previous timestamp.
        if (context == null) {
            return;
        }
        if (started) {
            return;
        }
        started = true;
        
        LoadingHelper.show();
        loadTabs(false);
        fetchSharedCounter();
        loadAbPopups();
        FeatureFlags.init();

        checkGuideReward();

        loadFloatBtn();
        recordLaunchTime();
        launchStartupAd();
    }

    public void fetchSharedCounter() {
        TabFetcher.fetchCounter(new IResponse<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                TabDataCache.counter = response;
            }

            @Override
            public void onFailure(String message, String identifyCode) {
                // On failure the shared counter is reset to 0 rather than left at an older value.
                TabDataCache.counter = 0;
            }

        });
    }

    public void loadTabs(boolean isRefresh) {
        // Always sends results to the view; isRefresh only picks the direct path and enables the
        // failure toast.
        requestTabs(isRefresh, true);
    }

    /**
     * 请求获取日历提醒列表
     */
    @Deprecated
    public void loadCalendarReminders() {
        // 被释放了，返回。
        if (store == null) {
            return;
        }
        // 去广告组，不开启后续功能
        if (AdPolicy.isAdsDisabled() || AdPolicy.isSecondaryBlocked()) {
            return;
        }

        TabFetcher.fetchCalendar(new IResponse<CalendarResponse>() {
            @Override
            public void onSuccess(CalendarResponse response) {
                if (response == null) {
                    return;
                }

                boolean isFetchCalendarList = response.isShowCalendar();
                boolean cancelCalendarSign = response.isMarkCalendar();
                boolean isInitCanExecute = store.isCalendarAllowed();

                ArrayList<CalendarResponse.CalendarListBean> calendarList =
                        (ArrayList<CalendarResponse.CalendarListBean>) response.getCalendarList();

                for (CalendarResponse.CalendarListBean bean :
                        calendarList) {
                    CalendarUtils.cancelReminder(bean.getCalendarText());
                }

                if (!isFetchCalendarList || cancelCalendarSign || !isInitCanExecute) {
                    return;
                }

                //请求到日历提醒列表数据了
                PermissionHelper.trackPermissionEvent(context,
                        StringCipher.decode(""),
                        StringCipher.decode(""));

                CalendarUtils.checkCalendarPermission(result -> {
                    // The pending flag is cleared whatever the permission result is.
                    store.setCalendarPending(false);
                    if (!result) {
                        return;
                    }

                    PermissionHelper.trackPermissionEvent(context,
                            StringCipher.decode(""),
                            StringCipher.decode(""));

                    String reminderTime = response.getCalendarTime();
                    // Defaults to 10:00 if parsing fails. If only the minute part fails, the
                    // parsed hour is kept with minute 0.
                    int reminderHour = 10;
                    int reminderMin = 0;

                    try {
                        String[] times = reminderTime.split(StringCipher.decode(""));
                        reminderHour = Integer.parseInt(times[0]);
                        reminderMin = Integer.parseInt(times[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (result && calendarList != null) {
                        Calendar calendar = Calendar.getInstance();

                        // All reminders use the same hour and minute, and the date advances one
                        // day after each. Example: three items at 10:00 land today, tomorrow and
                        // the day after at 10:00. Seconds come from the current time.
                        for (CalendarResponse.CalendarListBean bean :
                                calendarList) {
                            calendar.set(Calendar.HOUR_OF_DAY, reminderHour);
                            calendar.set(Calendar.MINUTE, reminderMin);
                            long reminderMS = calendar.getTimeInMillis();
                            CalendarUtils.addReminder(context,
                                    bean.getCalendarText(),
                                    reminderMS);
                            //第二天的时间
                            calendar.add(Calendar.DATE, 1);
                        }

                        // Reported to the server only after the reminders were added; its result
                        // is ignored.
                        TabFetcher.markCalendarSynced(new IResponse<CalendarResponse>() {
                            @Override
                            public void onSuccess(CalendarResponse response) {
                            }

                            @Override
                            public void onFailure(String message, String identifyCode) {
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(String message, String identifyCode) {
            }
        });
    }

    /**
     * If the store refuses exit, the attempt is recorded before returning false, so the store can
     * count repeated back presses.
     */
    public boolean isExitAllowed() {
        if (store.canExit()) {
            return true;
        } else {
            store.recordExitAttempt();
            return false;
        }
    }

    public void loadAbPopups() {
        RemoteConfigClient.fetchAbPopups(new IResponse<ABTestMyViewPopUpsInfo>() {
            @Override
            public void onSuccess(ABTestMyViewPopUpsInfo response) {
                // Saves the popup switch and count. A failure keeps the previously stored values.
                store.saveAbPopups(response.isPopUps(), response.getNum());
            }

            @Override
            public void onFailure(String message, String identifyCode) {
            }
        });
    }

    /**
     * Reads the flag once: it returns the stored value and writes false, so later calls return
     * false. Users who are not new return false without touching the flag.
     */
    public boolean consumeNewUserFlag() {
        if (!ConfigUtils.isNewUser()) {
            return false;
        }

        boolean newUser = store.readNewUserFlag();
        store.writeNewUserFlag(false);
        return newUser;
    }

    public void markMainTab(List<BaseFragment> mFragments, List<MainTabBean> tabs) {
        if (mFragments == null || mFragments.isEmpty() || tabs == null || tabs.isEmpty()) {
            return;
        }

        // Scans from the end over the shorter list, so the last MainFragment wins. If none is
        // found, mainTabIndex keeps its previous value, initially -1.
        final int size = Math.min(mFragments.size(), tabs.size());
        for (int i = size - 1; i >= 0; i--) {
            BaseFragment f = mFragments.get(i);
            if (f instanceof MainFragment) {
                mainTabIndex = i;
                MainTabBean b = tabs.get(i);

                b.setNativeTitle(b.getTitle());
                // The native title is always copied from the title; the around style is set to 2
                // only when ads are not disabled.
                if (!AdPolicy.isAdsDisabled()) {
                    b.setAroundStyle(2);
                }
                break;
            }
        }
    }

    public int getMainTabIndex() {
        return mainTabIndex;
    }

    public void onBackPressed() {
        // The view is cast to MainActivity, so this assumes the view is that activity; when exit
        // is refused, the apk-type check decides instead.
        boolean canExit = isExitAllowed();
        if (canExit && view != null) {
            ((MainActivity) view).finish();
        } else {
            handleExitConfirm();
        }
    }

    public void handleExitConfirm() {
        // With no app the activity finishes directly; any other type goes through trulyFinish.
        // onOtherApkType does nothing.
        GdtApkHelper.register(new ApkTypeListener() {
            @Override
            public void onApkType(GdtApkType.Type type) {
                if (view == null) {
                    return;
                }

                if (type == GdtApkType.Type.NO_APP) {
                    ((MainActivity) view).finish();
                    return;
                }

                view.trulyFinish();
            }

            @Override
            public void onOtherApkType(GdtApkType.Type type) {

            }
        });
    }

    public int getFuliTabIndex() {
        return fuliTabIndex;
    }

    public void onTabSelected(int tab) {
    }

    public boolean isEmptyTab(int tab) {
        // Ids 5 and 6 are the same ids that createTabFragments maps to EmptyFragment.
        return tab == 5 || tab == 6;
    }
}
