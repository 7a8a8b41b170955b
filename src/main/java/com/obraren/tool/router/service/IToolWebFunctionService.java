/*
 * Router-provided web setup, started by initWeb with an application Context.
 */
package com.obraren.tool.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Web 功能
 */
public interface IToolWebFunctionService extends IProvider {

    void initWeb(Context appContext);
}
