/*
 * A profile screen that shows login state and a message-push switch and routes row taps to other
 * pages. initView runs from onViewCreated: it looks up the views, shows the switch as stored in
 * preferences, and makes this fragment the click listener for every row. refreshLoginStatus runs
 * on each onResume and after logout, choosing between nickname plus avatar and the login button by
 * whether a token exists. onClick sends each tapped row to an ARouter route or a local action.
 */
package com.quavafen.stepaward.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.drawable.ImageLoader;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.business.utils.SpHelper;
import com.quavafen.stepaward.business.view.RoundImageView;
import com.zensaza.app.StringCipher;
import com.obraren.tool.network.ApiRequestFactory;

import unnamed.ApiPaths;
import unnamed.UserManager;

public class DayMineFragment extends BaseFragment implements View.OnClickListener {

    private RoundImageView mAvatarIv;
    private TextView mLoginBtnTv;
    private TextView mNickNameTv;
    private ImageView mIvMessagePush;

    /**
     * In-memory copy of the stored push preference. It is read in initView and written back on
     * each toggle so the two stay equal.
     */
    private boolean mIsMessagePushOn;

    private void initView() {
        mAvatarIv = (RoundImageView) findViewById(R.id.avatarIv);
        mLoginBtnTv = (TextView) findViewById(R.id.login_btn_tv);
        mNickNameTv = (TextView) findViewById(R.id.nickNameTv);
        mIvMessagePush = (ImageView) findViewById(R.id.iv_message_push);

        // Defaults to off when nothing has been stored yet.
        mIsMessagePushOn = SpHelper.getBoolean(StringCipher.decode(""), false);
        int resId = mIsMessagePushOn ? R.mipmap.icon_switch_btn_on : R.mipmap.icon_switch_btn_off;
        mIvMessagePush.setImageResource(resId);

        mLoginBtnTv.setOnClickListener(this);
        mAvatarIv.setOnClickListener(this);
        mIvMessagePush.setOnClickListener(this);
        findViewById(R.id.ll_health_answer).setOnClickListener(this);
        findViewById(R.id.ll_user_agreement).setOnClickListener(this);
        findViewById(R.id.ll_privacy_policy).setOnClickListener(this);
        findViewById(R.id.ll_follow_us).setOnClickListener(this);
        findViewById(R.id.ll_logout).setOnClickListener(this);
    }

    /**
     * An empty or null token counts as logged out. The else branch also resets the avatar, so a
     * previous user's image does not stay after logout.
     */
    private void refreshLoginStatus() {
        String token = UserManager.getToken();
        if (!TextUtils.isEmpty(token)) {
            mNickNameTv.setText(UserManager.getNickName());
            ImageLoader.loadImage(getContext(), mAvatarIv, UserManager.getAvatarUrl());
            mNickNameTv.setVisibility(View.VISIBLE);
            mLoginBtnTv.setVisibility(View.GONE);
        } else {
            mNickNameTv.setVisibility(View.GONE);
            mLoginBtnTv.setVisibility(View.VISIBLE);
            mAvatarIv.setImageResource(R.drawable.drop_avatar);
        }
    }

    @Override
    public void firstInit() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // This is a separate if, not part of the chain below. Avatar and login taps navigate here,
        // match none of the later ids, and only reach the tracking call.
        if (v.getId() == R.id.avatarIv || v.getId() == R.id.login_btn_tv) {
            ARouter.getInstance().build(StringCipher.decode("")).navigation();
        }
        if (v.getId() == R.id.ll_health_answer) {
            // The feedback page is opened with a title from resources and a URL built by
            // ApiRequestFactory.
            String url = ApiRequestFactory.buildUrl(StringCipher.decode(""));
            ARouter.getInstance().build(StringCipher.decode(""))
                    .withString(StringCipher.decode(""), getString(R.string.setting_feedback))
                    .withString(StringCipher.decode(""), url).navigation();
        } else if (v.getId() == R.id.ll_user_agreement) {
            ARouter.getInstance().build(StringCipher.decode(""))
                    .withString(StringCipher.decode(""), String.format(StringCipher.decode(""), getString(R.string.app_name)))
                    .withString(StringCipher.decode(""), ApiPaths.USER_AGREEMENT).navigation();
        } else if (v.getId() == R.id.ll_privacy_policy) {
            ARouter.getInstance().build(StringCipher.decode(""))
                    .withString(StringCipher.decode(""), String.format(StringCipher.decode(""), getString(R.string.app_name)))
                    .withString(StringCipher.decode(""), ApiPaths.PRIVACY_POLICY).navigation();
        } else if (v.getId() == R.id.ll_follow_us) {
            ARouter.getInstance().build(StringCipher.decode("")).navigation();
        } else if (v.getId() == R.id.ll_logout) {
            UserManager.logout();
            // Refreshes right away so the view switches to the login button without waiting for
            // the next onResume.
            refreshLoginStatus();
            ToastUtils.showShort(StringCipher.decode(""));
        } else if (v.getId() == R.id.iv_message_push) {
            mIsMessagePushOn = !mIsMessagePushOn;
            int resId = mIsMessagePushOn ? R.mipmap.icon_switch_btn_on : R.mipmap.icon_switch_btn_off;
            mIvMessagePush.setImageResource(resId);
            // Persisted on every toggle, so the state survives the fragment being recreated.
            SpHelper.putBoolean(StringCipher.decode(""), mIsMessagePushOn);
        }
        // Runs for every click, including ones that match no branch above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_day_mine, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here picks up a login finished on the page opened from the avatar or login
        // button once the user returns.
        refreshLoginStatus();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the inflated layout, so it runs after onCreateView has returned the view.
        initView();
    }
}
