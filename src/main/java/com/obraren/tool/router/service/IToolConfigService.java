/*
 * Router-provided app settings used by the tool library: channel, identifier and product id.
 */
package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 工具库的应用配置
 */
public interface IToolConfigService extends IProvider {

    String getChannel();

    String getIdentifier();

    String getPrdId();
}
