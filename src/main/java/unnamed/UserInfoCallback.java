/*
 * Result callback: onSuccess receives a UserInfoBean, and onFail receives a message string.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.account.UserInfoBean;

/**
 * 刷新用户信息的回调
 */
public interface UserInfoCallback {
    void onSuccess(UserInfoBean userInfo);

    void onFail(String msg);
}
