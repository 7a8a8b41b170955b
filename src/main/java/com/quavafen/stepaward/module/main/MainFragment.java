/*
 * Hosts a web page in the scene SDK web fragment and lays a floating treasure box over it. The box
 * slides mostly off the right edge while the page scrolls and slides back when scrolling stops.
 * onScroll debounces scroll callbacks through a main-looper Handler: the first event of a burst
 * calls onScrollStart, and onScrollEnd runs once no scroll has arrived for 200 ms. Page-load
 * completion, clicks and scroll start or end post EventBus events or call RewardConfigManager when
 * the page title matches either of two decoded strings. updateTreasureBoxView inflates the box
 * layout lazily, and until then the slide animations and time text updates are skipped.
 */
package com.quavafen.stepaward.module.main;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.SizeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.event.BoxStateEvent;
import com.quavafen.stepaward.business.event.RewardCheckEvent;
import com.quavafen.stepaward.business.event.LoginRequiredEvent;
import com.quavafen.stepaward.business.utils.SpHelper;
import com.quavafen.stepaward.business.web.SceneSdkWebFragment;
import com.quavafen.stepaward.module.main.presenter.TreasureBoxViewModel;
import com.quavafen.stepaward.module.main.view.TreasureBoxView;
import com.quavafen.stepaward.module.strategy.RewardConfigManager;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.view.ObservableWebView;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.adcore.web.IWebLoadListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 首页webview碎片
 */
public class MainFragment extends SceneSdkWebFragment implements TreasureBoxView, ObservableWebView.ScrollCallback, View.OnClickListener, IWebLoadListener {

    /**
     * Message code used only for the scroll-end check, so removeMessages can drop a pending check
     * without touching other messages.
     */
    private static final int WHAT_CHECK_SCROLL = 0x1;
    /**
     * Quiet period in milliseconds after the last scroll event before the scroll counts as
     * finished.
     */
    private static final int DURATION_SCROLL_END_CHECK = 200;

    private Handler delayHandler;
    /**
     * True between onScrollStart and onScrollEnd, so onScrollStart runs once per burst of scroll
     * events rather than once per event.
     */
    private boolean isScrolling;

    /**
     * Root of the inflated treasure box; null until updateTreasureBoxView inflates it, and every
     * use here checks for that.
     */
    private View mLayoutTreasureBox;
    private TextView mTvTreasureBox;
    /**
     * The single slide animation in flight; each new slide cancels it first so two animators never
     * drive the box at the same time.
     */
    private ObjectAnimator tranXAnimator;

    /**
     * Activity-scoped view model, fetched lazily on the first tap on the box.
     */
    private TreasureBoxViewModel mTreasureBox;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScrollChangedCallback(this);
        setOnClickCallback(this);
        setOnWebLoadCallback(this);
        isScrolling = false;
        // Delayed messages run on the main thread, so onScrollEnd can touch views and animators
        // directly; any message that reaches this handler ends the scroll.
        delayHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                onScrollEnd();
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending scroll-end check so onScrollEnd cannot run and start an animation
        // after the fragment is destroyed.
        delayHandler.removeCallbacksAndMessages(null);
        if (tranXAnimator != null) {
            tranXAnimator.cancel();
        }
    }

    @Override
    public void onScroll(int x, int y, int oldX, int oldY) {
        if (!isScrolling) {
            isScrolling = true;
            onScrollStart();
        }
        // Each scroll event pushes the pending check back: with events at 0, 100 and 150 ms, the
        // only check fires at 350 ms.
        delayHandler.removeMessages(WHAT_CHECK_SCROLL);
        delayHandler.sendEmptyMessageDelayed(WHAT_CHECK_SCROLL, DURATION_SCROLL_END_CHECK);
    }

    @Override
    public void onReceivedTitle(String title) {

    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void onStartInnerJump(String url) {

    }

    @Override
    public void onComplete() {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + getTitle());
        // A false or missing stored flag posts LoginRequiredEvent on every completed page load.
        boolean rewardSwitch = SpHelper.getBoolean(StringCipher.decode(""), false);
        if (!rewardSwitch) {
            EventBus.getDefault().post(new LoginRequiredEvent());
        }
        // The title is null-checked here before being compared with the two decoded strings; a
        // match posts RewardCheckEvent.
        if (getTitle() != null && (getTitle().equals(StringCipher.decode("")) || getTitle().equals(StringCipher.decode("")))) {
            EventBus.getDefault().post(new RewardCheckEvent());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + getTitle());
        if (getTitle().equals(StringCipher.decode("")) || getTitle().equals(StringCipher.decode(""))) {
            // A click on a page whose title matches posts box state 1, while the start of a scroll
            // posts state 2.
            EventBus.getDefault().post(new BoxStateEvent(1));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onScrollStart() {
        // 隐藏的时候，先页面移动到最右端，不显示
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + getTitle());
        if (getTitle().equals(StringCipher.decode("")) || getTitle().equals(StringCipher.decode(""))) {
            EventBus.getDefault().post(new BoxStateEvent(2));
        }
        if (tranXAnimator != null) {
            tranXAnimator.cancel();
        }
        // Width is zero before layout, so a scroll that happens before the box is measured skips
        // the slide.
        if (mLayoutTreasureBox != null && mLayoutTreasureBox.getWidth() > 0) {
            // Moves the box right by its width minus 10 dp, leaving a strip on screen: a 300 px
            // box at density 3 moves 270 px and keeps 30 px visible.
            float hideTranX = mLayoutTreasureBox.getWidth() - SizeUtils.dp2px(10);
            tranXAnimator = ObjectAnimator.ofFloat(mLayoutTreasureBox, StringCipher.decode(""), hideTranX);
            tranXAnimator.setDuration(380);
            tranXAnimator.setInterpolator(new LinearInterpolator());
            tranXAnimator.start();
        }
    }

    private void onScrollEnd() {
        isScrolling = false;
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + getTitle());
        if (getTitle().equals(StringCipher.decode("")) || getTitle().equals(StringCipher.decode(""))) {
            // Each scroll end on a matching page hands a decoded tab key to RewardConfigManager,
            // with a null second argument and both flags set.
            RewardConfigManager.INSTANCE.handleTab(StringCipher.decode(""), null, true, true);
        }
        if (tranXAnimator != null) {
            tranXAnimator.cancel();
        }
        if (mLayoutTreasureBox != null && mLayoutTreasureBox.getWidth() > 0) {
            // Starts from the current translation rather than the fully hidden value, so a scroll
            // that stops mid-slide reverses smoothly back to 0.
            tranXAnimator = ObjectAnimator.ofFloat(mLayoutTreasureBox, StringCipher.decode(""), mLayoutTreasureBox.getTranslationX(), 0.f);
            tranXAnimator.setDuration(380);
            tranXAnimator.setInterpolator(new DecelerateInterpolator());
            tranXAnimator.start();
        }
    }

    @Override
    public void updateTreasureBoxView(boolean visible) {
        if (visible) {
            // Showing runs before the inflation check, so a box that is already inflated is simply
            // made visible again.
            ViewUtils.show(mLayoutTreasureBox);
            if (mLayoutTreasureBox != null) {
                return;
            }

            View parent = getView();
            if (parent == null) {
                return;
            }
            if (parent instanceof ViewGroup) {
                // Inflating with a root attaches the layout to parent and returns parent itself,
                // so the lookups below search the whole fragment view and the MATCH_PARENT params
                // are set on that root.
                final View treasureBox = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_treasure_box, (ViewGroup) parent);
                mLayoutTreasureBox = treasureBox.findViewById(R.id.container_main);
                treasureBox.findViewById(R.id.layout_iv_treasure_box).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (mTreasureBox == null) {
                            // Scoped to the activity, so this tap shares one view model instance
                            // with anything else in the same activity that asks for it.
                            mTreasureBox = ViewModelProviders.of(requireActivity()).get(TreasureBoxViewModel.class);
                        }
                        mTreasureBox.reward(getViewLifecycleOwner());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                mTvTreasureBox = treasureBox.findViewById(R.id.layout_tv_treasure_box);
                ViewGroup.LayoutParams params = treasureBox.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                treasureBox.setLayoutParams(params);
            }
        } else {
            ViewUtils.hide(mLayoutTreasureBox);
        }

    }

    @Override
    public void updateTreasureBoxTime(@NonNull CharSequence timeText) {
        // Time text that arrives before the box is inflated is dropped, not stored.
        if (mTvTreasureBox != null) {
            mTvTreasureBox.setText(timeText);
        }
    }
}
