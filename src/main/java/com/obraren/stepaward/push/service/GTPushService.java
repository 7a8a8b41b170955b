/*
 * Android service that the push runtime runs in; onBind returns null, so it cannot be bound.
 */
package com.obraren.stepaward.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送运行的服务
 */
public class GTPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
