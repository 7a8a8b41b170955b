/*
 * Caches the current user's info and wraps the server requests that refresh it. Most requests post
 * a UserEvent when they start. Their reply handlers parse the JSON into a UserInfoBean with
 * fastjson and store it through updateCachedUserInfo. Apart from the requestUserInfo path, these
 * handlers then post a UserEvent carrying the bean. getUserInfo returns the last stored bean, and
 * fetchUserInfoFromServer hands its result to the listener without caching it.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.common.account.CoinBean;
import com.obraren.sceneadsdk.base.common.account.UserEvent;
import com.obraren.sceneadsdk.base.common.account.UserInfoBean;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetRequestNotify;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UserInfoManager {
    private Context mContext;
    private AdReportController mHttpClient;
    /**
     * Volatile, and also read and written under the CoinBean class lock; only non-null beans are
     * ever stored here.
     */
    private volatile UserInfoBean mUserInfo;
    private static UserInfoManager sInstance;


    private UserInfoManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the caller's
        // Activity.
        this.mContext = context.getApplicationContext();
        this.mHttpClient = new AdReportController(this.mContext);
    }

    /**
     * 请求用户信息回调
     *
     * @param listener 获取用户信息回调
     * @param jsonObject 服务器返回的用户信息
     */
    private void notifyUserInfoLoaded(ICommonRequestListener listener, JSONObject jsonObject) {
        // Unlike the other reply handlers, this one posts no UserEvent; only the listener hears of
        // the result.
        UserInfoBean bean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        updateCachedUserInfo(bean);
        NetRequestNotify.success(listener, bean);
    }

    /**
     * 请求奖励回调
     *
     * @param sceneAdPath 信息
     * @param jsonObject 服务器返回的用户信息
     */
    private void handleAwardResponse(SceneAdPath sceneAdPath, JSONObject jsonObject) {

        UserInfoBean bean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        updateCachedUserInfo(bean);
        EventBus.getDefault().post(new UserEvent(12, bean));

        // The dialog opens only for a parsed bean with a positive award coin count. A zero count
        // just updates the cache and posts the event.
        if (bean != null) {

            if (bean.getAwardCoin() > 0){
                ModuleService.getService(ISupportService.class).openJddDialog(mContext, bean.getAwardCoin(), bean.getAwarDtime(), sceneAdPath);
            }
        }
    }

    private void updateCachedUserInfo(UserInfoBean userInfoBean) {
        // A null parse result leaves the previously cached bean in place.
        if (userInfoBean != null) {
            synchronized (CoinBean.class) {
                this.mUserInfo = userInfoBean;
            }
        }
    }

    private void onUserInfoRefreshed(JSONObject jsonObject) {
        UserInfoBean bean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        updateCachedUserInfo(bean);
        EventBus.getDefault().post(new UserEvent(22, bean));
    }

    public static UserInfoManager getInstance(Context context) {
        // The context argument is used only by the call that creates the instance.
        if (sInstance == null) {
            synchronized (UserInfoManager.class) {
                if (sInstance == null) {
                    sInstance = new UserInfoManager(context);
                }
            }
        }
        return sInstance;
    }


    private void handleLoginResponse(JSONObject jsonObject) {
        UserInfoBean bean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        updateCachedUserInfo(bean);
        EventBus.getDefault().post(new UserEvent(2, bean));
    }

    private void handleResponseWithCallback(final UserInfoCallback callback,final JSONObject jsonObject) {

        UserInfoBean bean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        updateCachedUserInfo(bean);
        EventBus.getDefault().post(new UserEvent(12, bean));
        if (callback != null) {
            // The callback runs on the UI thread, not on the thread that handled the reply.
            ThreadUtils.runInUIThread(() -> {
                callback.onSuccess(bean);
            });
        }
    }

    /**
     * 请求用户信息
     *
     * @param listener 获取用户信息回调
     */
    public void requestUserInfo(ICommonRequestListener<UserInfoBean> listener) {

        // Both this method and refreshUserInfo use fetchConfig. This one reports to the listener,
        // while refreshUserInfo posts events 1, 2 and 3.
        mHttpClient.fetchConfig(object -> {

            notifyUserInfoLoaded(listener, object);

        }, error -> NetRequestNotify.error(listener, error.getMessage()));
    }

    /**
     * 请求金币（刷新用户金币信息）
     *
     * @param callback  回调
     */
    public void requestCoinsWithCallback(int coin, int type, String transactionId, final UserInfoCallback callback) {
        // Event 11 goes out before the request. Success posts 12 with the bean; failure posts 13
        // with the error message and calls onFail on the UI thread.
        EventBus.getDefault().post(new UserEvent(11));

        mHttpClient.reportEventWithCount(coin, type, transactionId, jsonObject -> handleResponseWithCallback(callback, jsonObject), error -> {
            EventBus.getDefault().post(new UserEvent(13, error.getMessage()));
            if (callback != null) {
                ThreadUtils.runInUIThread(() -> callback.onFail(error.getMessage()));
            }
        });
    }

    /**
     * 从服务器获取用户信息（不影响缓存本地）
     *
     * @param listener 获取用户信息回调
     */
    public void fetchUserInfoFromServer(final ICommonRequestListener<UserInfoBean> listener) {
        JSONObject jsonObject = new JSONObject();

        // The reply is parsed and passed to the listener without updateCachedUserInfo, so
        // getUserInfo keeps its old value.
        NetRequest.requestBuilder(mContext)
                .Method(0)
                .Json(jsonObject)
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getBaseHost(),
                        StringCipher.decode(""), StringCipher.decode("")))
                .Success(json -> NetRequestNotify.success(listener,
                        JSON.parseObject(json.toString(), UserInfoBean.class)))
                .Fail(error -> NetRequestNotify.error(listener, error.getMessage()))
                .build().request();
    }

    /**
     * 请求奖励弹窗（刷新用户金币信息)
     */
    public void requestAwardDialog(SceneAdPath sceneAdPath) {
        EventBus.getDefault().post(new UserEvent(11));

        // A fixed count of 10036 and type 0 are sent. Unlike requestCoinsWithCallback, the failure
        // event 13 here carries no message.
        mHttpClient.reportEventWithCount(10036, 0, StringCipher.decode(""), jsonObject -> handleAwardResponse(sceneAdPath, jsonObject), error ->
                EventBus.getDefault().post(new UserEvent(13)));
    }

    /**
     * 请求金币任务（刷新用户信息）
     */
    public void requestCoinTask(int number, int type, String transactionId) {
        EventBus.getDefault().post(new UserEvent(21));
        // Uses reportEvent rather than reportEventWithCount. Success posts 22 with the bean, and
        // failure posts 23.
        mHttpClient.reportEvent(number, type, transactionId, jsonObject -> onUserInfoRefreshed(jsonObject), error -> {
            EventBus.getDefault().post(new UserEvent(23));
        });
    }


    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        EventBus.getDefault().post(new UserEvent(1));
        mHttpClient.fetchConfig(object -> handleLoginResponse(object), error -> EventBus.getDefault().post(new UserEvent(3)));
    }

    public UserInfoBean getUserInfo() {
        // Reads under the same lock that updateCachedUserInfo writes with, and returns null until
        // a reply has been stored.
        synchronized (CoinBean.class) {
            return mUserInfo;
        }
    }
}
