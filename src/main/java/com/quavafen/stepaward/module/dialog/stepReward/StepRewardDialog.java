/*
 * Shows a non-cancelable dialog that offers a rewarded video ad in return for extra steps, or lets
 * the user give up. Tapping watch logs an event and loads an ad. Once loaded, the ad is shown. A
 * failed load, a failed show or closing the ad dismisses the dialog. When the reward completes,
 * the dialog reports it through RewardReporter and then calls listener.onVideoFinish. Every
 * dismiss, from either button or any ad outcome, goes through the overridden dismiss, which calls
 * listener.onDismiss if a listener is set.
 */
package com.quavafen.stepaward.module.dialog.stepReward;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.zensaza.app.ConfigStrings;
import com.obraren.scenead.ext.AdWorkerExt;
import com.obraren.scenead.ext.SimpleAdListenerExt;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.EventTracker;

public class StepRewardDialog extends Dialog {

    /**
     * Kept because the ad worker needs an Activity both to be built and to show the ad.
     */
    private Activity activity;
    private int rewardSteps;
    private int rewardId;
    private String source;

    private StepRewardListener listener;

    private RewardReporter reporter;
    private AdWorkerExt adWorker;

    /**
     * Back presses and outside taps cannot close the dialog, so only the give-up button or an ad
     * callback ends it.
     */
    public StepRewardDialog(Activity activity,int rewardSteps,int rewardId,String source) {
        super(activity, R.style.common_dialog_with_dim);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        this.activity = activity;
        this.rewardSteps = rewardSteps;
        this.source = source;
        this.rewardId = rewardId;

        View view = LayoutInflater.from(activity).inflate(R.layout.step_reward_dialog_layout, null, false);
        view.findViewById(R.id.watch_video_btn).setOnClickListener(this::onWatchVideoClick);
        view.findViewById(R.id.give_up_btn).setOnClickListener(this::onGiveUpClick);
        setContentView(view);

        // Built once per dialog; reportReward still checks it for null before use.
        reporter = new RewardReporter(this.activity);
    }

    @SensorsDataInstrumented
    private void onGiveUpClick(View v) {
        dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Forwards the steps, id and source given to the constructor, unchanged, for the reward just
     * earned.
     */
    private void reportReward(){
        if (reporter != null) {
            reporter.report(rewardSteps,rewardId,source);
        }
    }

    @SensorsDataInstrumented
    private void onWatchVideoClick(View v) {
        // Each tap builds a new worker and replaces the field; the dialog stays on screen while
        // the ad loads.
        loadAd();

        /* 埋点上报 */
        EventTracker.track(ConfigStrings.decode(""), ConfigStrings.decode(""));

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void loadAd() {
        AdWorkerParams param = new AdWorkerParams();
        // The field is assigned before load() runs on the next statement, so the callbacks below
        // can refer to adWorker.
        adWorker = new AdWorkerExt(activity, new SceneAdRequest(ConfigStrings.decode("")), param, new SimpleAdListenerExt() {

            @Override
            public void onAdFailed(String reason) {
                dismiss();
            }

            @Override
            public void onAdLoaded() {
                adWorker.show(activity);
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the ad, after a reward or not, dismisses the dialog and so triggers
                // listener.onDismiss.
                dismiss();
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
            }

            @Override
            public void onAdShowFailed() {
                dismiss();
            }

            // The reward is reported before the listener hears of it; the dialog is left open here
            // and closes later in onAdClosed.
            @Override
            public void onRewardFinish() {
                super.onRewardFinish();
                reportReward();

                if (listener != null) {
                    listener.onVideoFinish();
                }
            }
        });
        adWorker.load();

    }

    /**
     * A listener can receive onVideoFinish and later onDismiss for the same ad.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void setListener(StepRewardListener listener) {
        this.listener = listener;
    }

    /**
     * onDismiss is called on every dismissal; onVideoFinish only after a completed rewarded video.
     */
    public interface StepRewardListener {
        void onVideoFinish();
        void onDismiss();
    }
}
