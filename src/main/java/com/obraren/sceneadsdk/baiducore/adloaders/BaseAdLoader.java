/*
 * Base class for one ad source's loaders. It passes every constructor argument to AdLoader and
 * declares that eCPM can be calculated. It also supplies a default bid-failure reason read from a
 * config string. adStyle stays 0 until a subclass sets it.
 */
package com.obraren.sceneadsdk.baiducore.adloaders;

import android.content.Context;

import com.zensaza.app.ConfigStrings;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 百度广告加载器基类
 */
public abstract class BaseAdLoader extends AdLoader {

    protected int adStyle;

    public BaseAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    /** 比价失败原因 */
    protected String getBidFailReason() {
        return ConfigStrings.decode("");
    }
}
