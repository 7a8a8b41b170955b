/*
 * Tracks live activities in creation order through lifecycle callbacks and reports the name of the
 * newest one. An activity is added on create and removed on destroy, so the last entry is the most
 * recently created activity still alive, which is not necessarily the one in front. The methods
 * that touch the list are synchronized on the singleton.
 */
package com.quavafen.stepaward.business.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * 记录打开的页面栈，取当前页面名
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final LinkedList<Activity> stack = new LinkedList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getCurrentPageName() {
        if (stack.isEmpty()) {
            return "";
        }
        Activity top = stack.getLast();
        CharSequence title = top.getTitle();
        // An empty stack gives "". The class simple name is used only when getTitle returns null,
        // and any other title is returned as its string.
        return title == null ? top.getClass().getSimpleName() : title.toString();
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        stack.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        stack.remove(activity);
    }
}
