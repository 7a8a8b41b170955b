package unnamed;

import android.view.View;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.MaterialDto;

public interface AdContainer {
    /**
     * set visibility of zk ad container
     */
    void setVisibility(int visibility);

    /**
     * bind material info to zk ad container
     */
    void bindMaterial(MaterialDto materialDto);

    /**
     * get zk ad view
     */
    View getContainer();


    /**
     * destroy ad
     */
    void destroy();
}
