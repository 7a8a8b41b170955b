/*
 * Base for app screens. onCreate injects routed arguments, optionally applies the subclass layout
 * and a translucent status bar, and registers with EventBus on request, then calls initView and
 * initData. Visible time accumulates between onResume and onPause, and onDestroy reports the
 * screen URL, the title and that time as one tracking event. As a ScreenAutoTracker it supplies a
 * screen URL built from the intent's URL or title. It also forwards activity results to every
 * attached fragment.
 */
package com.quavafen.stepaward.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.umeng.analytics.MobclickAgent;
import com.zensaza.app.StringCipher;
import com.obraren.tool.bucket.BucketInitializer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityRecorder;
import unnamed.ClockHelper;
import unnamed.NumberUtils;
import unnamed.SensorsEventTracker;
import unnamed.StatusBarUtils;

public abstract class BaseActivity extends AppCompatActivity implements ScreenAutoTracker {
    protected Activity mActivity;
    String mTitle;
    String mSourceTitle;
    String mUrl;
    /**
     * Activity 销毁标记
     */
    protected boolean isDestroy;
    protected boolean isPause;
    private boolean hasContentView = true;
    /**
     * Milliseconds the screen has been resumed, summed over every resume and pause pair.
     */
    private long mTotalTime;
    /**
     * Start of the current resumed span. It is set to -1 once onPause has counted that span, and
     * it holds 0 before the first onResume.
     */
    private long mLastResumeTime;
    private boolean useEventBus;

    protected abstract void initView();

    /**
     * 是否启用EventBus
     */
    protected boolean IsUseEventBus() {
        // Subclasses override this to opt in. It must return the same value in onCreate and
        // onDestroy so that register and unregister stay paired.
        return useEventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Fills annotated fields from the routing extras before the layout and initView use them.
        ARouter.getInstance().inject(this);
        if (isPendingTransition()) overridePendingTransition(0, 0);
        if (getHasContentView())
            setContentView(getContentViewId());
        if (isNeedTranslateBar()) {
            StatusBarUtils.setTranslucent(this, false);
        }
        if (IsUseEventBus())
            EventBus.getDefault().register(this);
        // initView runs before initData, so mTitle and mUrl are still unset while views are built.
        initView();
        initData();
        mSourceTitle = ActivityStackManager.getInstance().getCurrentPageName();


    }

    private void initData() {
        Intent intent = getIntent();
        // Without extras, mTitle and mUrl stay null and the title is left unchanged.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            mTitle = bundle.getString(StringCipher.decode(""));
            mUrl = bundle.getString(StringCipher.decode(""));
            setTitle(mTitle);
        }
        if (this.getClass().equals(StringCipher.decode(""))) {
            mTitle = StringCipher.decode("");
            setTitle(mTitle);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Repeated after finish so the closing transition is also suppressed when a subclass opts
        // in.
        if (isPendingTransition()) overridePendingTransition(0, 0);
    }

    /**
     * 返回true时关闭页面切换动画
     */
    protected boolean isPendingTransition() {
        return false;
    }

    @Override
    public String getScreenUrl() {
        String url = StringCipher.decode("");
        url += BucketInitializer.getConfig().getBaseUrl() + StringCipher.decode("");
        // The URL extra takes priority, and the title is appended only when no URL was passed.
        // With neither one, only the prefix and base part are returned.
        if (!TextUtils.isEmpty(mUrl)) {
            url += String.format(StringCipher.decode(""), mUrl);
        } else if (!TextUtils.isEmpty(mTitle)) {
            url += String.format(StringCipher.decode(""), mTitle);
        }
        return url;
    }

    @Override
    public JSONObject getTrackProperties() {
        try {
            JSONObject properties = new JSONObject();
            String title = ActivityStackManager.getInstance().getCurrentPageName();
            properties.put(StringCipher.decode(""), title);
            return properties;
        } catch (Exception e) {

        }
        // Any failure while building the properties yields null instead of an exception.
        return null;
    }

    @Override
    protected void onDestroy() {
        isDestroy = true;
        try {
            JSONObject jsonObject = new JSONObject();
            // Sent before the time bookkeeping below, so the reported view time is whatever
            // onPause has already accumulated.
            jsonObject.put(StringCipher.decode(""), getScreenUrl());
            jsonObject.put(StringCipher.decode(""), mTitle);
            jsonObject.put(StringCipher.decode(""), getViewTimeDouble());
            SensorsEventTracker.sendEvent(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ActivityRecorder.onActivityDestroyed(this);
        super.onDestroy();
        // The -1 sentinel skips time that onPause has already counted.
        if (mLastResumeTime != -1)
            mTotalTime += ClockHelper.getInstance().currentTimeMillis() - mLastResumeTime;
        if (IsUseEventBus())
            EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces what getIntent returns so the re-injection reads the new extras. initData is
        // not rerun, so mTitle and mUrl keep their earlier values.
        setIntent(intent);
        ARouter.getInstance().inject(this);
    }

    public int getViewTime() {
        // Whole seconds, truncated: 2999 ms gives 2.
        return (int) (mTotalTime / 1000);
    }

    public double getViewTimeDouble() {
        // Divides as a float, so 2999 ms becomes 2.999 before NumberUtils rounds it.
        return NumberUtils.round((float) mTotalTime * 1.0f / 1000f);
    }

    /**
     * 是否需要沉浸式状态栏，默认开启，子类覆写并返回false来取消
     */
    protected boolean isNeedTranslateBar() {
        return true;
    }

    /**
     * 返回false时不调用setContentView
     */
    protected boolean getHasContentView() {
        return hasContentView;
    }

    /**
     * 设置是否调用setContentView
     */
    protected void setHasContentView(boolean hasContentView) {
        this.hasContentView = hasContentView;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        MobclickAgent.onPause(this);
        if (mLastResumeTime != -1) {
            // Closes the current span; for example, resuming at 10000 and pausing at 13500 adds
            // 3500 ms. The -1 guard keeps a repeated onPause from counting the span twice.
            mTotalTime += ClockHelper.getInstance().currentTimeMillis() - mLastResumeTime;
            mLastResumeTime = -1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        MobclickAgent.onResume(this);
        // Starts a new span, which onPause or onDestroy closes.
        mLastResumeTime = ClockHelper.getInstance().currentTimeMillis();
    }

    /**
     * 子类实现此方法，返回Activity的Layout id
     */
    protected abstract int getContentViewId();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when no fragments are attached. Otherwise each fragment receives the
        // result, including fragments that did not start the request.
        if (getSupportFragmentManager().getFragments() == null
                || getSupportFragmentManager().getFragments().size() <= 0)
            return;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
