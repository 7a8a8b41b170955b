/*
 * Routed provider service that keeps the list of activity classes handed over by other modules.
 * init and every lifecycle callback do nothing, so that list is the only state it holds.
 */
package com.zensaza.app.application;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.business.activity.IActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面管理服务：保存外部模块交给应用管理的页面类
 */
@Route(path = "/activity_manager/provider/mallProviderService")
public class StepActivityManager implements IActivityManager {

    private List<Class<?>> activities = new ArrayList<>();

    @Override
    public void init(Context context) {
    }

    @Override
    public List<Class<?>> getActivities() {
        return activities;
    }

    @Override
    public void setActivities(List<Class<?>> activities) {
        // A null list is replaced by an empty one, so getActivities never returns null. A non-null
        // list is stored by reference, not copied, so later changes the caller makes to it show
        // through.
        this.activities = activities == null ? new ArrayList<>() : activities;
    }

    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void backToApp(Activity activity) {
    }

    @Override
    public void leaveApp(Activity activity) {
    }
}
