/*
 * Runs step counting as one shared instance. initialize() fetches step info once, registers an
 * EventBus subscriber and calls startStepCounting(), which waits until the store reports it is
 * synced. An early call sets pendingRetry instead, and either fetch callback then retries the
 * start once. Once started, the listener keeps only step events that come at least initDelayMs
 * after the last accepted one and carry a new nonzero count. Each kept event is stored as a
 * StepRecord and posted as a StepChangeEvent.
 */
package com.quavafen.stepaward.module.step;

import android.content.Context;
import android.hardware.SensorEvent;

import com.quavafen.stepaward.business.event.StepChangeEvent;
import com.quavafen.stepaward.module.step.model.StepInfo;
import com.quavafen.stepaward.module.step.model.StepRecord;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.Logger;
import com.zensaza.app.StringCipher;
import com.youbale.stepcounter.StepCounterHelper;
import com.youbale.stepcounter.bean.StepEvent;

import org.greenrobot.eventbus.EventBus;

import unnamed.StepDataManager;
import unnamed.StepEventSubscriber;
import unnamed.StepInitTracker;

/**
 * <p>
 * 步数统计数据
 * </p>
 *
 */

public class StepCounterManager {

    private StepDataManager stepStore;
    private Context appContext;

    /**
     * Minimum gap in milliseconds between accepted step events, measured on the events' own
     * timestamps.
     */
    private final long initDelayMs = 4000;

    /**
     * Both fields start at zero and change only when an event is accepted, so dropped events never
     * move the time window or the compared count.
     */
    private long lastEventTime = 0;
    private long lastStepNum = 0;
    private boolean initPending = true; // 加载数据未处理中
    private boolean pendingRetry;

    private static StepCounterManager instance;
    private static final Object LOCK = new Object();

    private StepCounterManager(Context context) {
        if (null != context) {
            this.appContext = context.getApplicationContext();
            this.stepStore = new StepDataManager(appContext);
        }
    }

    /**
     * The first call's context decides the instance; contexts passed on later calls are ignored.
     */
    public static StepCounterManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new StepCounterManager(context);
                }
            }
        }
        return instance;
    }


    public void startStepCounting() {
        if (stepStore == null || !stepStore.isSynced()) {
            // 数据未同步,等待拉取结果后重试
            pendingRetry = true;
            Logger.log(StringCipher.decode(""),
                    StringCipher.decode(""));
            return;
        }
        if (appContext == null)
            return;

        StepCounterHelper.startStepCount(appContext, new StepCounterHelper.OnStepCounterListener() {
            @Override
            public void onInit(boolean isSuccess) {
                StepInitTracker.report(true, isSuccess);
            }

            @Override
            public void onStepChange(SensorEvent event) {
                stepStore.saveStep((int) event.values[0]);
            }

            @Override
            public void onStepChange(StepEvent eventNew) {
                // 距上次处理不足4秒,直接返回
                if (eventNew.getCurrentTime() - lastEventTime < initDelayMs) {
                    Logger.log(StringCipher.decode(""),
                            StringCipher.decode(""));
                    return;
                }

                // Zero counts are dropped. For example, with 500 steps accepted at 10000 ms, an
                // event at 13500 is dropped by the gap, one at 15000 with 500 by equality, and one
                // at 15000 with 520 is accepted.
                int st = eventNew.getTodayStepNum();
                if (st == 0) {
                    Logger.log(StringCipher.decode(""),
                            StringCipher.decode(""));
                    return;
                }
                // 步数相等,直接返回
                if (st == lastStepNum) {
                    Logger.log(StringCipher.decode(""),
                            StringCipher.decode(""));
                    return;
                }

                if (stepStore != null) {
                    lastEventTime = eventNew.getCurrentTime();
                    lastStepNum = st;
                    Logger.log(StringCipher.decode(""),
                            StringCipher.decode("") + st);

                    // lastReportTime and extraInfo stay null here, so toJsonString leaves them
                    // out.
                    StepRecord model = new StepRecord();
                    model.todaySteps = st;
                    model.sensorSteps = eventNew.getSensorStepNum();
                    model.timestamp = eventNew.getCurrentTime();
                    stepStore.prepareReport(model);

                    EventBus.getDefault().post(new StepChangeEvent(st));
                }
            }
        });
    }

    public void initialize() {
        if (initPending && stepStore != null) {
            initPending = false;
            stepStore.fetchStepInfo(new IResponse<StepInfo>() {
                @Override
                public void onFailure(String reason, String message) {
                    // Success and failure act the same: a pending start is retried once, so
                    // counting is attempted even when the fetch failed.
                    if (pendingRetry) {
                        pendingRetry = false;
                        Logger.log(StringCipher.decode(""),
                                StringCipher.decode(""));
                        startStepCounting();
                    }
                }

                @Override
                public void onSuccess(StepInfo data) {
                    if (pendingRetry) {
                        pendingRetry = false;
                        Logger.log(StringCipher.decode(""),
                                StringCipher.decode("") + data);
                        startStepCounting();
                    }
                }
            });
            // Kept inside the once-only block because EventBus throws when the same subscriber is
            // registered twice.
            EventBus.getDefault().register(StepEventSubscriber.INSTANCE);
        }

        // Runs on every initialize(), outside the once-only block; before the store is synced it
        // only sets pendingRetry again.
        startStepCounting();
    }

}
