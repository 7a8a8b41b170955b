/*
 * Contract for sending a typed JSON statistics record, with a Context, to an outside reporter.
 */
package com.obraren.sceneadsdk.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * 第三方统计上报
 */
public interface IThirdPartyStatistics {

    void execUpload(Context context, String type, JSONObject jsonObject);
}
