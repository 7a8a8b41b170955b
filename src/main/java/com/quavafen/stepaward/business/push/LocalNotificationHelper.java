/*
 * Turns a JPush custom message into a local notification. showNotification reads a type field from
 * the message's extra JSON through extractExtra and maps that type to a notification builder id
 * through getBuilderId. It then posts the notification through JPushInterface with the message
 * text, the title and the original extra. getTypeName maps the same four type strings to a
 * description string.
 */
package com.quavafen.stepaward.business.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import org.json.JSONException;
import org.json.JSONObject;

import com.zensaza.app.StringCipher;

/**
 * 本地通知工具类
 * 用于管理不同类型的本地通知显示
 */
public class LocalNotificationHelper {
    private static final String TAG = StringCipher.decode("");
    
    /**
     * 从extra中提取的字段名
     */
    private static final String EXTRA_KEY = StringCipher.decode("");
    
    /**
     * 显示本地通知
     * @param context 上下文
     * @param message 通知消息
     */
    public static void showNotification(Context context, CustomMessage message) {
        String extra = message.extra;
        String type = extractExtra(extra);
        
        // 根据收到的消息，设置不同的通知builder id，用于展示出不同的样式
        int builderId = getBuilderId(type);
        
        JPushLocalNotification notification = new JPushLocalNotification();
        notification.setBuilderId(builderId);
        notification.setContent(message.message);
        notification.setTitle(message.title);
        // The notification id is the current time in whole seconds, so 5,250 ms gives id 5, and
        // two messages within the same second get the same id. The broadcast time is the same
        // instant in milliseconds.
        long nowTime = System.currentTimeMillis();
        notification.setNotificationId(nowTime / 1000);
        notification.setBroadcastTime(nowTime);
        // The whole extra string is passed on unchanged, not just the extracted type.
        notification.setExtras(extra);
        
        JPushInterface.addLocalNotification(context, notification);
    }
    
    /**
     * 根据通知类型获取对应的builder id
     * @param type 通知类型
     * @return builder id，类型未匹配时为 0
     */
    public static int getBuilderId(String type) {
        // Stays 0 when the type matches none of the four compared strings; the first match wins.
        int builderId = 0;

        if (type.equals(StringCipher.decode(""))) {
            builderId = 11;
        } else if (type.equals(StringCipher.decode(""))) {
            builderId = 12;
        } else if (type.equals(StringCipher.decode(""))) {
            builderId = 13;
        } else if (type.equals(StringCipher.decode(""))) {
            builderId = 14;
        }
        
        return builderId;
    }
    
    /**
     * 从extra JSON中读取指定字段
     * @param extra 原始extra字段
     * @return 读取到的字段值，解析失败时为空串
     */
    public static String extractExtra(String extra) {
        try {
            // Throws JSONException when the text is not a JSON object. optString gives an empty
            // string when the key is missing, so both return paths give a non-null string.
            JSONObject jsonObject = new JSONObject(extra);
            return jsonObject.optString(EXTRA_KEY);
        } catch (JSONException e) {
            Log.w(TAG, StringCipher.decode(""));
            return "";
        }
    }
    
    /**
     * 获取类型描述
     * @param type 类型字符串
     * @return 类型描述
     */
    public static String getTypeName(String type) {
        // Checks the same four kinds as getBuilderId and returns an empty string for any other
        // type.
        if (type.equals(StringCipher.decode(""))) {
            return StringCipher.decode("");
        } else if (type.equals(StringCipher.decode(""))) {
            return StringCipher.decode("");
        } else if (type.equals(StringCipher.decode(""))) {
            return StringCipher.decode("");
        } else if (type.equals(StringCipher.decode(""))) {
            return StringCipher.decode("");
        } else {
            return "";
        }
    }
}
