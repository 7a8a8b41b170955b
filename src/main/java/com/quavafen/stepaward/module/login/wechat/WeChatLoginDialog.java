/*
 * Shows WeChat login as a full-screen dialog. onCreate clears the window background, fills the
 * screen, inflates the layout and starts two Lottie animations. It then registers a
 * WxLoginEventReceiver that calls back into this dialog through LoginCallback. Tapping the main
 * animation opens a WxLoginConfirmDialog whose confirm routes to the login screen;
 * showRetainDialog offers the same route or dismissal. Every dismissal runs onDismiss, which
 * closes the latest retain dialog if it is showing and unregisters the receiver.
 */
package com.quavafen.stepaward.module.login.wechat;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.stepaward.R;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * @说明: 用于微信登录 C方案的 弹窗
 *
 */
public class WeChatLoginDialog extends AlertDialog implements LoginCallback, DialogInterface.OnDismissListener {

    private LottieAnimationView fingerAnimView;
    private LottieAnimationView lottieAnimationView;
    private WxLoginEventReceiver wxLoginEventDispatcher;
    /**
     * Kept only so that onDismiss can close it; each showRetainDialog call replaces it.
     */
    private WxLoginRetainDialog retainDialog;

    /**
     * Used to build the child dialogs, the toast and the event receiver.
     */
    private Context mContext;


    public WeChatLoginDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    protected WeChatLoginDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.LoginDialog);
        this.mContext = context;
    }

    protected WeChatLoginDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Must run after setContentView: findViewById searches the inflated layout, and the calls
     * below would throw on null views.
     */
    private void initAnima() {
        fingerAnimView = findViewById(R.id.finger_anim);
        lottieAnimationView = findViewById(R.id.lottie_anim);
        initAnimation();
        lottieAnimationView.setOnClickListener(v -> {
            WxLoginStatReporter.reportRetainShown();
            WxLoginConfirmDialog wxLoginConfirmDialog = new WxLoginConfirmDialog(mContext);
            // Confirming records a stat, routes to the login screen and dismisses only the confirm
            // dialog; this dialog stays open.
            wxLoginConfirmDialog.setOnConfirmListener(v1 -> {
                WxLoginStatReporter.reportLoginCancel();
                jumpWxLogin();
                wxLoginConfirmDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            wxLoginConfirmDialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initAnimation() {
        lottieAnimationView.setAnimation(StringCipher.decode(""));
        lottieAnimationView.playAnimation();
        fingerAnimView.setAnimation(StringCipher.decode(""));
        fingerAnimView.playAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a window is present, it is made transparent, bottom-anchored and full-screen with
        // no decor padding, so the layout covers the whole screen.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(null);
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(params);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        setContentView(R.layout.layout_wechat_login_type_c);

        // The dialog listens to its own dismissal, so finishLogin, the retain dialog's cancel and
        // any other dismissal all reach onDismiss.
        setOnDismissListener(this);
        setCanceledOnTouchOutside(false);
        initAnima();

        // Paired with unregisterFromEvents in onDismiss; this dialog is the LoginCallback that
        // receives finishLogin and showRetainDialog.
        wxLoginEventDispatcher = new WxLoginEventReceiver(mContext, this);
        wxLoginEventDispatcher.registerForEvents();
        WxLoginStatReporter.reportWxLoginRequest();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (retainDialog != null && retainDialog.isShowing()) {
            retainDialog.dismiss();
        }
        // Requires onCreate to have run first, because the receiver is created there.
        wxLoginEventDispatcher.unregisterFromEvents();
    }

    @Override
    public void finishLogin() {
        dismiss();
    }

    @Override
    public void showRetainDialog() {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
        // A new retain dialog is built on each call. Its cancel dismisses this dialog, which also
        // closes the retain dialog; its confirm routes to login and leaves both open.
        retainDialog = new WxLoginRetainDialog(mContext);
        retainDialog.setRetainListener(new WxLoginRetainDialog.RetainListener() {
            @Override
            public void onCancelled() {
                dismiss();
            }

            @Override
            public void onConfirmed() {
                jumpWxLogin();
            }
        });
        retainDialog.show();
    }

    private void jumpWxLogin() {
        // Routes with an int extra of 2 and a string extra; both the confirm dialog and the retain
        // dialog use this route.
        ARouter.getInstance()
                .build(StringCipher.decode(""))
                .withInt(StringCipher.decode(""), 2)
                .withString(StringCipher.decode(""), StringCipher.decode(""))
                .navigation();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the back key never dismisses the dialog; it only shows a toast
        // and records a stat.
        Toast.makeText(mContext, StringCipher.decode(""), Toast.LENGTH_SHORT).show();
        WxLoginStatReporter.reportRetainExit();
    }

}
