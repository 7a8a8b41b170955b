/*
 * Concrete feed ad loader that adds nothing to BaiduLoader12. Its constructor passes the context,
 * source, position config, listener, worker params and position ID straight to the superclass,
 * which does all loading and showing.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader12;

/**
 * 百度信息流广告加载器（BaiduLoader12）
 */
public class AdLoaderType12 extends BaiduLoader12 {

    public AdLoaderType12(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }
}
