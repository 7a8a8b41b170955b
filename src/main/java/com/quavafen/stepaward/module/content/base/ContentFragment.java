/*
 * Measures how long a content page is really on screen and reports the total seconds to the server
 * as a signed value. Counting starts only after startReportTime turns reporting on and the
 * subclass reports that it is initialised. setSceneVisible opens a span when the page becomes
 * visible and closes it on pause or hide, adding the span to diffTime, and each close tries to
 * report. onResume/onPause and setUserVisibleHint both feed setSceneVisible, so time counts only
 * while the page is resumed and visible to the user.
 */
package com.quavafen.stepaward.module.content.base;

import android.os.SystemClock;
import android.text.TextUtils;

import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.zensaza.app.StringCipher;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.Logger;
import com.obraren.tool.utils.SignUtils;

import unnamed.ReportConfig;
import unnamed.SensorsEventTracker;

/**
 * 原始内容页fragment
 */
public abstract class ContentFragment extends BaseFragment {

    /**是否需要上报打开内容时间*/
    private boolean isNeedReportTime = false;

    /**
     * Subclass readiness flag. While it is false, setSceneVisible ignores every start and stop.
     */
    protected abstract boolean isContentFgInit();

    /**内容页上次开始时间*/
    private long lastTime = 0;

    /**内容页已打开时间*/
    private long diffTime = 0;

    /**内容页是否正在计时*/
    private boolean sceneVisible = false;

    /**
     * Whole seconds of elapsed realtime, truncated. A span from 10.8 s to 13.1 s therefore counts
     * as 13 - 10 = 3.
     */
    private long getElapsedRealtimeNanosSecond() {
        return SystemClock.elapsedRealtimeNanos() /1000/1000/1000;
    }

    private void updateDailyTaskStatusByNum() {
        // 累计时长不足3秒不上报
        if (diffTime < 3) {
            return;
        }
        String sign;
        try {
            sign = SignUtils.getInstance().sign(String.valueOf(diffTime), StringCipher.decode(""), ReportConfig.getSignKey(), ReportConfig.getSignSecret());
        } catch (Exception e) {
            e.printStackTrace();
            // A failed signature falls to the empty check below and drops this report. diffTime is
            // kept for the next attempt, because the reset comes later.
            sign = "";
        }
        if (TextUtils.isEmpty(sign)) {
            return;
        }
        Logger.log(StringCipher.decode(""), getContentName() + StringCipher.decode("") + diffTime + StringCipher.decode("") + getReportTimeType());

        SensorsEventTracker.trackDuration(diffTime, getContentName());
        // The reset happens before the request is sent, so a network failure loses this span
        // instead of reporting it twice. The empty callbacks ignore the outcome.
        diffTime = 0;
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), sign)
                .addParam(StringCipher.decode(""), getReportTimeType())
                .execute(new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a page the user can see has been timing, so pausing a hidden page doesn't close a
        // span.
        if (getUserVisibleHint()) {
            setSceneVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            setSceneVisible(true);
        }
    }

    protected abstract String getContentName();

    protected abstract int getReportTimeType();

    protected void setSceneVisible(boolean visible) {
        if (isContentFgInit() && isNeedReportTime) {
            // A repeated true just restarts lastTime and drops the time since the previous start.
            // A false with no open span does nothing, because of the sceneVisible check.
            if (visible) {
                sceneVisible = true;
                lastTime = getElapsedRealtimeNanosSecond();
                Logger.log(StringCipher.decode(""), getContentName() + StringCipher.decode("") + lastTime + StringCipher.decode("") + getReportTimeType());
            } else if (sceneVisible) {
                sceneVisible = false;
                // Example: lastTime 100 and now 107 adds 7 to diffTime.
                diffTime += (getElapsedRealtimeNanosSecond() - lastTime);
                Logger.log(StringCipher.decode(""), getContentName() + StringCipher.decode("") + diffTime + StringCipher.decode("") + getReportTimeType());

                updateDailyTaskStatusByNum();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Being visible to the user counts only while the fragment is not paused, so swiping back
        // to a paused page does not start a span.
        setSceneVisible(!isPause && isVisibleToUser);
    }

    protected void startReportTime() {
        isNeedReportTime = true;
        // A lastTime of 0 means no span has been started yet. An existing start time is left as it
        // is.
        if (lastTime == 0) {
            lastTime = getElapsedRealtimeNanosSecond();
        }
        // Opens a span at once if the page is already resumed and visible, since no later
        // lifecycle call may come to do it.
        setSceneVisible(!isPause && getUserVisibleHint());
    }

    @Override
    public void firstInit() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
