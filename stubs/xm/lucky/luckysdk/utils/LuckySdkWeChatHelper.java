// Stand-in for the lucky SDK's WeChat helper: authorises through the Umeng share SDK's WeChat sign-in.
package xm.lucky.luckysdk.utils;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import xm.lucky.luckysdk.R;

public class LuckySdkWeChatHelper {

    public interface ToastCallback {
        void toast(int resId);
    }

    public interface BindWeChatCallback {
        void authWeChatSuccess();

        void authWechatFailed();
    }

    public static void authWechat(Activity activity, ToastCallback toastCallback, BindWeChatCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                callback.authWeChatSuccess();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                toastCallback.toast(R.string.toast_wechat_authorization_fail);
                callback.authWechatFailed();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callback.authWechatFailed();
            }
        });
    }
}
