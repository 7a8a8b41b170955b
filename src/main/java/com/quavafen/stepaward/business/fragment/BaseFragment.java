/*
 * Abstract base fragment that keeps lifecycle flags and reports page analytics for its subclasses.
 * onCreate reads the title and url from the arguments and registers with the default EventBus if
 * IsUseEventBus says so, and onDestroy marks the fragment destroyed and unregisters. onResume and
 * onPause toggle isPause, report page start and end to MobclickAgent under TAG, and forward to
 * FragmentTrackHelper, which reads getScreenUrl and getTrackProperties through ScreenAutoTracker.
 * Tab selection is held in hasSelect by the selection callbacks, and tryInit runs the subclass's
 * firstInit once, and only while the fragment is not destroyed.
 */
package com.quavafen.stepaward.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.stepaward.business.activity.ActivityStackManager;
import com.umeng.analytics.MobclickAgent;
import com.zensaza.app.StringCipher;
import com.obraren.tool.bucket.BucketInitializer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目用到的，或者说所有fragment的一层封装，便于在多个fragment之间共享以及管理
 * 主要用于统计，判定页面是否被选中
 */
public abstract class BaseFragment extends Fragment implements ScreenAutoTracker {
    /**
     * TAG is the runtime class name, so each subclass reports its own page name to MobclickAgent
     * rather than this base class name.
     */
    protected String TAG = getClass().getName();
    protected boolean isFistPage = false;

    /**
     * The default of false is what IsUseEventBus returns unless a subclass overrides it; onCreate
     * and onDestroy both consult that method, so it must give the same answer at both points for
     * registration and unregistration to pair up.
     */
    private boolean useEventBus = false;

    String mUrl;
    String mTitle;

    /**
     * Runs from onCreate. With no arguments both fields stay null, and getScreenUrl then appends
     * neither of them.
     */
    private void loadArguments() {

        if (getArguments() != null) {
            mTitle = getArguments().getString(StringCipher.decode(""));
            mUrl = getArguments().getString(StringCipher.decode(""));
        }
    }


    protected boolean IsUseEventBus() {
        return useEventBus;
    }

    protected boolean hasInit = false;
    /*tab是否被选中*/
    protected boolean hasSelect = false;
    protected boolean isPause = false;
    protected boolean isDestroy = false;

    /**
     * Returns null before onCreateView has produced a view or after the view is gone, so callers
     * must check the result.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        if (getView() != null) {
            return getView().findViewById(id);
        }
        return null;
    }

    @Override
    public String getScreenUrl() {

        // Builds a fixed prefix around the bucket config path segment, then appends mUrl if it is
        // non-empty, otherwise mTitle; with both empty only the prefix is returned.
        String url = StringCipher.decode("") + BucketInitializer.getConfig().getPathSegment() + StringCipher.decode("");
        if (!TextUtils.isEmpty(mUrl)) {
            url += String.format(StringCipher.decode(""), mUrl);
        } else if (!TextUtils.isEmpty(mTitle)) {
            url += String.format(StringCipher.decode(""), mTitle);
        }

        return url;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public JSONObject getTrackProperties() {
        // Any exception while building the object yields null instead of propagating into the
        // tracking callback.
        try {
            JSONObject referJson = new JSONObject();
            referJson.put(StringCipher.decode(""), mTitle)
                    .put(StringCipher.decode(""), ActivityStackManager.getInstance().getCurrentPageName());
            return referJson;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean hasInit() {
        return hasInit;
    }

    public boolean hasSelect() {
        return hasSelect;
    }

    public boolean isDestroy() {
        return isDestroy;
    }

    public void isFistPage(boolean isFistPage) {
        this.isFistPage = isFistPage;
    }

    public boolean isPause() {
        return isPause;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
        if (IsUseEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Set first so that a tryInit call arriving during or after teardown skips firstInit.
        isDestroy = true;
        try {
            JSONObject destroyJson = new JSONObject();
            destroyJson.put(StringCipher.decode(""), getScreenUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unregisters only when onCreate registered, which keeps EventBus from holding a destroyed
        // fragment.
        if (IsUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    public void onNewIntent(Intent intent) {

    }

    public void onPageScrollStateChanged(int state, int position) {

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
        // isPause is cleared again by onResume, so it reflects only the most recent of the two
        // callbacks.
        isPause = true;
        MobclickAgent.onPageEnd(TAG);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    public void onReselected() {

    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        isPause = false;
        MobclickAgent.onPageStart(TAG);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /*tab被选中*/
    public void onSelected() {
        hasSelect = true;
    }

    /*tab取消选中*/
    public void onUnSelected() {
        hasSelect = false;
    }

    /**
     * Has the same effect as onSelected: hasSelect becomes true.
     */
    public void onViewPageChange() {
        hasSelect = true;
    }

    public void setHasSelect(boolean hasSelect) {

        this.hasSelect = hasSelect;
    }

    public void setSubTab(int tabIndex) {
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


	/**
	 * hasInit is set only after firstInit returns, so if firstInit throws, the flag stays false
	 * and a later tryInit runs it again.
	 */
	public void tryInit() {
        if (!hasInit && !isDestroy) {
            firstInit();
            hasInit = true;
        }
    }

    /**
     * Default lets the host finish; subclasses return false to block it.
     */
    public boolean isCanFinish() {
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * 第一次初始化，只运行一次。
     */
    public abstract void firstInit();

    /**
     * 处理返回事件
     *
     * @return 处理了，返回true。
     */
    public abstract boolean onBackPressed();

    public void finishLaunchInit() {

    }
}
