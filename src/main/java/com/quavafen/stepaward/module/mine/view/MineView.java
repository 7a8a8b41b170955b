/*
 * Contract for the mine page: user info and withdrawal config updates, and withdrawal outcomes
 * such as exceeding the limit, failure or low balance. It also covers network errors, empty and
 * error states, and the ends of refresh and load-more.
 */
package com.quavafen.stepaward.module.mine.view;

import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;

/**
 * 我的页面
 */
public interface MineView {

    void updateUserInfo(UserInfo userInfo);

    void updateWithdrawConfig(WithdrawConfig config);

    void withdrawExceedLimit(float money, int accumulative, int doubleAmount);

    void withdrawFail(String title, String message);

    void balanceNotEnough(String title, String msg);

    void commonNetworkFail(String msg);

    void showError();

    void showFloatJinDouView();

    void showEmpty();

    void finishRefresh();

    void finishLoadMore();

    void firstInit();
}
