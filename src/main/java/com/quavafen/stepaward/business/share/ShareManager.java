/*
 * Process-wide singleton that keeps the most recently parsed share content and sends it through
 * UMeng's ShareAction. setShareContent parses JSON into a ShareBean and returns this, so it can
 * chain straight into share. Of the bean's text fields, share sends only the detail text.
 */
package com.quavafen.stepaward.business.share;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 微信分享, 平台类型 2 为朋友圈, 其余为微信好友
 */
public class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();

    private ShareBean shareBean;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public ShareManager setShareContent(String json) {
        // Replaces any earlier content; a null parse result leaves shareBean null, and share then
        // falls back to an empty bean.
        shareBean = JSON.parseObject(json, ShareBean.class);
        return this;
    }

    public void share(Activity activity, UMShareListener listener) {
        // With no content, the empty bean gives platform 0 and a null detail, so the share goes to
        // a WeChat friend with no text.
        ShareBean bean = shareBean == null ? new ShareBean() : shareBean;
        SHARE_MEDIA platform = bean.getPlatformType() == 2 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(bean.getDetail())
                .setCallback(listener)
                .share();
    }
}
