/*
 * Step state delivered by StepApi.requestStepInfo; @Keep stops the shrinker from removing or
 * renaming its fields.
 */
package com.quavafen.stepaward.module.step.model;

import androidx.annotation.Keep;

@Keep
public final class StepInfo {
    /**
     * 上次上报时间
     */
    public long lastReportTime;

    /**
     * 上次上报步数
     */
    public int lastTimeReportStep;

    /**
     * 今日步数
     */
    public int tadayStep;

    /**
     * 离线时间
     */
    public long offTime;

    /**
     * Keeps Object's default form, so logs show no field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
