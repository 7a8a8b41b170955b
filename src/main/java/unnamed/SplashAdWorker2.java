/*
 * Runs a splash-type ad worker that can draw into a banner container supplied through the worker
 * parameters. wrapperRender wraps the render in a SplashStyle bound to that container when one is
 * given, and otherwise uses the parent class's wrapping. At most one SplashStyle is held at a
 * time: a new one replaces and destroys the previous one, and destroy releases the current one
 * after the parent's cleanup.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.SplashStyle;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

public class SplashAdWorker2 extends AdWorker2 {

    /**
     * The style currently drawing the splash; it is owned by this worker and destroyed here.
     */
    private SplashStyle splashStyle;

    public SplashAdWorker2(Context context, AdSource sceneConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(context, sceneConfig, positionConfigItem, adListener, params, requestId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        // Both a null params object and a params object without a banner container fall back to
        // the parent's render.
        ViewGroup bannerContainer = params == null ? null : params.getBannerContainer();
        if (bannerContainer == null) {
            return super.wrapperRender(render);
        }
        SplashStyle splashStyle = new SplashStyle(application, bannerContainer);
        // The previous style is destroyed before the field is replaced, so repeated calls do not
        // leave an earlier SplashStyle alive.
        if (this.splashStyle != null) {
            this.splashStyle.destroy();
        }
        this.splashStyle = splashStyle;
        return splashStyle;
    }
}
