/*
 * Contract for a routed push service: four Context-taking setup steps for push, channel, config
 * and notification, plus stop, clear, release, pause and resume calls that take no arguments.
 */
package com.quavafen.stepaward.business.push;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPushService extends IProvider {

    void stopPushTasks();

    void clear();

    void initPush(Context context);

    void initPushChannel(Context context);

    void initPushConfig(Context context);

    void initPushNotification(Context context);

    void releasePush();

    void pausePush();

    void resumePush();

}
