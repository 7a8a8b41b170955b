/*
 * Exit-retention dialog that shows a retention offer and a banner ad, then reports how the user
 * left it. When the A/B switch is on, fillContent fills the header image, title and text from the
 * retention config, blocks cancel on outside touch and reveals the close button after a delay.
 * loadAd shows an ad in adContainer once it has loaded. Each of the three buttons reports an exit
 * type through trackExit, marks the exit as handled and dismisses. dismiss destroys the ad, tells
 * the listener once whether cancel was pressed, and reports a fallback type when no button handled
 * the exit. The context must be an Activity, since the ad code casts it.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.ab.AbTestManager;
import com.quavafen.stepaward.business.net.bean.ExitDialogConfigBean;
import com.quavafen.stepaward.business.utils.DebugLog;
import com.zensaza.app.StringCipher;
import com.obraren.scenead.ext.AdWorkerExt;
import com.obraren.scenead.ext.SimpleAdListenerExt;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdkHelper;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DelayHandler;
import unnamed.SensorsEventTracker;

public class ExitConfirmDialog extends Dialog {

    ViewGroup adContainer;
    ImageView ivHeadIcon;
    ImageView btnClose;
    TextView tvTitle;
    TextView tvContent;
    /**
     * Set only by the cancel button and passed to the dismiss listener; every other way out passes
     * false.
     */
    private boolean cancelFlag;
    private Context mContext;
    private ExitDismissListener dismissListener;
    private AdWorkerExt adWorker;
    /**
     * 退出动作是否已经处理过
     */
    private boolean exitHandled = false;
    /**
     * 挽留活动标题，用于上报
     */
    private String jumpTitle = StringCipher.decode("");
    /**
     * Stays null unless fillContent reads it from the config.
     */
    private String jumpUrl;

    public ExitConfirmDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_exit_confirm, null);
        setContentView(contentView);

        adContainer = (ViewGroup) findViewById(R.id.ad_container);
        ivHeadIcon = (ImageView) findViewById(R.id.iv_head_icon);
        btnClose = (ImageView) findViewById(R.id.btn_close);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        findViewById(R.id.btn_receive).setOnClickListener(this::onReceiveClick);
        findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.btn_close).setOnClickListener(this::onCloseClick);
        fillContent();
        loadAd();
    }

    private void fillContent() {
        if (AbTestManager.getInstance().isEnabled()) {
            ExitDialogConfigBean.RetainActivitiesConfigBean configBean = AbTestManager.getInstance().getRetainActivitiesConfig();
            // Any failure, such as a null config, is only logged; values set before the throw
            // stay, and the rest keep the layout's own content.
            try {
                Glide.with(getContext()).load(configBean.getImgUrl()).into(ivHeadIcon);
                tvTitle.setText(configBean.getJumpTitle());
                jumpTitle = configBean.getJumpTitle();
                tvContent.setText(configBean.getJumpContent());
                jumpUrl = configBean.getJumpUrl();
                setCanceledOnTouchOutside(false);
                // With outside touch blocked, the close button is the timed way out:
                // showCloseButton runs after this 3000 delay.
                DelayHandler.runDelayed(this::showCloseButton, 3000);
            } catch (Exception e) {
                DebugLog.logError(StringCipher.decode(""), StringCipher.decode("") + e.toString());
            }
        }
    }

    /**
     * 加载dialog广告
     */
    private void loadAd() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(adContainer);
        // The context is cast to Activity here and again in onAdLoaded, so any other kind of
        // context throws a ClassCastException.
        adWorker = new AdWorkerExt((Activity) mContext, new SceneAdRequest(StringCipher.decode("")), params, new SimpleAdListenerExt() {
            @Override
            public void onAdLoaded() {
                // dismiss destroys and nulls adWorker, so an ad that finishes loading after
                // dismissal is not shown.
                if (adWorker != null) {
                    adContainer.setBackgroundResource(R.drawable.bg_exit_app_dialog_ad);
                    adWorker.show((Activity) mContext);
                }
            }
        });
        adWorker.load();
    }

    private void showCloseButton() {
        btnClose.setVisibility(View.VISIBLE);
    }

    private void setWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindow();
    }

    @SensorsDataInstrumented
    private void onReceiveClick(View v) {//领取奖励
        if (AbTestManager.getInstance().isEnabled()) {
            // The config URL is opened only when the A/B switch is on; otherwise an ARouter route
            // is opened with an int extra of 0.
            SceneAdSdkHelper.openJumpUrl(getContext(), jumpUrl);
        } else {
            ARouter.getInstance().build(StringCipher.decode(""))
                    .withInt(StringCipher.decode(""), 0)
                    .navigation();
        }
        trackExit(StringCipher.decode(""));
        exitHandled = true;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {//取消领取
        trackExit(StringCipher.decode(""));
        exitHandled = true;
        cancelFlag = true;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {//点击关闭
        trackExit(StringCipher.decode(""));
        exitHandled = true;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (null != adWorker) {
            adWorker.destroy();
            adWorker = null;
        }
        if (null != dismissListener) {
            // Cleared after the call so a second dismiss does not notify the listener again.
            dismissListener.onDismiss(cancelFlag);
            dismissListener = null;
        }
        // A back press goes through cancel to dismiss with exitHandled still false, so it gets the
        // fallback exit report.
        if (!exitHandled) {
            trackExit(StringCipher.decode(""));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void trackExit(String type) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringCipher.decode(""), type);
            // A JSONException skips any remaining puts, but the event is still sent with whatever
            // was already added.
            obj.put(StringCipher.decode(""), jumpTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsEventTracker.sendEvent(StringCipher.decode(""), obj);
    }

    /**
     * 设置dialog消失回调事件
     *
     * @param dismissListener dialog消失回调事件
     */
    public void setDismissListener(ExitDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
