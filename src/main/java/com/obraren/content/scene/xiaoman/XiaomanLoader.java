/*
 * Wraps one entrance id. startActivity opens XiaomanActivity with the id as an intent extra, and
 * getEntrance answers with an entrance built from the same id.
 */
package com.obraren.content.scene.xiaoman;

import android.content.Context;
import android.content.Intent;

/**
 * 一个小满入口: 打开它的活动页, 或取它的入口
 */
public class XiaomanLoader {

    private final String entranceId;

    public XiaomanLoader(String entranceId) {
        this.entranceId = entranceId;
    }

    public void startActivity(Context context) {
        Intent intent = new Intent(context, XiaomanActivity.class);
        intent.putExtra(XiaomanActivity.KEY_ENTRANCE_ID, entranceId);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
        // start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void getEntrance(Context context, XiaomanEntranceListener listener) {
        // Answers synchronously on the caller's thread with a success for this entrance id.
        listener.onSuccess(new XiaomanEntrance(entranceId));
    }
}
