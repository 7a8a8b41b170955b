/*
 * IntentService that logs each intent it receives; IntentService runs onHandleIntent on one worker
 * thread and stops itself when its queue is empty.
 */
package com.obraren.stepaward.push.service;

import android.app.IntentService;
import android.content.Intent;

import com.obraren.tool.utils.LogUtils;

/**
 * 接收个推推送消息的服务
 */
public class GTPushReceiverIntentService extends IntentService {

    public GTPushReceiverIntentService() {
        // This name labels the worker thread.
        super("GTPushReceiverIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtils.log("pushLog", "getui message " + intent);
    }
}
