/*
 * Drives the "mine" tab: it shows the user's coin balance, fixed withdrawal options, a guided
 * withdrawal button with an optional countdown, a failure-reason marquee and banner and
 * interstitial ads. MinePresenter fetches data when the page resumes or becomes visible and calls
 * back into updateUserInfo and updateWithdrawConfig, which rebuild the views. The latest UserInfo
 * and WithdrawConfig are kept in fields so that click handlers act on the most recent server
 * state. The guided button's countdown runs on a java.util.Timer that posts each tick to the UI
 * thread, and it refreshes data when it reaches zero.
 */
package com.quavafen.stepaward.module.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.view.CommonDialog;
import com.quavafen.stepaward.business.ab.CommonABTestManager;
import com.quavafen.stepaward.business.event.JbbWithdrawEvent;
import com.quavafen.stepaward.business.event.WithdrawActionEvent;
import com.quavafen.stepaward.business.fragment.BaseSimpleFragment;
import com.quavafen.stepaward.business.net.bean.account.JbbWithdrawAbInfo;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.withdraw.WithdrawExceedDialog;
import com.quavafen.stepaward.module.mine.view.ActivityEntranceConfigView;
import com.quavafen.stepaward.module.mine.view.MarqueeTextView;
import com.quavafen.stepaward.module.mine.view.MineView;
import com.zensaza.app.StringCipher;
import com.obraren.scenead.ext.AdWorkerExt;
import com.obraren.scenead.ext.SimpleAdListenerExt;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.support.functions.jindou_pendant.view.JindouFloatView;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;
import com.obraren.tool.network.ApiRequestFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiPaths;
import unnamed.CoinGainAnimation;
import unnamed.InterstitialCacheModel;
import unnamed.MinePresenter;
import unnamed.SensorsEventTracker;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils2;
import unnamed.WithdrawComplaintDialog;
import unnamed.WithdrawPageLauncher;

public class MineFragment extends BaseSimpleFragment<MinePresenter> implements MineView {

    //页面结构页面A
    public static final String GROUP_A = StringCipher.decode("");

    //页面结构页面B
    public static final String GROUP_B = StringCipher.decode("");

    /**
     * 倒计时时间基准偏移（毫秒）
     */
    private static final long BASE_TIME = 57600000L;
    /**
     * 结束时间
     */
    private long mCountDownSecs;
    /**
     * 提现按钮倒计时
     */
    private Timer mWithdrawWithdrawTimer;

    /**
     * Latest config from updateWithdrawConfig, which may be null; the guided withdraw button reads
     * it at click time.
     */
    private WithdrawConfig mWithdrawConfig;

    private LinearLayout llWithdrawContent;
    /**
     * Shows the coin count. updateUserInfo also treats a null value here as "views not bound yet"
     * and skips the whole update.
     */
    private TickerView tvCoin;
    private TextView tvTransferMoney;
    private ImageView ivRedPackage;
    private FrameLayout flAdContainer;
    private ImageView ivGoldPigAward;
    private LinearLayout llRedPackageBox;
    private ActivityEntranceConfigView activityEntranceConfigView;
    private TextView tvEnterInviteCode;

    private RelativeLayout rlGuideWithdraw;
    private TextView tvGuideWithdrawContent;
    private TextView tvGuideWithdrawProgressContent;
    private ProgressBar progressBarGuideWithdraw;
    private LinearLayout llGuideWithdrawBtn;
    private TextView tvGuideWithdrawBtnContent;
    private TextView tvGuideWithdrawBtnCountDown;
    private TextView tvGuideWithdrawTitle;
    private LinearLayout llProgressGuideWithdraw;

    private JindouFloatView jindouFloatView;
    private TextView tvGuideWithdrawTitleGroup;
    private TextView tvGuideWithdrawContentGroup;

    private MarqueeTextView tvMarquee;
    private LinearLayout llWithdrawComplaint;

    /**
     * Lottie hand animation, shown only while the guided withdrawal can be claimed.
     */
    LottieAnimationView guideFinger;
    /**
     * Set true when the layout id is requested and false in onDestroy; setUserVisibleHint only
     * loads data and ads while it is true.
     */
    boolean isViewCreated = false;

    /**
     * Last value given to setUserVisibleHint; it decides whether coin changes are shown at once or
     * held back.
     */
    private boolean isVisibleToUser;
    /**
     * True until the first updateUserInfo, which always writes the balance without animation.
     */
    private boolean isFirstLoadData = true;

    /**
     * Banner params and worker are created once by loadAd and reused; later calls only reload.
     */
    private AdWorkerParams params;
    private AdWorkerExt mAdWorker;

    /**
     * Most recent user info. It stays null until the first load, and click handlers show a toast
     * or do nothing while it is null.
     */
    private UserInfo userInfo;
    /**
     * Container handed to the interstitial ad workers built in handleMyViewInterstitial.
     */
    private RelativeLayout mm_view;

    /**
     * Created lazily on the first interstitial check and then reused, so its count and interval
     * carry over between visits.
     */
    private InterstitialCacheModel mCacheModel;

    private View mStatusBar;

    /**
     * Called by the base class while it builds the view, which is why it also marks the view as
     * created.
     */
    @Override
    protected int getContentViewId() {
        isViewCreated = true;
        return R.layout.fragment_mine;
    }

    /**
     * Clears the flag so that a late visibility change cannot start loads against a destroyed
     * view.
     */
    @Override
    public void onDestroy() {
        isViewCreated = false;
        super.onDestroy();
    }

    /**
     * Each resume refreshes user info and withdraw config, and restarts the marquee if it is
     * showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestData();
        onResumeView();
    }

    /**
     * Views must be bound before listeners are attached, because initListeners uses
     * llGuideWithdrawBtn, which initView assigns.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListeners(view);
    }


    /**
     * Decides whether to load and show an interstitial ad when the tab becomes visible. The
     * decision uses the cache model's permission flag, its count and its interval.
     */
    private void handleMyViewInterstitial() {
        if(mCacheModel == null){
            mCacheModel = new InterstitialCacheModel(getContext());
        }
        // When canShow is false no ad is requested, but markShown still runs below.
        boolean canShow = mCacheModel.canShow();
        Log.i(StringCipher.decode(""),StringCipher.decode("")+canShow);
        if(canShow){
            int count = mCacheModel.getCount();
            // A count of zero or less shows an ad at once, for example on the first visit.
            if(count<=0){
                Log.i(StringCipher.decode(""),StringCipher.decode(""));
                AdWorkerParams params = new AdWorkerParams();
                params.setBannerContainer(mm_view);
                SceneAdRequest adRequest = new SceneAdRequest(StringCipher.decode(""));
                //Ad工作者对象
                AdWorkerExt adWorker = new AdWorkerExt(getActivity(),adRequest,params);
                adWorker.trackMPrepare();
                adWorker.load();
                adWorker.setAdListener(new SimpleAdListenerExt(){

                    @Override
                    public void onAdLoaded() {
                        if(adWorker != null){
                            adWorker.trackMGet();
                            adWorker.show(getActivity());
                        }
                    }
                });
            }else{
                // Otherwise an ad shows only on every interval-th count; for example, with
                // interval 3, counts 3 and 6 show one and count 7 does not.
                int curClickCount = mCacheModel.getCount();
                int showInterval = mCacheModel.getInterval();
                // An interval of 0 would make the modulo throw, so the method returns here, and
                // this path also skips markShown.
                if(showInterval == 0){
                    return;
                }
                Log.i(StringCipher.decode(""),StringCipher.decode("")+curClickCount+StringCipher.decode("")+showInterval);
                // The count > 0 test keeps a zero count from matching, since 0 % interval is
                // always 0.
                if(curClickCount%showInterval == 0 && curClickCount>0){
                    AdWorkerParams params = new AdWorkerParams();
                    params.setBannerContainer(mm_view);
                    SceneAdRequest adRequest = new SceneAdRequest(StringCipher.decode(""));
                    //Ad工作者对象
                    AdWorkerExt adWorker = new AdWorkerExt(getActivity(),adRequest,params);
                    adWorker.trackMPrepare();
                    adWorker.load();
                    adWorker.setAdListener(new SimpleAdListenerExt(){

                        @Override
                        public void onAdLoaded() {
                            if(adWorker != null){
                                adWorker.trackMGet();
                                adWorker.show(getActivity());
                            }
                        }
                    });
                }

            }
        }
        // Reached on every path except the zero-interval return, so the model records this visit
        // whether or not an ad was requested.
        mCacheModel.markShown();
    }

    /**
     * Legacy pager visibility callback. Becoming visible while the view exists refreshes data,
     * reloads the banner, resumes the marquee and checks the interstitial. Every other case pauses
     * the marquee, including visible-but-not-created.
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && isViewCreated) {
            requestData();
            loadAd();
            onResumeView();

            handleMyViewInterstitial();
        }else{
            onStopView();
        }
    }

    /**
     * Balance already shown to the user; the animated gain is the new coin count minus this value.
     */
    private int oldCoin=0;

    /**
     * Applies a user info result to the balance, money line, entrance list and failure marquee.
     * Nothing changes if the views are not bound or the info is null.
     */
    @Override
    public void updateUserInfo(UserInfo userInfo) {
        // tvCoin stands in for all bound views here; the other views below are used without their
        // own null checks.
        if (tvCoin == null || userInfo == null) {
            return;
        }

        // 是否显示输入邀请码按钮
        tvEnterInviteCode.setVisibility(userInfo.isShowInvitedCodeButton() ? View.VISIBLE : View.GONE);

        //如果显示存在且获取到了新的信息
        if(isVisibleToUser && userInfo.getCoin()>oldCoin) {
            // Visible with a higher balance: the gain animates, and the text is set only when the
            // animation calls back. For example, going from 500 to 800 animates "300" and then
            // shows 800.
            new CoinGainAnimation(getContext(), (userInfo.getCoin() - oldCoin) + "", tvCoin, () -> {
                if (tvCoin != null) {
                    tvCoin.setText(userInfo.getCoin() + "");
                }
            }).show();
            oldCoin = userInfo.getCoin();
        } else if (isVisibleToUser){
            //不带动画直接设置
            tvCoin.setText(userInfo.getCoin() + "");
            oldCoin = userInfo.getCoin();
        }
        // On the first load oldCoin is reset to the server value and the text is written directly.
        // When hidden, this is the only branch that sets the balance. Later hidden updates leave
        // oldCoin unchanged, so a gain made while hidden animates on the next visible update.
        if (isFirstLoadData) {
            oldCoin = userInfo.getCoin();
            isFirstLoadData = false;
            tvCoin.setText(userInfo.getCoin() + "");
        }

        this.userInfo = userInfo;
        // Money equivalent at 10000 coins per unit; for example, 25000 coins gives 2.5.
        float yuan = userInfo.getCoin() * 1f / 10000;
        tvTransferMoney.setText(StringCipher.decode("") + String.format(StringCipher.decode(""), yuan) + StringCipher.decode(""));

        // A null entrance list hides the whole red-package box; a non-null list, even an empty
        // one, shows it.
        if (userInfo.getMyViewConfigList() != null) {
            llRedPackageBox.setVisibility(View.VISIBLE);
            activityEntranceConfigView.setData(userInfo.getMyViewConfigList());
        } else {
            llRedPackageBox.setVisibility(View.GONE);
        }
        // The complaint strip is hidden first and shown again only when there is failure text. The
        // marquee pauses when there is none, so it does not scroll while hidden.
        llWithdrawComplaint.setVisibility(View.GONE);
        // 提现失败原因跑马灯
        String failTipContent = userInfo.getWithdrawFailureContent();
        if (TextUtils.isEmpty(failTipContent)) {
            tvMarquee.pauseScroll();
        } else {
            llWithdrawComplaint.setVisibility(View.VISIBLE);
            tvMarquee.setText(failTipContent);
            tvMarquee.resumeScroll();
        }
    }

    /**
     * The presenter may call this off the main thread, so all view work is posted to the UI
     * thread.
     */
    @Override
    public void updateWithdrawConfig(WithdrawConfig config) {
        // The config is stored before the null checks, so a null config also clears what the
        // button click handler sees.
        runInUIThread(() -> {
            mWithdrawConfig = config;

            // 视图未初始化时直接return
            if (config == null || llWithdrawContent == null) {
                return;
            }
            // The guided button section is set up before the option rows are rebuilt.
            initJbbWithdrawAb(config);

            initWithdrawLayout(config);
        });
    }

    /**
     * Shows the over-limit dialog. When some amount has already been accumulated, the title
     * includes the money value; otherwise fixed texts are used. The remaining amount passed is
     * doubleAmount minus accumulative, so 5 and 2 give 3.
     */
    @Override
    public void withdrawExceedLimit(float money, int accumulative, int doubleAmount) {
        String title;
        String desc;
        if (accumulative > 0) {
            title = StringCipher.decode("") + money + StringCipher.decode("");
            desc = StringCipher.decode("");
        } else {
            title = StringCipher.decode("");
            desc = StringCipher.decode("");
        }

        new WithdrawExceedDialog(getContext(), title, desc,
                doubleAmount - accumulative, doubleAmount, StringCipher.decode(""), null
        ).show();
    }

    /**
     * Shows the presenter's withdrawal failure message in the complaint dialog style.
     */
    @Override
    public void withdrawFail(String title, String message) {
        new WithdrawComplaintDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .build2()
                .show();
    }

    /**
     * Rebuilds one clickable row per withdraw option. It returns without touching existing rows if
     * the list is empty, the container is unbound or the fragment is detached from its context.
     */
    private void initWithdrawLayout(WithdrawConfig config) {
        List<WithdrawConfig.WithdrawListBean> receiveList = config.getWithdrawList();
        if (receiveList == null || receiveList.size() == 0) {
            return;
        }
        if (llWithdrawContent == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Old rows are removed first, so repeated config updates do not stack duplicate options.
        llWithdrawContent.removeAllViews();
        for (int i = 0; i < receiveList.size(); i++) {
            WithdrawConfig.WithdrawListBean bean = receiveList.get(i);
            View receiveItemView = LayoutInflater.from(context).inflate(R.layout.item_withdraw_money, llWithdrawContent, false);
            // Only the first row loses its layout margins, so rows after it keep the spacing from
            // the item layout.
            if (i == 0) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) receiveItemView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
            }
            // 相对的角标，选中的会显示
            receiveItemView.findViewById(R.id.iv_subscript).setVisibility(bean.isShow() ? View.VISIBLE : View.INVISIBLE);
            final int index = i;
            // Single selection is done by clearing the selected state on every row and then
            // selecting the clicked one.
            receiveItemView.setOnClickListener(v -> {
                // 恢复所有不选择
                for (int j = 0; j < llWithdrawContent.getChildCount(); j++) {
                    View selectItem = llWithdrawContent.getChildAt(j);
                    selectItem.setSelected(false);
                }
                // 选中当前选项
                receiveItemView.setSelected(true);
                // The balance check uses the userInfo field as it is at click time, not as it was
                // when the rows were built.
                if (userInfo != null) {
                    // If coins cover the option, the withdraw page opens with this option's money;
                    // otherwise the insufficient-balance dialog opens, and its confirm button
                    // posts a WithdrawActionEvent.
                    if (userInfo.getCoin() >= receiveList.get(index).getCoin()) {
                        float money = bean.getMoney();
                        WithdrawPageLauncher.launch(getContext(), StringCipher.decode("") + money, true, StringCipher.decode(""));
                    } else {
                        //金额不足
                        balanceNotEnough(StringCipher.decode(""), StringCipher.decode(""));
                    }
                } else {
                    ToastUtils2.show(getContext(), StringCipher.decode(""));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            TextView tvMoney = receiveItemView.findViewById(R.id.tv_withdraw_money);
            // Amounts of 1 or more use one format and smaller amounts use the other, both with the
            // China locale.
            String moneyText = (bean.getMoney() >= 1 ? String.format(Locale.CHINA, StringCipher.decode(""), bean.getMoney()) : String.format(Locale.CHINA, StringCipher.decode(""), bean.getMoney()));
            tvMoney.setText(moneyText);
            TextView tvPaidCoin = receiveItemView.findViewById(R.id.tv_paid_coin);
            tvPaidCoin.setText(bean.getCoin() + StringCipher.decode(""));
            llWithdrawContent.addView(receiveItemView);
        }
    }

    /**
     * Generic load failure is reported only as a toast; the views keep whatever they showed
     * before.
     */
    @Override
    public void showError() {
        ToastUtils2.show(getContext(), StringCipher.decode(""));
    }

    /**
     * Starts the floating jindou widget with a fresh default ad path, if the view was bound.
     */
    @Override
    public void showFloatJinDouView() {
        if (jindouFloatView != null) {
            jindouFloatView.startListener(new SceneAdPath());
        }
    }

    /**
     * These list-state callbacks from MineView have no effect on this page.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void firstInit() {

    }

    /**
     * Binds every view field. It must run before any presenter callback touches the views, and it
     * also adapts the status bar spacer.
     */
    private void initView(View view) {
        guideFinger = view.findViewById(R.id.guide_finger);
        mm_view = view.findViewById(R.id.mm_view);
        llWithdrawContent = view.findViewById(R.id.ll_withdraw_content);
        tvCoin = view.findViewById(R.id.tv_coin);
        tvTransferMoney = view.findViewById(R.id.tv_transfer_money);
        ivRedPackage = view.findViewById(R.id.iv_red_package);
        flAdContainer = view.findViewById(R.id.fl_ad_container);
        ivGoldPigAward = view.findViewById(R.id.iv_gold_pig_award);
        llRedPackageBox = view.findViewById(R.id.ll_red_package_box);
        activityEntranceConfigView = view.findViewById(R.id.activity_entrance_config);
        tvEnterInviteCode = view.findViewById(R.id.tv_enter_invite_code);

        rlGuideWithdraw = view.findViewById(R.id.rl_guide_withdraw);
        tvGuideWithdrawContent = view.findViewById(R.id.tv_guide_withdraw_content);
        tvGuideWithdrawProgressContent = view.findViewById(R.id.tv_guide_withdraw_progress_content);
        progressBarGuideWithdraw = view.findViewById(R.id.progress_guide_withdraw);
        llGuideWithdrawBtn = view.findViewById(R.id.ll_guide_withdraw_btn);
        tvGuideWithdrawBtnContent = view.findViewById(R.id.tv_guide_withdraw_btn_content);
        tvGuideWithdrawBtnCountDown = view.findViewById(R.id.tv_guide_withdraw_btn_count_down);
        tvGuideWithdrawTitle = view.findViewById(R.id.tv_guide_withdraw_title);
        jindouFloatView = view.findViewById(R.id.fl_jindou);
        tvGuideWithdrawTitleGroup = view.findViewById(R.id.tv_guide_withdraw_title_group);     // 展示页面结构B,标题
        tvGuideWithdrawContentGroup = view.findViewById(R.id.tv_guide_withdraw_content_group);
        llProgressGuideWithdraw = view.findViewById(R.id.ll_progress_guide_withdraw);           // 进度条区域

        tvMarquee = view.findViewById(R.id.tv_marquee);
        llWithdrawComplaint = view.findViewById(R.id.ll_withdraw_complaint);
        mStatusBar = view.findViewById(R.id.bar_status_bar);

        // Sizes the status bar placeholder view from the current context.
        StatusBarUtils.adaptStatusBar(getContext(), mStatusBar);
        // A font that fails to load only leaves tvCoin in the default typeface, and the page still
        // opens.
        try {
            Typeface customFont = ResourcesCompat.getFont(getContext(), R.font.din_alternate_bold);
            tvCoin.setTypeface(customFont);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches click handlers. Each handler ends with the Sensors click-tracking call, including
     * on early returns.
     */
    private void initListeners(View view) {
        // 设置
        view.findViewById(R.id.iv_setting).setOnClickListener(v -> {
            ARouter.getInstance().build(StringCipher.decode("")).navigation();
            SensorsEventTracker.trackWithEmptyExtra(StringCipher.decode(""), StringCipher.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 查看明细
        view.findViewById(R.id.tv_withdraw_detail).setOnClickListener(v -> {
            ARouter.getInstance().build(StringCipher.decode("")).navigation();
            SensorsEventTracker.trackWithEmptyExtra(StringCipher.decode(""), StringCipher.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 提现问题
        view.findViewById(R.id.iv_withdraw_problem).setOnClickListener(v -> {
            ARouter.getInstance().build(StringCipher.decode(""))
                    .withString(StringCipher.decode(""), StringCipher.decode(""))
                    .withString(StringCipher.decode(""), ApiRequestFactory.getUrl(ApiPaths.WITHDRAW_PROBLEM_URL))
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Shows the popup title and content from the latest user info; if no info has loaded yet,
        // the click is only tracked.
        view.findViewById(R.id.ll_withdraw_complaint).setOnClickListener(v -> {
            if (userInfo != null) {
                new WithdrawComplaintDialog.Builder(getContext())
                        .setTitle(userInfo.getPopUpTitle())
                        .setMessage(userInfo.getPopUpContent())
                        .build2()
                        .show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 提现按钮被点击啦
        llGuideWithdrawBtn.setOnClickListener(v -> {
            // Each click is tracked with the guide progress count, even when no config is present.
            SensorsEventTracker.trackStringInt(StringCipher.decode(""), GuideRewardUtils.getsProgressCount());
            // Without a config or its guided-withdraw info the click does nothing but track.
            if (mWithdrawConfig == null || mWithdrawConfig.getJbbWithdrawAb() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            JbbWithdrawAbInfo jbbWithdrawAbInfo = mWithdrawConfig.getJbbWithdrawAb();
            if (jbbWithdrawAbInfo.getCountDownSecs() == 0) {    // countDownSecs = 0为可提现阶段
                if (jbbWithdrawAbInfo.isCanWithdraw()) {
                    WithdrawPageLauncher.launch(getContext(), StringCipher.decode("") + jbbWithdrawAbInfo.getMoney(), true, StringCipher.decode(""));
                }
            } else {                                           // countDownSecs != 0 为倒计时阶段
                // In the countdown stage a toast shows only when the group is non-empty and not
                // GROUP_A. Every group, including an empty one, still posts the withdraw action
                // event.
                if (!GROUP_A.equals(jbbWithdrawAbInfo.getGroup()) && !TextUtils.isEmpty(jbbWithdrawAbInfo.getGroup())) {
                    Toast.makeText(getContext(), StringCipher.decode(""), Toast.LENGTH_SHORT).show();
                }
                // Other components subscribed to WithdrawActionEvent handle the action; code 0 is
                // also used by the insufficient-balance dialog.
                EventBus.getDefault().post(new WithdrawActionEvent(0));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Called by the base fragment to create the presenter, which calls back into this view.
     */
    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(getContext(), this);
    }

    /**
     * The confirm button closes the dialog, then posts the same WithdrawActionEvent(0) as the
     * guided button's countdown stage and tracks the action.
     */
    @Override
    public void balanceNotEnough(String title, String msg) {
        new CommonDialog.CommonDialogBuilder(getContext())
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(StringCipher.decode(""), v -> {
                    v.dismiss();
                    EventBus.getDefault().post(new WithdrawActionEvent(0));
                    SensorsEventTracker.trackWithEmptyExtra(StringCipher.decode(""), StringCipher.decode(""));
                })
                .create()
                .show();

    }

    /**
     * Shows the presenter's network error text as it is.
     */
    @Override
    public void commonNetworkFail(String msg) {
        ToastUtils2.show(getContext(), msg);
    }

    /**
     * 刷新数据
     */
    private void requestData() {
        // Both requests are fired together, and their results arrive in separate callbacks in no
        // fixed order. Nothing is requested until the presenter exists.
        if (mPresenter != null) {
            mPresenter.loadUserInfo();
            mPresenter.loadWithdrawConfig();
        }
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // Params are built once and point the banner at flAdContainer.
        if (params == null) {
            params = new AdWorkerParams();
            params.setBannerContainer(flAdContainer);
        }
        // The worker and its listener are created once, so a later loadAd only calls load again on
        // the same worker.
        if (mAdWorker == null) {
            SceneAdRequest adRequest = new SceneAdRequest(StringCipher.decode(""));
            mAdWorker = new AdWorkerExt(getActivity(), adRequest, params, new SimpleAdListenerExt() {
                @Override
                public void onAdLoaded() {
                    // Removes views from the container before showing the newly loaded ad in it.
                    if (flAdContainer != null && flAdContainer.getChildCount() > 0) {
                        for (int i = 0; i < flAdContainer.getChildCount(); i++) {
                            flAdContainer.removeView(flAdContainer.getChildAt(i));
                        }
                    }
                    mAdWorker.show(getActivity());
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onVideoFinish() {
                    super.onVideoFinish();
                }

                @Override
                public void onAdShowFailed() {
                }

                @Override
                public void onAdFailed(String s) {
                }

                @Override
                public void onAdClicked() {
                }


            });
        }
        // Runs on every visible switch, so the banner is re-requested each time the tab is shown.
        mAdWorker.load();
    }

    /**
     * 开始提现倒计时
     */
    private void startWithdrawCountDown(long countDownSecs) {
        // Any running countdown is cancelled first, so two timers never tick against the same
        // field.
        if (mWithdrawWithdrawTimer != null) {
            mWithdrawWithdrawTimer.cancel();
            mWithdrawWithdrawTimer = null;
        }
        // Seconds become milliseconds plus the offset; for example, 5 seconds stores 5000 +
        // BASE_TIME.
        mCountDownSecs = countDownSecs * 1000 + BASE_TIME;
        // The formatter and Date are created once and reused by every tick, which only change the
        // Date's time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringCipher.decode(""));
        Date date = new Date(mCountDownSecs);
        // The first tick fires immediately, then one each second. With 5 seconds, ticks one to
        // five display and count down to the offset, and the sixth tick ends the countdown.
        mWithdrawWithdrawTimer = new Timer();
        mWithdrawWithdrawTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer thread only posts; all reads and writes of mCountDownSecs happen on
                // the UI thread.
                runInUIThread(() -> updateCountDown(date, simpleDateFormat));
            }

            private void updateCountDown(Date date, SimpleDateFormat simpleDateFormat) {
                // A tick queued before cancellation finds the timer field cleared and does
                // nothing.
                if (mWithdrawWithdrawTimer == null) {
                    return;
                }
                date.setTime(mCountDownSecs);
                String queueing = simpleDateFormat.format(date);
                // Once nothing remains, fresh data is requested and the timer is cancelled. The
                // refreshed config then decides whether the button becomes claimable.
                if (mCountDownSecs - BASE_TIME <= 0) {
                    requestData();
                    if(mWithdrawWithdrawTimer != null){
                        mWithdrawWithdrawTimer.cancel();
                        mWithdrawWithdrawTimer = null;
                    }
                    //倒计时结束后按AB分组决定是否跳转
                    if(CommonABTestManager.getTestGroup(75).equalsIgnoreCase(StringCipher.decode(""))){
                        // When the A/B group for the key passed above matches the decoded value,
                        // the app also navigates to the decoded route.
                        ARouter.getInstance().build(StringCipher.decode("")).navigation();
                    }
                    return;
                }

                if (tvGuideWithdrawBtnCountDown != null) {
                    tvGuideWithdrawBtnCountDown.setText(queueing);
                }
                // The value is shown before it is decreased, so the first tick shows the full
                // remaining time.
                mCountDownSecs -= 1000L;
            }
        }, 0, 1000);
    }


    /**
     * Sets up the guided withdraw section from the config's guided-withdraw info. The info chooses
     * among three states: hidden, countdown, or finished and either claimable or not. Each state
     * posts a JbbWithdrawEvent so other listeners know whether the entry is active (1, with the
     * config) or inactive (2).
     */
    private void initJbbWithdrawAb(WithdrawConfig config) {

        // The finger animation is always stopped first; only the claimable branch starts it again.
        stopAnim();

        if (rlGuideWithdraw == null) {
            return;
        }

        // Missing guided info hides the section and posts an inactive event before anything else
        // is touched.
        if (config != null && config.getJbbWithdrawAb() != null) {
            rlGuideWithdraw.setVisibility(View.VISIBLE);
        } else {
            rlGuideWithdraw.setVisibility(View.GONE);
            EventBus.getDefault().post(new JbbWithdrawEvent(2));
            return;
        }

        // If any required text or progress view is unbound, the section stays visible but is not
        // updated.
        if (tvGuideWithdrawBtnCountDown == null || tvGuideWithdrawTitle == null
                || tvGuideWithdrawContent == null || tvGuideWithdrawProgressContent == null
                || llProgressGuideWithdraw == null || tvGuideWithdrawTitleGroup == null
                || tvGuideWithdrawContentGroup == null) {
            return;
        }
        // Every optional sub-view is hidden here so that each state below shows only what it
        // needs; GROUP_B is the only group that shows the extra title.
        tvGuideWithdrawBtnCountDown.setVisibility(View.GONE);
        tvGuideWithdrawTitle.setVisibility(View.GONE);
        tvGuideWithdrawContent.setVisibility(View.GONE);
        tvGuideWithdrawProgressContent.setVisibility(View.GONE);
        llProgressGuideWithdraw.setVisibility(View.GONE);
        tvGuideWithdrawTitleGroup.setVisibility(View.GONE);
        tvGuideWithdrawContentGroup.setVisibility(View.GONE);
        JbbWithdrawAbInfo jbbWithdrawAbInfo = config.getJbbWithdrawAb();
        String group = jbbWithdrawAbInfo.getGroup();
        if (GROUP_B.equals(group)) {
            tvGuideWithdrawTitleGroup.setVisibility(View.VISIBLE);
        }

        tvGuideWithdrawBtnContent.setText(jbbWithdrawAbInfo.getButtonText());

        JbbWithdrawAbInfo abInfo = config.getJbbWithdrawAb();

        // A countdown of 0 means the countdown is over, and isCanWithdraw then decides whether the
        // entry can be claimed.
        if (abInfo.getCountDownSecs() == 0) {
            tvGuideWithdrawBtnCountDown.setVisibility(View.GONE);
            // Not claimable: the progress bar is filled, the button is dimmed and an inactive
            // event is posted.
            if (!abInfo.isCanWithdraw()) {
                progressBarGuideWithdraw.setProgress(100);
                llGuideWithdrawBtn.setAlpha(0.5f);
                tvGuideWithdrawBtnCountDown.setVisibility(View.GONE);
                EventBus.getDefault().post(new JbbWithdrawEvent(2));
            } else {
                // Claimable: the finger animation plays and an active event carries the config.
                playAnim();
                EventBus.getDefault().post(new JbbWithdrawEvent(1, config));
            }
        } else {
            // 倒计时阶段上报提现按钮展示
            SensorsEventTracker.trackStringInt(StringCipher.decode(""), GuideRewardUtils.getsProgressCount());
            // Countdown stage: posts an active event, shows the countdown text and starts the
            // timer from the server's seconds.
            EventBus.getDefault().post(new JbbWithdrawEvent(1, config));
            tvGuideWithdrawBtnCountDown.setVisibility(View.VISIBLE);
            startWithdrawCountDown(abInfo.getCountDownSecs());    // 开始提现按钮倒计时
        }
    }

    /**
     * 恢复跑马灯滚动
     */
    private void onResumeView() {
        // Only a marquee that is showing is resumed, so a hidden complaint strip stays paused.
        if (tvMarquee != null && tvMarquee.getVisibility() == View.VISIBLE) {
            tvMarquee.resumeScroll();
        }

    }

    /**
     * 暂停跑马灯滚动
     */
    private void onStopView() {
        // Called when the tab is hidden, to stop scrolling that nobody can see.
        if (tvMarquee != null && tvMarquee.getVisibility() == View.VISIBLE) {
            tvMarquee.pauseScroll();
        }
    }

    /**
     * The animation is set inside a posted runnable, so it starts after the view has been made
     * visible and laid out.
     */
    private void playAnim() {
        if (guideFinger != null) {
            guideFinger.setVisibility(View.VISIBLE);
            guideFinger.post(() -> {
                guideFinger.setAnimation(StringCipher.decode(""));
                guideFinger.playAnimation();
            });
        }
    }

    /**
     * Cancels the animation and hides the finger view; initJbbWithdrawAb calls this on every
     * config update.
     */
    private void stopAnim() {
        if (guideFinger != null) {
            guideFinger.cancelAnimation();
            guideFinger.setVisibility(View.GONE);
        }
    }
}
