/*
 * Builds one reward-video eCPM result and hands it to page callbacks. Callers set the ad id and ad
 * worker first. Next, recordEcpm, recordEcpmSuccess, reportError or reportCanceled fills the
 * shared result object. Finally, submitEcpm delivers it. Recording turns an EncryptBean into JSON
 * and encrypts it into the result's signature. submitEcpm passes that signature to the sign
 * callback when one exists and passes the whole result as JSON to the eCPM callback.
 */
package com.quavafen.stepaward.business.risk.ecmp;

import com.alibaba.fastjson.JSON;
import com.obraren.scenead.ext.AdWorkerExt;
import com.obraren.sceneadsdk.adcore.ad.data.AdInfo2;
import com.obraren.tool.utils.EncryptUtils;
import com.obraren.tool.utils.Logger;
import com.zensaza.app.StringCipher;

/**
 * 记录一次激励视频的 eCPM 结果，加密成签名后回调给页面
 */
public class EcpmReporter {

    public interface EcpmCallback {
        void onEcpmResult(String json);
    }

    public interface SignCallback {
        void onSignResult(String sign);
    }

    private static final String TAG = StringCipher.decode("");
    private static final String ENCRYPT_KEY = StringCipher.decode("");
    private static final String ENCRYPT_IV = StringCipher.decode("");

    private static final int CODE_SUCCESS = 0;
    private static final int CODE_ERROR = -1;
    private static final int CODE_CANCELED = -2;

    /**
     * One result shared by all record and report calls, each of which overwrites only the fields
     * it touches.
     */
    private final EcpmCallbackBean result = new EcpmCallbackBean();
    private EcpmCallback ecpmCallback;
    private SignCallback signCallback;
    private String adId;
    private AdWorkerExt adWorker;

    public void setEcpmCallback(EcpmCallback ecpmCallback) {
        this.ecpmCallback = ecpmCallback;
    }

    public void setSignCallback(SignCallback signCallback) {
        this.signCallback = signCallback;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdWorker(AdWorkerExt adWorker) {
        this.adWorker = adWorker;
    }

    /**
     * 以指定的 eCPM 记为成功（测试渠道配置的值）
     */
    public void recordEcpm(double ecpm) {
        record(ecpm);
    }

    /**
     * 以广告实际的 eCPM 记为成功
     */
    public void recordEcpmSuccess() {
        AdInfo2 adInfo = adWorker != null ? adWorker.getAdInfo() : null;
        // With no ad worker or no ad info the value falls back to 0, and it is still recorded as a
        // success.
        record(adInfo != null ? adInfo.getEcpm() : 0);
    }

    private void record(double ecpm) {
        EncryptBean bean = new EncryptBean();
        bean.setEcpm(ecpm);
        bean.setTimestamp(System.currentTimeMillis());
        bean.setAdId(adId);
        // The source id is added only when ad info is available; otherwise it is left unset in the
        // signed payload.
        AdInfo2 adInfo = adWorker != null ? adWorker.getAdInfo() : null;
        if (adInfo != null) {
            bean.setSourceId(adInfo.getSourceId());
        }
        bean.setEcpmSuccess(true);
        result.setCode(CODE_SUCCESS);
        result.setEcpm(ecpm);
        try {
            // The bean is turned into JSON with fastjson and encrypted with the key and IV
            // constants. If this throws, the exception is logged and signE keeps its earlier
            // value, while code and ecpm are already updated.
            result.setSignE(EncryptUtils.getInstance().encrypt(JSON.toJSONString(bean), null, ENCRYPT_KEY, ENCRYPT_IV));
        } catch (Exception e) {
            Logger.e(TAG, String.valueOf(e));
        }
    }

    public void reportError(String errorMsg) {
        result.setCode(CODE_ERROR);
        result.setError_message(errorMsg);
    }

    public void reportCanceled() {
        result.setCode(CODE_CANCELED);
    }

    public void submitEcpm() {
        // The ad id is copied at submit time, so setAdId must be called before submitEcpm.
        result.setAdId(adId);
        Logger.d(TAG, String.valueOf(result));
        // The sign callback fires only when a signature exists, so an error or cancel with no
        // earlier record skips it; the eCPM callback fires whenever it is set.
        if (signCallback != null && result.getSignE() != null) {
            signCallback.onSignResult(result.getSignE());
        }
        if (ecpmCallback != null) {
            ecpmCallback.onEcpmResult(JSON.toJSONString(result));
        }
    }
}
