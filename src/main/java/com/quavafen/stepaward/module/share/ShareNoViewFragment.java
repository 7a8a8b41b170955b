/*
 * Runs a WeChat share with no UI of its own as soon as it attaches, and finishes its host activity
 * once the share reaches any outcome. weChatShare passes the JSON form of shareContent to
 * ShareManager. The share listener moves shareStatus from INIT to START in onStart, and to
 * HAS_RESULT on result, error or cancel, posting a ShareEvent with a different type for each. If
 * the user returns while the status is still START, onResume finishes the activity. backToApp
 * posts a type -2 event, which onReceiveShareEvent consumes by finishing. EventBus registration
 * lasts from onAttach to onDetach.
 */
package com.quavafen.stepaward.module.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.event.ShareEvent;
import com.quavafen.stepaward.business.share.ShareBean;
import com.quavafen.stepaward.business.share.ShareManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AppStateHelper;
import unnamed.ShareLifecycleCallback;

public class ShareNoViewFragment extends Fragment implements ShareLifecycleCallback, AppStateHelper.AppStateListener {

    public static final String TAG = StringCipher.decode("");

    /**
     * shareStatus only moves forward. It stays INIT until onStart sets START, then becomes
     * HAS_RESULT once onResult, onError or onCancel runs.
     */
    private static final int SHARE_STATUS_INIT = 0;
    private static final int SHARE_STATUS_START = 1;
    private static final int SHARE_STATUS_HAS_RESULT = 2;
    private int shareStatus = SHARE_STATUS_INIT;

    private ShareBean shareContent;

    /**
     * True while a share has started but none of onResult, onError or onCancel has run yet.
     */
    private boolean isMultiWechatSelectCancel() {
        return shareStatus == SHARE_STATUS_START;
    }

    /**
     * The Bundle set as arguments stays empty. shareBean is kept only in the field, so it is not
     * part of what the system restores when it recreates the fragment.
     */
    public static ShareNoViewFragment newInstance(ShareBean shareBean) {
        ShareNoViewFragment fragment = new ShareNoViewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.shareContent = shareBean;
        return fragment;
    }

    @Override
    public void shareSuccess() {
        Toast.makeText(getContext(), StringCipher.decode(""), Toast.LENGTH_SHORT).show();
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * Unlike shareSuccess, this sets no result before finishing, so the activity's caller receives
     * the default RESULT_CANCELED.
     */
    @Override
    public void shareFail(String message) {
        Toast.makeText(getContext(), StringCipher.decode(""), Toast.LENGTH_SHORT).show();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {

    }

    @Override
    public void leaveApp(Activity activity) {

    }

    /**
     * Posts type -2 whenever no outcome callback has run, whether the status is INIT or START.
     * onReceiveShareEvent turns that event into finishing the host activity.
     */
    @Override
    public void backToApp(Activity activity) {
        if (shareStatus != SHARE_STATUS_HAS_RESULT) {
            EventBus.getDefault().post(new ShareEvent(-2));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * The share starts here, before this fragment registers with EventBus, so the type 22 event
     * that weChatShare posts when WeChat is missing never reaches onReceiveShareEvent. The
     * isRegistered guard avoids the exception EventBus throws when the same subscriber registers
     * twice.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        LogUtils.logi(TAG, StringCipher.decode("") + shareContent);

        weChatShare();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        LogUtils.logd(TAG, StringCipher.decode(""));

        // share was started but no result came back before returning
        if (isMultiWechatSelectCancel()) {
            LogUtils.logd(TAG, StringCipher.decode(""));
            // Finishing here leaves shareStatus at START, so this path posts no outcome event.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        LogUtils.logd(TAG, StringCipher.decode(""));
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering matches the registration in onAttach, so events stop reaching a fragment
        // whose getActivity() would return null.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Uses EventBus's default posting thread mode, which is the mode that allows
     * cancelEventDelivery below. Only type -2 is acted on, and only while the fragment is attached
     * to an activity.
     */
    @Subscribe
    public void onReceiveShareEvent(ShareEvent event) {
        LogUtils.logd(TAG, StringCipher.decode("") + event.getType());
        if (event.getType() == -2 && getActivity() != null) {
            // This keeps the -2 event from reaching subscribers of lower priority.
            EventBus.getDefault().cancelEventDelivery(event);
            LogUtils.logd(TAG, StringCipher.decode(""));
            getActivity().finish();
        }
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

    private void weChatShare() {
        // When UMShareAPI reports that WeChat is not installed, the share is never attempted and
        // shareStatus stays INIT.
        if (!UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort(R.string.toast_platform_not_install);
            //通知界面关闭
            if (getActivity() != null) {
                getActivity().finish();
            }
            // Type 22 is the only event posted on this path.
            EventBus.getDefault().post(new ShareEvent(22));
            return;
        }
        // Each callback checks getActivity() before finishing, since the fragment may already be
        // detached when the SDK calls back.
        ShareManager.getInstance().setShareContent(JSON.toJSONString(shareContent)).share(getActivity(), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") );
                // onResume reads START to finish the activity if the user comes back before any
                // outcome arrives.
                shareStatus = SHARE_STATUS_START;
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") );
                // Each outcome posts its own event type (3 here, 2 on error, -1 on cancel) and
                // then sets HAS_RESULT, which stops backToApp from posting -2 afterwards.
                EventBus.getDefault().post(new ShareEvent(3));

                shareStatus = SHARE_STATUS_HAS_RESULT;
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") );
                // This is the same type 2 that ShareActivity posts on back press.
                EventBus.getDefault().post(new ShareEvent(2));
                shareStatus = SHARE_STATUS_HAS_RESULT;
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""));
                // A cancel posts -1. That differs from the -2 that backToApp posts when no
                // callback has run.
                EventBus.getDefault().post(new ShareEvent(-1));
                shareStatus = SHARE_STATUS_HAS_RESULT;
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

}
