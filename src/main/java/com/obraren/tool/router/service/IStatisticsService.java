/*
 * Router-provided statistics settings: an app id plus production and test server URLs.
 */
package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 数据统计配置
 */
public interface IStatisticsService extends IProvider {

    String getAppId();

    String getServerUrl();

    String getTestServerUrl();
}
