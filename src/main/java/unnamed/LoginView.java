/*
 * Login screen callbacks for success, failure with a message, and device selection.
 */
package unnamed;

import com.quavafen.stepaward.module.login.SelectDeviceBean;

/**
 * 登录界面的回调
 */
public interface LoginView {

    void loginSuccess();

    void loginFail(String msg);

    /**
     * 账号已在多台设备登录, 去选择设备
     */
    void exitManyUser(SelectDeviceBean selectDeviceBean);
}
