/*
 * Ad loader that takes all of its behaviour from BaiduLoader13 and adds no code of its own. The
 * constructor forwards every argument to BaiduLoader13 unchanged and in the same order: context,
 * source, position config, listener, worker params and position id.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader13;

/**
 * 百度信息流广告加载器（BaiduLoader13）
 */
public class BaiduNativeAdLoader extends BaiduLoader13 {

    public BaiduNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }
}
