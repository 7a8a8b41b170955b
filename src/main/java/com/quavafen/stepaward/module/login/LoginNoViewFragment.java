/*
 * Runs a WeChat authorization login without any UI of its own. Attaching the fragment builds a
 * LoginPresenter from the arguments, schedules a one-second fallback that calls weChatLogin again,
 * and starts the first attempt right away. The share SDK's auth listener passes the profile fields
 * to LoginPresenter.loginByWechat and posts LoginEvent codes on EventBus. The presenter reports
 * back through the LoginView callbacks, which close the host activity. loginStatus is shared by
 * the listener and onResume: if the user returns after authorization started but before any
 * result, the activity closes. onDetach cancels the fallback, destroys the presenter and
 * unregisters from EventBus.
 */
package com.quavafen.stepaward.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.event.LoginEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.utils.Logger;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.DelayHandler;
import unnamed.LoginView;

/**
 * @说明: 不带UI的授权登录类
 */
public class LoginNoViewFragment extends Fragment implements LoginView {

    /**
     * Created in onAttach with this fragment as its LoginView, and destroyed in onDetach; it is
     * null before the first attach.
     */
    private LoginPresenter loginPresenter;
    // 登录状态 初始化
    private static final int LOGIN_STATUS_INIT = 0;
    // 登录状态 登录开始
    private static final int LOGIN_STATUS_START = LOGIN_STATUS_INIT + 1;
    // 登录状态 登录结果
    private static final int LOGIN_STATUS_HAS_RESULT = LOGIN_STATUS_START + 1;
    /**
     * Moves from INIT to START in the listener's onStart, and to HAS_RESULT on complete, error or
     * cancel; nothing shown resets it to INIT.
     */
    private int loginStatus = LOGIN_STATUS_INIT;

    /**
     * Kept as one Runnable object so that every DelayHandler.cancel call passes the same instance
     * that onAttach posted.
     */
    private final Runnable noUMCallbackRunnable = () -> noUMCallback();

    /**
     * 是否处于多微信选择 && 用户手动退出
     * @return  true 多微信选择 && 用户手动退出
     */
    private boolean isMultiWechatSelectCancel() {
        // True only after onStart and before any result callback, so onResume treats a return to
        // the screen in that window as the user backing out.
        return loginStatus == LOGIN_STATUS_START;
    }

    /**
     * Packs the auto-login flag and source tag into the arguments Bundle that onAttach reads back;
     * arguments survive fragment recreation, unlike constructor fields.
     */
    public static LoginNoViewFragment newInstance(boolean isAutoLogin, String sourceTag) {
        LoginNoViewFragment loginNoViewFragment = new LoginNoViewFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringCipher.decode(""), isAutoLogin);
        bundle.putString(StringCipher.decode(""), sourceTag);
        loginNoViewFragment.setArguments(bundle);
        return loginNoViewFragment;
    }

    // 未触发友盟回调的时候的兜底策略
    private void noUMCallback() {
        // Runs one second after onAttach unless it was cancelled first by onStart, a result
        // callback, a LoginEvent with code 2 or -1, or onDetach; it starts a second authorization
        // attempt.
        weChatLogin();
    }

    // 微信登录
    private void weChatLogin() {
        // Without the WeChat app installed, the SDK is never called: it shows a toast, closes the
        // host activity and posts LoginEvent code 22.
        if (!UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort(R.string.toast_platform_not_install);
            if (getActivity() != null) {
                getActivity().finish();
            }
            EventBus.getDefault().post(new LoginEvent(22));
            return;
        }

        // Asks the SDK for authorization plus the user's profile; the anonymous listener below
        // receives the outcome on this fragment's behalf.
        UMShareAPI.get(getContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
                // Marks the attempt as in progress; if the fragment resumes while the status is
                // still START, onResume closes the activity.
                loginStatus = LOGIN_STATUS_START;
                // Once the SDK has responded, the fallback must not start a second authorization.
                DelayHandler.cancel(noUMCallbackRunnable);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
                com.orhanobut.logger.Logger.d(data.toString());
                // Each profile field is a map lookup and is null if the key is absent; the values
                // go to the presenter unchanged.
                String openid = data.get(StringCipher.decode(""));
                String avator = data.get(StringCipher.decode(""));
                String nickName = data.get(StringCipher.decode(""));
                String unionId = data.get(StringCipher.decode(""));
                String sex = data.get(StringCipher.decode(""));
                DelayHandler.cancel(noUMCallbackRunnable);
                // The presenter does the app-side login and ends the flow through loginSuccess,
                // loginFail or exitManyUser on this fragment.
                loginPresenter.loginByWechat(avator, openid, unionId, nickName, sex);
                EventBus.getDefault().post(new LoginEvent(21));
                // Set after the presenter call so that a later onResume no longer treats the
                // screen as abandoned.
                loginStatus = LOGIN_STATUS_HAS_RESULT;
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + action);
                // The toast takes its text from the application context, so the lookup does not
                // need this fragment to be attached.
                ToastUtils.showShort(AdCoreHelper.getAppContext().getString(R.string.toast_wechat_withdraw_login_fail));
                DelayHandler.cancel(noUMCallbackRunnable);
                // This fragment is subscribed too, so onReceiveLoginEvent also gets code 2 and
                // cancels the fallback.
                EventBus.getDefault().post(new LoginEvent(2));
                loginStatus = LOGIN_STATUS_HAS_RESULT;
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + action);
                ToastUtils.showShort(AdCoreHelper.getAppContext().getString(R.string.toast_wechat_withdraw_login_fail));
                // Code -1 also reaches onReceiveLoginEvent here, which cancels the fallback a
                // second time; cancelling twice is harmless.
                EventBus.getDefault().post(new LoginEvent(-1));
                loginStatus = LOGIN_STATUS_HAS_RESULT;
                DelayHandler.cancel(noUMCallbackRunnable);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void loginSuccess() {
        if (getActivity() != null) {
            // Reports RESULT_OK to whatever started the host activity, then closes it; does
            // nothing if the fragment is detached.
            Toast.makeText(getActivity(), StringCipher.decode(""), Toast.LENGTH_SHORT).show();
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void loginFail(String msg) {
        if (getActivity() != null) {
            // Closes the host activity without setting a result, so the caller receives the
            // default RESULT_CANCELED.
            Toast.makeText(getActivity(), StringCipher.decode(""), Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }

    @Override
    public void exitManyUser(SelectDeviceBean selectDeviceBean) {
        // Routes to another screen with the SelectDeviceBean as a serializable extra, then closes
        // the host activity.
        ARouter.getInstance().build(StringCipher.decode(""))
                .withSerializable(StringCipher.decode(""), selectDeviceBean)
                .navigation();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK with request code 1001 closes the host activity with RESULT_OK; every
        // result, this one included, still reaches the share SDK below.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

        // The share SDK relies on results being forwarded here to finish the authorization flows
        // it launched.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Defaults for missing arguments: auto-login on and an empty source tag, which is then not
        // passed to the presenter.
        boolean autoLogin = true;
        String sourceTag = "";
        if (getArguments() != null && getArguments().containsKey(StringCipher.decode(""))) {
            autoLogin = getArguments().getBoolean(StringCipher.decode(""), true);
            sourceTag = getArguments().getString(StringCipher.decode(""), "");
        }
        loginPresenter = new LoginPresenter(getContext(), this);
        if (!TextUtils.isEmpty(sourceTag)) {
            loginPresenter.setSourceTag(sourceTag);
        }
        loginPresenter.setAutoLogin(autoLogin);
        // Posted before the first attempt, so if the SDK calls no listener method within 1000 ms,
        // noUMCallback runs weChatLogin again.
        DelayHandler.postDelayed(noUMCallbackRunnable, 1000L);
        weChatLogin();
        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // attach on this instance from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelled first so that a pending fallback cannot call weChatLogin on a detached
        // fragment.
        DelayHandler.cancel(noUMCallbackRunnable);
        if (loginPresenter != null) {
            loginPresenter.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Subscribe
    public void onReceiveLoginEvent(LoginEvent loginEvent) {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + loginEvent.getCode());
        // Codes 2 and -1 are the listener's error and cancel events; either one cancels the
        // pending fallback.
        if (getActivity() != null && (loginEvent.getCode() == 2
                || loginEvent.getCode() == -1)) {
            DelayHandler.cancel(noUMCallbackRunnable);
        }

        // Code -2 stops this event from going on to the remaining subscribers, then closes the
        // host activity.
        if (loginEvent.getCode() == -2 && getActivity() != null) {
            EventBus.getDefault().cancelEventDelivery(loginEvent);
            Logger.info(StringCipher.decode(""), StringCipher.decode(""));
            getActivity().finish();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
        // 多微信选择时用户手动退出，直接结束页面
        if (isMultiWechatSelectCancel()) {
            LogUtils.logw(StringCipher.decode(""), StringCipher.decode(""));
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
