package com.obraren.sceneadsdk.adcore.ad.loader;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.zensaza.app.StringCipher;

/**
 * 高价缓存池的填充
 */
public class AdHighEcpmPoolLoader {

    private static final AdHighEcpmPoolLoader INSTANCE = new AdHighEcpmPoolLoader();

    public static AdHighEcpmPoolLoader getInstance() {
        return INSTANCE;
    }

    /**
     * 池子按广告位类型补充；补充的配置由服务端下发，这里只记录请求
     */
    public void loadPool(String adPositionType) {
        LogUtils.logi(StringCipher.decode(""), adPositionType);
    }
}
