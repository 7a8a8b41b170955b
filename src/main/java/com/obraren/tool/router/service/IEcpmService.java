/*
 * Router-provided contract for eCPM reporting settings: a statistics callback, a reward switch,
 * device id, channel, app key and unit id.
 */
package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.StatisticsCallback;

/**
 * eCPM 服务
 */
public interface IEcpmService extends IProvider {

    StatisticsCallback getStatisticsCallback();

    boolean isRewardEnabled();

    String deviceId();

    String channel();

    String getAppKey();

    String getUnitId();
}
