/*
 * Periodic WorkManager job that makes sure the step manager is initialized and restarts counting
 * after a day change. Any exception becomes Result.failure() and clears mIsInit, so the next run
 * initializes again.
 */
package com.quavafen.stepaward.module.step;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.youbale.stepcounter.StepCounterHelper;
import com.youbale.stepcounter.utils.StepUtils;

/**
 * <p>
 * 步数统计线程
 * </p>
 *
 */

public class StepWorker extends Worker {

    private boolean mIsInit;

    public StepWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // The manager's own initPending also guards the fetch, so a repeated initialize() here
            // only retries starting the count.
            if (!mIsInit) {
                mIsInit = true;
                StepCounterManager.getInstance(getApplicationContext()).initialize();
            }
            resetStepByMidnight(getApplicationContext());
        } catch (Exception e) {
            mIsInit = false;
            return Result.failure();
        }
        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        mIsInit = false;
    }

    private void resetStepByMidnight(Context context) {
        // Counting restarts only when it is midnight and the step library reports that its stored
        // day differs from the current time.
        if (StepCounterHelper.isMidnight()) {
            StepUtils stepUtils = new StepUtils(context);
            boolean isTheSameDay = stepUtils.isTheSameDay(System.currentTimeMillis());
            if (!isTheSameDay) {
                StepCounterManager.getInstance(getApplicationContext()).startStepCounting();
            }
        }
    }
}
