/*
 * Shows a centered dialog with a reward button, a cancel button and an ad that starts loading into
 * its container as soon as the dialog is constructed. Each button reports an analytics event with
 * its own remark, sets actionTaken and then dismisses. The reward button first calls
 * callback.onReward. The overridden dismiss destroys the ad worker and passes false to
 * callback.onDismiss. If neither button was pressed, it also reports a fallback event. The context
 * must be an Activity, because loading and showing the ad cast it to one.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.zensaza.app.ConfigStrings;
import com.obraren.scenead.ext.AdWorkerExt;
import com.obraren.scenead.ext.SimpleAdListenerExt;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventTracker;

public class GoldPigAwardDialog extends Dialog {
    private Context context;
    /**
     * Set by either button before it calls dismiss, so that dismiss does not also send the
     * no-action fallback event.
     */
    private boolean actionTaken = false;

    /* 广告容器 */
    FrameLayout       adContainer;
    private AdWorkerExt adWorker;

    private AwardCallback callback;

    /**
     * The ad load starts inside this constructor, so a context that is not an Activity fails here
     * with a ClassCastException.
     */
    public GoldPigAwardDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;

        initView(context);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {

        reportAward(ConfigStrings.decode(""));

        // Must be set before dismiss, which reads it to choose whether to report again.
        actionTaken = true;

        dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The transparent window background lets the layout's own shape show. The window wraps its
     * content and is centered on screen.
     */
    private void setupWindow() {
        Window win = getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
    }

    @SensorsDataInstrumented
    private void onRewardClick(View v) {
        // Runs before dismiss, so onReward always reaches the callback ahead of onDismiss(false).
        if (callback != null) {
            callback.onReward();
        }
        reportAward(ConfigStrings.decode(""));
        actionTaken = true;

        dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initView(Context context) {
        setContentView(LayoutInflater.from(context).inflate(R.layout.activity_gold_pig_dialog, null));
        adContainer = findViewById(R.id.fl_ad_container);

        bindListeners();
        // The ad begins loading before the dialog is shown and is shown as soon as it loads.
        loadAd();
    }

    private void bindListeners() {
        findViewById(R.id.tv_gold_pig_reward_btn).setOnClickListener(this::onRewardClick);
        findViewById(R.id.tv_gold_pig_cancel_btn).setOnClickListener(this::onCancelClick);
    }

    private void loadAd() {
        AdWorkerParams param = new AdWorkerParams();
        // The ad renders inside this dialog's container rather than in a separate window.
        param.setBannerContainer(adContainer);

        adWorker = new AdWorkerExt((Activity) context, new SceneAdRequest(ConfigStrings.decode("")), param, new SimpleAdListenerExt() {

            @Override
            public void onAdLoaded() {
                adWorker.show((Activity) context);
            }
        });
        adWorker.load();
    }

    /**
     * Builds a JSON object from the given remark plus a fixed second field. A JSONException is
     * only printed, and the event is still tracked with whatever fields were added.
     */
    public static void reportAward(String remark) {
        JSONObject normalParam = new JSONObject();
        try {
            normalParam.put(ConfigStrings.decode(""), remark);
            normalParam.put(ConfigStrings.decode(""), ConfigStrings.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.trackWithParams(ConfigStrings.decode(""), normalParam);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Nulled after destroy so that a second dismiss does not destroy the worker again.
        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
        }
        // Cleared after the call, so later dismisses do not notify again; the argument passed is
        // always false.
        if (callback != null) {
            callback.onDismiss(false);
            callback = null;
        }
        if (!actionTaken) {
            reportAward(ConfigStrings.decode(""));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the dialog is first created on show, applying the size, gravity and background
        // set in setupWindow.
        setupWindow();
    }


    /**
     * Optional; a null callback is tolerated, but a callback set after a button press misses that
     * press.
     */
    public void setCallback(AwardCallback callback) {
        this.callback = callback;
    }
}
