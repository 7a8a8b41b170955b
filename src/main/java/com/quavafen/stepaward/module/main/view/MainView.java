/*
 * Screen contract implemented by MainActivity: tab list delivery, floating button visibility, a
 * guide reward dialog and the final close.
 */
package com.quavafen.stepaward.module.main.view;

import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.module.main.bean.MainTabBean;

import java.util.List;

public interface MainView {

    /**
     * @param fromCache tab来自本地缓存
     */
    void updateTabView(List<MainTabBean> tabs, boolean fromCache);

    void initFloatBtn(int times);

    void isShowFloatBtn(boolean show);

    void onGuideRewardDialog(GuideRewardInfo info);

    /**
     * 确认退出后关闭首页
     */
    void trulyFinish();
}
