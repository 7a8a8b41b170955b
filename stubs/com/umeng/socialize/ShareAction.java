// Stand-in for the Umeng share SDK's ShareAction: holds what is shared and hands it to UMShareAPI.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * This goes straight to UMShareAPI.doShare, which answers at once without opening any platform
     * app.
     */
    public void share() {
        UMShareAPI.get(activity).doShare(activity, this, listener);
    }
}
