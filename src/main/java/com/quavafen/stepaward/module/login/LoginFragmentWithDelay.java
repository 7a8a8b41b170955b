/*
 * Shows a login screen that signs the user in with WeChat through the Umeng share SDK and hands
 * the returned profile to a LoginPresenter, which reports back through the LoginView callbacks. A
 * caller builds it with newInstance, which stores a delay in the arguments. onViewCreated reads
 * that delay before initView binds the views, wires the listeners, creates the presenter and
 * builds the clickable agreement text. Login starts only when the agreement checkbox is ticked and
 * WeChat is installed. Back, cancel and authorization errors are posted as LoginEvent on EventBus,
 * and on success the host activity finishes with RESULT_OK after the stored delay.
 */
package com.quavafen.stepaward.module.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.event.LoginEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.utils.graphics.StatusBarUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiPaths;
import unnamed.DelayHandler;
import unnamed.LoginView;

public class LoginFragmentWithDelay extends Fragment implements LoginView {

    CheckBox checkBox;

    TextView tvProtocol;

    TextView mTvTitle;

    View statusBar;

    private boolean isChecked = false;
    /**
     * Created in initView and released in onDestroyView, so it exists only while the view does.
     */
    private LoginPresenter loginPresenter;
    /**
     * Passed to DelayHandler.postDelayed in loginSuccess; stays 0 when the arguments lack the key.
     */
    private long delay;

    /**
     * Runs after checkBox is looked up in initView, because the login listener reads it on every
     * click.
     */
    private void initListeners(View view) {
        view.findViewById(R.id.img_back).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
                // Posted with code -1, the same code onCancel uses, and only when an activity was
                // attached.
                EventBus.getDefault().post(new LoginEvent(-1));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.ll_login).setOnClickListener(v -> {
            // The checkbox is tested before the WeChat install check, so an unticked box shows its
            // toast even when WeChat is missing; each early return still records the click for
            // tracking.
            if (checkBox.isChecked() == false) {
                ToastUtils.showShort(StringCipher.decode(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                ToastUtils.showShort(R.string.toast_platform_not_install);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Results of the authorization and profile fetch arrive on this listener, and
            // onActivityResult forwards activity results to UMShareAPI for this flow.
            UMShareAPI.get(getContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // Only the keys are logged, the values hold tokens and ids
                    Logger.d(map.keySet().toString());
                    // Any key absent from the map yields null, which is handed to the presenter
                    // unchanged.
                    String name = map.get(StringCipher.decode(""));
                    String openId = map.get(StringCipher.decode(""));
                    String token = map.get(StringCipher.decode(""));
                    String icon = map.get(StringCipher.decode(""));
                    String gender = map.get(StringCipher.decode(""));

                    // The argument order differs from the read order: openId comes first and token
                    // fourth.
                    loginPresenter.loginByWechat(openId, name, icon, token, gender);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    // onError shows a toast and posts code 2, while onCancel only posts -1 with no
                    // toast.
                    ToastUtils.showShort(getString(R.string.toast_wechat_authorization_fail));
                    EventBus.getDefault().post(new LoginEvent(2));
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    EventBus.getDefault().post(new LoginEvent(-1));
                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 设置协议
     */
    private void initSpan() {
        String name = getString(R.string.app_name);
        // Both link titles are the app name followed by a suffix, and their lengths drive the span
        // offsets below.
        String nameUserAgreement = name + StringCipher.decode("");
        String namePrivacyPolicy = name + StringCipher.decode("");

        // A transparent highlight keeps a tapped link from showing a highlight colour.
        tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder span = new SpannableStringBuilder(String.format(StringCipher.decode(""), nameUserAgreement, namePrivacyPolicy));
        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                // Opens a routed page whose title is built from the app name and whose URL is the
                // user-agreement path from ApiPaths.
                ARouter.getInstance().build(StringCipher.decode(""))
                        .withString(StringCipher.decode(""), String.format(StringCipher.decode(""), name))
                        .withString(StringCipher.decode(""), ApiPaths.USER_AGREEMENT_URL)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Link text gets a fixed colour and loses its underline and shadow, so it stands
                // out from the sentence only by colour.
                ds.setColor(Color.parseColor(StringCipher.decode("")));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // The first link begins after the first 13 characters of the formatted text; with a
        // 10-character nameUserAgreement it covers indices 13 to 23. The offsets hold only while
        // the format string puts exactly 13 characters before the first title.
        span.setSpan(userAgreement, 13, 13 + nameUserAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                ARouter.getInstance().build(StringCipher.decode(""))
                        .withString(StringCipher.decode(""), String.format(StringCipher.decode(""), name))
                        .withString(StringCipher.decode(""), ApiPaths.PRIVACY_POLICY_URL)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor(StringCipher.decode("")));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // The second link starts 3 characters after the first ends and stops one short of the
        // text's end, so the last character stays plain; in the 10-character example it begins at
        // index 26.
        span.setSpan(privacyPolicy, 13 + nameUserAgreement.length() + 3, span.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(span);
        // LinkMovementMethod delivers taps to the ClickableSpan onClick handlers; without it the
        // links are drawn but do not respond.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void initView(View view) {
        tvProtocol = (TextView) view.findViewById(R.id.tv_protocol);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        statusBar = view.findViewById(R.id.fade_status_bar);
        initListeners(view);
        this.mTvTitle.setText(StringCipher.decode(""));


        // The listeners above touch the presenter only inside the WeChat callback, which cannot
        // run before this assignment.
        loginPresenter = new LoginPresenter(getContext(), this);
        // The status bar view is optional in the layout; when it is absent, status bar setup is
        // skipped entirely.
        if (statusBar != null) {
            StatusBarUtils.setupStatusBarView(getContext(), statusBar);
            StatusBarUtils.setupStatusBar(getActivity());
        }
        initSpan();
    }

    @Override
    public void exitManyUser(SelectDeviceBean selectDeviceBean) {
        // Opens a routed page with selectDeviceBean as a serializable extra, then finishes the
        // host activity.
        ARouter.getInstance().build(StringCipher.decode(""))
                .withSerializable(StringCipher.decode(""), selectDeviceBean)
                .navigation();
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter together with the view; initView creates a new one if the view is
        // rebuilt.
        loginPresenter.destroy();
    }

    @Override
    public void loginSuccess() {
        // Finishing is deferred by delay, and the null check covers the fragment being detached
        // before the runnable runs.
        DelayHandler.postDelayed(() -> {
            if (getActivity() == null) {
                return;
            }
            Toast.makeText(getContext(), StringCipher.decode(""), Toast.LENGTH_SHORT).show();
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }, delay);

    }

    @Override
    public void loginFail(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A RESULT_OK result for request 1001 also closes this screen with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is still passed to UMShareAPI, including one that has just finished the
        // activity.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps delay in the arguments so it survives fragment recreation; onViewCreated reads it
     * back.
     */
    public static LoginFragmentWithDelay newInstance(long delay) {
        LoginFragmentWithDelay fragmentWithDelay = new LoginFragmentWithDelay();
        Bundle bundle = new Bundle();
        bundle.putLong(StringCipher.decode(""), delay);
        fragmentWithDelay.setArguments(bundle);
        return fragmentWithDelay;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initView so loginSuccess sees it; without the key, delay keeps its default
        // of 0.
        if (getArguments() != null) {
            if (getArguments().containsKey(StringCipher.decode(""))) {
                delay = getArguments().getLong(StringCipher.decode(""), 0L);
            }
        }
        initView(view);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * This override and the ones below only add Sensors Data page tracking after the superclass
     * call.
     */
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
