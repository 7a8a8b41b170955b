/*
 * Implements StatisticsCallback with empty bodies, so it can be passed wherever show, click, close
 * and revenue events should be ignored.
 */
package com.quavafen.stepaward.module.lauch.statistics;

import unnamed.StatisticsCallback;

public class NoOpStatisticsCallback implements StatisticsCallback {
    @Override
    public void onShow(String adType) {
    }

    @Override
    public void onClick(String adType) {
    }

    @Override
    public void onClose(String adType) {
    }

    @Override
    public void onRevenue(String adType, double value) {
    }
}
