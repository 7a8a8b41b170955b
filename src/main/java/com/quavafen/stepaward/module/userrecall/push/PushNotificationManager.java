/*
 * Registers four custom notification layouts with JPush under builder IDs 11 to 14, so a push
 * naming one of those IDs is drawn with the matching layout. A lazily created singleton keeps the
 * Context from its first getInstance call. Each applyPushLayoutN method pairs one layout with the
 * shared icon, title and text view IDs. applyAllLayouts runs all four, and callers here invoke it
 * after JPushInterface.init.
 */
package com.quavafen.stepaward.module.userrecall.push;

import android.content.Context;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.quavafen.stepaward.R;

/**
 * 推送通知管理器，负责配置推送通知的自定义布局
 */
public class PushNotificationManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile PushNotificationManager instance;
    private final Context context;

    /**
     * 私有构造函数
     *
     * @param context 应用上下文
     */
    private PushNotificationManager(Context context) {
        this.context = context;
    }

    /**
     * 获取单例实例
     *
     * @param context 应用上下文
     * @return PushNotificationManager实例
     */
    public static PushNotificationManager getInstance(Context context) {
        // The unlocked check skips synchronising once the instance exists, and the check inside
        // the lock stops two racing threads from each creating one; a Context passed on any later
        // call is ignored.
        if (instance == null) {
            synchronized (PushNotificationManager.class) {
                if (instance == null) {
                    instance = new PushNotificationManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 应用第四套推送通知布局
     */
    public void applyPushLayout4() {
        int layoutId = R.layout.layout_recall_notification_for_push_4;
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context,
                layoutId, R.id.icon, R.id.title, R.id.text);

        // 设置为对应的builder ID
        JPushInterface.setPushNotificationBuilder(14, builder);
    }

    /**
     * 应用所有推送通知布局
     */
    public void applyAllLayouts() {
        applyPushLayout1();
        applyPushLayout2();
        applyPushLayout3();
        applyPushLayout4();
    }

    /**
     * 应用第一套推送通知布局
     */
    public void applyPushLayout1() {
        int layoutId = R.layout.layout_recall_notification_for_push_1;
        // The three view IDs tell the builder where in the layout to put the icon, title and body
        // text, so each layout is expected to hold views with these IDs.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context,
                layoutId, R.id.icon, R.id.title, R.id.text);

        // 设置为对应的builder ID
        JPushInterface.setPushNotificationBuilder(11, builder);
    }

    /**
     * 应用第三套推送通知布局
     */
    public void applyPushLayout3() {
        int layoutId = R.layout.layout_recall_notification_for_push_3;
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context,
                layoutId, R.id.icon, R.id.title, R.id.text);

        // 设置为对应的builder ID
        JPushInterface.setPushNotificationBuilder(13, builder);
    }

    /**
     * 应用第二套推送通知布局
     */
    public void applyPushLayout2() {
        int layoutId = R.layout.layout_recall_notification_for_push_2;
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context,
                layoutId, R.id.icon, R.id.title, R.id.text);

        // 设置为对应的builder ID
        JPushInterface.setPushNotificationBuilder(12, builder);
    }



}
