// Stand-in for the iQiyi ad SDK (sspsdk): device identifiers the app may hand to the SDK instead of letting it read them.
package com.mcto.sspsdk;

public abstract class QyCustomMade {

    public String getDevAndroidId() {
        return null;
    }

    public String getDevImei() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public boolean isCanUsePhoneAndroidId() {
        return true;
    }

    public boolean isCanUsePhoneIMEI() {
        return true;
    }
}
