// Stand-in for the Xiaoman campaign SDK: the callback of its campaign page.
package com.bx.xmsdk;

public interface CampaignCallback {

    void onLoaded();

    void onClose();
}
