// Stand-in for the iQiyi ad SDK (sspsdk): banner layout styles.
package com.mcto.sspsdk;

public enum QyBannerStyle {
    QYBANNER_FULL
}
