/*
 * Holds a render style together with a native ad view in final fields set once at construction.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;

/**
 * 把渲染样式和 Sigmob 原生广告放在一起
 */
public class NativeAdRenderWrapper implements INativeAdRender {

    private final INativeAdRender render;
    private final SigmobNativeAdView nativeAdView;

    public NativeAdRenderWrapper(INativeAdRender render, SigmobNativeAdView nativeAdView) {
        this.render = render;
        this.nativeAdView = nativeAdView;
    }
}
