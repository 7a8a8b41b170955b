/*
 * Base ad loader that sets its log tag from the scene ad id and gives subclasses a single failure
 * path. handleLoadFailure fills in a default message by error code when none is given, reports the
 * code and message through loadFailStat, then calls loadNext.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 广告加载器基类
 */
public abstract class BaseAdLoader extends AdLoader {

    public BaseAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdPath) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdPath);
        // Replaces the inherited AD_LOG_TAG with a decoded prefix plus sceneAdId.
        AD_LOG_TAG = StringCipher.decode("RENYSFtv") + sceneAdId;
    }

    /**
     * 处理广告加载失败情况
     *
     * @param errorCode 错误码
     * @param message   错误信息
     */
    public final void handleLoadFailure(int errorCode, @Nullable String message) {
        // getErrorMessage replaces a null or empty message, so the stat line always carries a text
        // chosen by code; code and text are joined with a decoded separator before loadFailStat.
        String errorMsg = getErrorMessage(errorCode, message);

        //加载失败错误代码和错误信息上传
        loadFailStat(errorCode + StringCipher.decode("AA==") + errorMsg);

        //继续加载下一个广告加载流程
        loadNext();
    }

    /**
     * Returns message unchanged when it has text. Otherwise it picks a fixed decoded text for
     * codes 1 to 6 and a generic one for every other code, including the -1 that the splash loader
     * passes.
     */
    public final String getErrorMessage(int errorCode, @Nullable String message) {
        String errorMsg = message;
        //为空展示默认提示语
        if (TextUtils.isEmpty(errorMsg)) {
            switch (errorCode) {
                case 1:
                    errorMsg = StringCipher.decode("yIuO1KO63Z+F0oSv1Yyg1Yup2aat3YKd");
                    break;
                case 2:
                    errorMsg = StringCipher.decode("yIuO1KO606WC0riD2paS1K6l2aat3YKd");
                    break;
                case 3:
                    errorMsg = StringCipher.decode("y4CQ16650ImN0aSnCAAf15qn1I+nXEndjb3XiYrVo77RkL9YVdqei9ePmty5q9menQIb15+i0riX1pez1piS3Yi5yYq81Lex3Z6K3Iq516qv14mK1aO+");
                    break;
                case 4:
                    errorMsg = StringCipher.decode("yIuO1KO60oSS0qi917uR2o2I1ZaF3ZmX");
                    break;
                case 5:
                    errorMsg = StringCipher.decode("y4CQ16650ImN0aSn176d16ur");
                    break;
                case 6:
                    errorMsg = StringCipher.decode("yIuO1KO60Y2/XVHLpZHXp7g=");
                    break;
                // Covers negative and unknown codes.
                default:
                    errorMsg = StringCipher.decode("y66b1q2V3KSr3JqC");
                    break;
            }
        }
        return errorMsg;
    }
}
