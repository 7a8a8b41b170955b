package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 模块启动
 */
public interface ILaunchModuleService extends IProvider {
}
