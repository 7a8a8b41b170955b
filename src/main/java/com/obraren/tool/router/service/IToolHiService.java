package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * hi 服务
 */
public interface IToolHiService extends IProvider {
}
