/*
 * Routing provider contract that also receives app state changes and keeps a list of activity
 * classes, which is read and replaced as a whole.
 */
package com.quavafen.stepaward.business.activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import unnamed.AppStateHelper;

public interface IActivityManager extends IProvider, AppStateHelper.AppStateListener {

    List<Class<?>> getActivities();

    void setActivities(List<Class<?>> activities);
}
