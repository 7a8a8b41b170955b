/*
 * Receives the results of JPush tag, alias, mobile-number and tag-check operations and logs each
 * one's sequence number, payload and outcome. Each handler reads the sequence and payload from the
 * message, calls saveAppContext, then branches on getErrorCode: zero logs success and anything
 * else logs the code. The class is a lazily created singleton reached through getInstance. Its
 * only state is the application context saved by the latest handler call.
 */
package com.quavafen.stepaward.business.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

import com.zensaza.app.StringCipher;

public class JPushCallbackHandler {
    private static final String TAG = StringCipher.decode("");

    /**
     * Created on the first getInstance call. The outer null check skips locking once the instance
     * exists. The inner check, run under the class lock, stops two threads that both saw null from
     * each creating one.
     */
    private static JPushCallbackHandler instance;

    // Application上下文
    private Context appContext;

    /**
     * Private, so instances come only from getInstance.
     */
    private JPushCallbackHandler() {
    }

    public static JPushCallbackHandler getInstance() {
        if (instance == null) {
            synchronized (JPushCallbackHandler.class) {
                if (instance == null) {
                    instance = new JPushCallbackHandler();
                }
            }
        }

        return instance;
    }

    /**
     * 处理 tag 操作的结果。
     * errorCode 等于 0 表示操作成功，否则记录错误码。
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        Log.i(TAG, StringCipher.decode("") + sequence + StringCipher.decode("") + jPushMessage.getTags());
        // Logs the tag count apart from the tag list printed on the line above.
        Log.i(TAG, StringCipher.decode("") + jPushMessage.getTags().size());

        // 保存Application上下文
        saveAppContext(context);

        // Zero means success; every other code goes to the error branch.
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, StringCipher.decode("") + sequence);
        } else {
            String log = StringCipher.decode("");
            // For code 6018 an extra message fragment goes in before the numeric code; other codes
            // get only the code appended.
            if (jPushMessage.getErrorCode() == 6018) {
                log += StringCipher.decode("");
            }
            log += StringCipher.decode("") + jPushMessage.getErrorCode();
            Log.e(TAG, log);
        }
    }

    // 保存Application上下文
    public void saveAppContext(Context context) {
        // A null context is ignored and any context saved earlier stays in place. Storing the
        // application context rather than the caller's context avoids holding a short-lived
        // component such as an Activity.
        if (context != null) {
            this.appContext = context.getApplicationContext();
        }
    }

    /**
     * 处理设置手机号码操作的结果
     */
    public void onMobileNumberResult(Context context, JPushMessage jPushMessage) {

        // Same flow as the tag handler, but the payload logged is the mobile number and no error
        // code gets special text.
        int sequence = jPushMessage.getSequence();
        Log.i(TAG, StringCipher.decode("") + sequence + StringCipher.decode("") + jPushMessage.getMobileNumber());

        // 保存Application上下文
        saveAppContext(context);

        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, StringCipher.decode("") + sequence);
        } else {
            Log.e(TAG, StringCipher.decode("") + jPushMessage.getErrorCode());
        }
    }

    /**
     * 处理别名操作的结果
     */
    public void onAliasResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        Log.i(TAG, StringCipher.decode("") + sequence + StringCipher.decode("") + jPushMessage.getAlias());

        // 保存Application上下文
        saveAppContext(context);

        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, StringCipher.decode("") + sequence);
        } else {
            Log.e(TAG, StringCipher.decode("") + jPushMessage.getErrorCode());
        }
    }

    /**
     * 处理查询某个 tag 与当前用户绑定状态的操作结果
     */
    public void onCheckTagResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        Log.i(TAG, StringCipher.decode("") + sequence + StringCipher.decode("") + jPushMessage.getCheckTag());

        // 保存Application上下文
        saveAppContext(context);

        if (jPushMessage.getErrorCode() == 0) {
            // On success, logs the tag that was queried together with its binding-state result.
            Log.i(TAG, StringCipher.decode("") + jPushMessage.getCheckTag() + StringCipher.decode("") + jPushMessage.getTagCheckStateResult());
        } else {
            Log.e(TAG, StringCipher.decode("") + jPushMessage.getErrorCode());
        }
    }
}
