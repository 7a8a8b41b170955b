/*
 * Contract for the city and the ad show and click counts.
 */
package com.obraren.sceneadsdk.base.services;

import android.content.Context;

/**
 * 广告SDK配置服务
 */
public interface ISdkConfigService {

    String getCity();

    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);
}
