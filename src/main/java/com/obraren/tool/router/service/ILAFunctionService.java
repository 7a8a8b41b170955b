/*
 * Router-provided contract for an SDK set up through initSdk with the application, a channel id,
 * package name, URL scheme, a pay flag and an integer app id. isInitialized reports that setup;
 * the callback receives a context, an intent and a string and returns Unit.
 */
package com.obraren.tool.router.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;

import unnamed.FunctionCallback;

/**
 * 拉活功能
 */
public interface ILAFunctionService extends IProvider {

    boolean isInitialized();

    void setLogEnabled(boolean enabled);

    void setCallback(FunctionCallback<? super Context, ? super Intent, ? super String, Unit> functionCallback);

    void initSdk(Application app, String channelId, String packageName, String urlScheme, boolean isWxPay, int appId);
}
