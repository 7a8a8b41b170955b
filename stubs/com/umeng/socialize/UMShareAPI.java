// Stand-in for the Umeng share SDK's UMShareAPI: no WeChat client on this host unless a test or the start command installs one.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private static boolean sWeChatInstalled;
    private static Map<String, String> sProfile;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests and the start command's -Dstart.wechat: a WeChat client is present, and the profile it answers sign-in with (null: it fails). */
    public static void setWeChatClient(boolean installed, Map<String, String> profile) {
        sWeChatInstalled = installed;
        sProfile = profile;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return sWeChatInstalled;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (sWeChatInstalled && sProfile != null) {
            listener.onComplete(platform, ACTION_GET_PROFILE, sProfile);
        } else {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no WeChat client"));
        }
    }

    public void doShare(Activity activity, ShareAction action, UMShareListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(action.getPlatform());
        if (sWeChatInstalled) {
            listener.onResult(action.getPlatform());
        } else {
            listener.onError(action.getPlatform(), new IllegalStateException("no WeChat client"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
