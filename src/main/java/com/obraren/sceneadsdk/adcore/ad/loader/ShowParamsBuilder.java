/*
 * A mutable holder whose package-private fields AdChainBuilder.build reads. Worker, posId,
 * adPositionType, sessionId and listener are copied onto the loader and chain there. context,
 * workerParams and stgId are stored but not read by build. Fields never set stay null or 0 and are
 * passed on as they are.
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.InnerAdWorker;

/**
 * 用已加载的加载器展示时的参数
 */
public class ShowParamsBuilder {

    InnerAdWorker worker;
    String posId;
    IAdListener listener;
    Context context;
    AdWorkerParams workerParams;
    String stgId;
    int adPositionType;
    String sessionId;

    public void setWorker(InnerAdWorker worker) {
        this.worker = worker;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setListener(IAdListener listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setWorkerParams(AdWorkerParams workerParams) {
        this.workerParams = workerParams;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
