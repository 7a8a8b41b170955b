/*
 * Supplies device identifiers to the ad SDK's customisation hook: Android ID and IMEI come from
 * helper utilities, OAID from the shared MdidInfo.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mcto.sspsdk.QyCustomMade;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.adcore.core.MdidInfo;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;

public final class DeviceInfoProvider2 extends QyCustomMade {

    private final Context appContext;

    public DeviceInfoProvider2(@NonNull Context appContext) {
        // Only the application context is kept, so a shorter-lived context passed in is not held.
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public String getDevAndroidId() {
        return NetSeverUtils.getAndroidId(appContext);
    }

    @Override
    public String getDevImei() {
        return Machine.getIMEI(appContext);
    }

    @Override
    public String getOaid() {
        MdidInfo mdidInfo = AdCoreHelper.getMdidInfo();
        // With no MdidInfo available, the superclass's default OAID is returned instead.
        if (mdidInfo == null) {
            return super.getOaid();
        }
        return mdidInfo.getOaid();
    }

    /**
     * Fixed at false whatever getDevAndroidId returns; isCanUsePhoneIMEI below does the same.
     */
    @Override
    public boolean isCanUsePhoneAndroidId() {
        return false;
    }

    @Override
    public boolean isCanUsePhoneIMEI() {
        return false;
    }
}
