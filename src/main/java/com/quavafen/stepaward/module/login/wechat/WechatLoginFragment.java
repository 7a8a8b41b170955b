/*
 * Shows the same WeChat login screen as WeChatLoginDialog, as a fragment hosted by
 * WechatLoginActivity, which passes WxLoginEventReceiver callbacks to it through LoginCallback.
 * The view inflates the shared layout and starts two Lottie animations. Tapping the main animation
 * opens a WxLoginConfirmDialog whose confirm routes to the login screen. showRetainDialog offers
 * that route again or finishes the host activity, and the main animation is cancelled when the
 * view is destroyed.
 */
package com.quavafen.stepaward.module.login.wechat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.stepaward.R;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * @说明: 用于微信登录方案C的界面 Fragment
 *
 */
public class WechatLoginFragment extends Fragment implements LoginCallback {

    /**
     * Both animation views are assigned in onViewCreated and are null until the view exists.
     */
    private LottieAnimationView fingerAnimView;
    private LottieAnimationView lottieAnimationView;

    public WechatLoginFragment() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the main animation so it does not keep running after the view is torn down.
        lottieAnimationView.cancelAnimation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_wechat_login_type_c, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fingerAnimView = view.findViewById(R.id.finger_anim);
        lottieAnimationView = view.findViewById(R.id.lottie_anim);
        // Runs after both lookups, since initAnimation uses both fields.
        initAnimation();
        lottieAnimationView.setOnClickListener(v -> {
            WxLoginStatReporter.reportRetainShown();
            WxLoginConfirmDialog dialog = new WxLoginConfirmDialog(view.getContext());
            // Confirming records a stat, routes to the login screen and dismisses only the confirm
            // dialog.
            dialog.setOnConfirmListener(v1 -> {
                WxLoginStatReporter.reportLoginCancel();
                jumpWxLogin();
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            dialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Passes view creation to FragmentTrackHelper; the @SensorsDataInstrumented overrides
        // below likewise call super and then report each lifecycle change for page analytics.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    private void initAnimation() {
        lottieAnimationView.setAnimation(StringCipher.decode(""));
        lottieAnimationView.playAnimation();
        fingerAnimView.setAnimation(StringCipher.decode(""));
        fingerAnimView.playAnimation();
    }


    @Override
    public void finishLogin() {

    }

    @Override
    public void showRetainDialog() {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
        // A new retain dialog is built on every call with no reference kept. Its cancel finishes
        // the host activity, and its confirm routes to the login screen again.
        WxLoginRetainDialog retainDialog = new WxLoginRetainDialog(getContext());
        retainDialog.setRetainListener(new WxLoginRetainDialog.RetainListener() {
            @Override
            public void onCancelled() {
                getActivity().finish();
            }

            @Override
            public void onConfirmed() {
                jumpWxLogin();
            }
        });
        retainDialog.show();
    }


    private void jumpWxLogin() {
        // Uses the same route and extras as the dialog version: an int extra of 2 and a string
        // extra.
        ARouter.getInstance()
                .build(StringCipher.decode(""))
                .withInt(StringCipher.decode(""), 2)
                .withString(StringCipher.decode(""), StringCipher.decode(""))
                .navigation();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
