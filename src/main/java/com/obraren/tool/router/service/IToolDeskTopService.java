package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 桌面服务
 */
public interface IToolDeskTopService extends IProvider {
}
