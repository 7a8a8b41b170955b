/*
 * Wraps a NativeADData in the NativeAd base type. The data and listener go to the superclass
 * constructor, while the Context and AdLoader are kept in final fields of this class.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.sigmob.windad.natives.NativeADData;

/**
 * Sigmob 原生广告数据
 */
public class SigmobNativeAdView extends NativeAd<NativeADData> {

    private final Context context;
    private final AdLoader adLoader;

    public SigmobNativeAdView(Context context, AdLoader adLoader, NativeADData nativeADData, IAdListener adListener) {
        super(nativeADData, adListener);
        this.context = context;
        this.adLoader = adLoader;
    }
}
