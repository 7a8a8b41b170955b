/*
 * ARouter provider registered at the annotated path. Both init and initWeb keep only the
 * application context of the context passed in, replacing any earlier value.
 */
package com.obraren.tool.web.function;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.IToolWebFunctionService;

/**
 * Web 模块对外的服务
 */
@Route(path = "/toolwebview/provider/webviewService")
public class ToolWebFunctionImpl implements IToolWebFunctionService {

    private Context appContext;

    @Override
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public void initWeb(Context appContext) {
        this.appContext = appContext.getApplicationContext();
    }
}
