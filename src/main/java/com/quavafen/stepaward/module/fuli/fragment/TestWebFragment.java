/*
 * Extends SceneSdkSignFragment only to log at info level. It logs when data initialization runs,
 * after the parent's own initialization, and on each visibility hint change, along with the
 * inherited mIsInitData flag and the new visibility.
 */
package com.quavafen.stepaward.module.fuli.fragment;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.support.functions.sign_fuli.fragment.SceneSdkSignFragment;

public class TestWebFragment extends SceneSdkSignFragment {
    @Override
    protected void initData() {
        super.initData();
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + mIsInitData +  StringCipher.decode("") + isVisibleToUser);
    }
}
