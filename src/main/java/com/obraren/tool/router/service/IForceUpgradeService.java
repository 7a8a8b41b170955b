/*
 * Router-provided upgrade service with two entry points: upgrade, taking a Context and a callback
 * that may be null, and checkUpgrade, taking no arguments.
 */
package com.obraren.tool.router.service;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.UpgradeCallback;

/**
 * 强制更新
 */
public interface IForceUpgradeService extends IProvider {

    void upgrade(Context context, @Nullable UpgradeCallback upgradeCallback);

    void checkUpgrade();
}
