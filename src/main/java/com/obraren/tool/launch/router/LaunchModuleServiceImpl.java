/*
 * Router-registered provider for the launch module. init keeps only the application context, so no
 * Activity passed in is retained.
 */
package com.obraren.tool.launch.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.ILaunchModuleService;

/**
 * 启动模块对外的服务
 */
@Route(path = "/toollaunch/provider/ToolLaunchService")
public class LaunchModuleServiceImpl implements ILaunchModuleService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
