/*
 * Shows a centered dialog on a transparent background with a reward button, a cancel button and a
 * banner ad container. The constructor inflates the layout, wires both buttons and starts the ad
 * request, so loading begins before show(); onCreate only sizes the window. Either button records
 * an analytics event, sets actionTaken and dismisses. dismiss destroys the ad worker, calls
 * onDismissed(false) on the listener once, and records one more event when no button caused the
 * close.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.zensaza.app.StringCipher;
import com.obraren.scenead.ext.AdWorkerExt;
import com.obraren.scenead.ext.SimpleAdListenerExt;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SensorsEventTracker;

/**
 * 金猪弹窗
 **/

public class GoldPigDialog extends Dialog {

    /**
     * Cleared in dismiss, so onDismissed reaches the listener at most once.
     */
    private ExitDismissListener callback;

    private Context context;

    private AdWorkerExt adWorker;

    /**
     * Read by dismiss, so each button sets it before calling dismiss.
     */
    private boolean actionTaken = false;

    FrameLayout bannerContainer;


    public GoldPigDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        // The context must be an Activity, because loadAd casts it for the ad worker.
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is resized only after super.onCreate, so it wraps its content and stays
        // centered.
        setupWindow();
    }

    public void setCallback(ExitDismissListener callback) {
        this.callback = callback;
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_gold_pig_dialog, null);
        setContentView(view);
        // Must be found before loadAd, which passes it to the ad worker as the banner container.
        bannerContainer = findViewById(R.id.fl_ad_container);
        bindClickListeners();
        loadAd();
    }

    private void bindClickListeners() {
        findViewById(R.id.tv_gold_pig_reward_btn).setOnClickListener(this::onRewardClick);
        findViewById(R.id.tv_gold_pig_cancel_btn).setOnClickListener(this::onCancelClick);
    }

    @SensorsDataInstrumented
    private void onRewardClick(View view) {
        // The reward callback runs before dismiss, so the listener sees onRewardClaimed and then
        // onDismissed(false).
        if (callback != null) {
            callback.onRewardClaimed();
        }

        // 打点
        trackEvent(StringCipher.decode(""));
        // 标记用户操作，并关闭弹窗
        actionTaken = true;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        // Same path as the reward button, without the reward callback.
        trackEvent(StringCipher.decode(""));
        actionTaken = true;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadAd() {
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(bannerContainer);
        // The listener reads the adWorker field when the ad arrives, not a local copy.
        adWorker = new AdWorkerExt(
                (Activity) context,
                new SceneAdRequest(StringCipher.decode("")),
                adWorkerParams,
                new SimpleAdListenerExt() {

                    @Override
                    public void onAdLoaded() {
                        // The loaded banner is shown in the container passed through
                        // adWorkerParams.
                        adWorker.show((Activity) context);
                    }

                });
        adWorker.load();
    }

    /**
     * Static, so it can record events without a dialog instance; the event is sent even if filling
     * the JSON throws.
     */
    public static void trackEvent(String eventType) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put(StringCipher.decode(""), eventType);
            dataJson.put(StringCipher.decode(""), StringCipher.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsEventTracker.sendEvent(StringCipher.decode(""), dataJson);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Nulling the field makes a later dismiss skip destroy.
        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
        }

        if (callback != null) {
            callback.onDismissed(false);
            callback = null;
        }
        // Only a close not caused by either button, such as a back press, records this event.
        if (!actionTaken) {
            trackEvent(StringCipher.decode(""));
        }
    }
}
