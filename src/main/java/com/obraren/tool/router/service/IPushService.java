/*
 * Router-provided push contract: startPush takes a Context, clear takes none.
 */
package com.obraren.tool.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 推送服务
 */
public interface IPushService extends IProvider {

    void clear();

    void startPush(Context context);
}
