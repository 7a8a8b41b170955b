package com.obraren.sceneadsdk.base.wx;

import com.alibaba.fastjson.JSON;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.web.CompletionHandlerWrapper;

public class DefaultWxLoginListener implements IWxLoginResultCallback {

    private final CompletionHandlerWrapper mCompletionHandler;

    public DefaultWxLoginListener(CompletionHandlerWrapper completionHandlerWrapper) {
        mCompletionHandler = completionHandlerWrapper;
    }

    @Override
    public void onLoginSuccess(WxUserInfo wxUserInfo) {
        // 判断是否有回调就调用
        if (ModuleService.getService(IModuleSceneAdService.class).getWxLoginCallback() != null && wxUserInfo != null) {
            WxBindManager.getInstance().bindWeChatInfoToAccount(wxUserInfo, result -> {
                if (mCompletionHandler != null) {
                    //回调js方法，填写返回值
                    mCompletionHandler.complete(JSON.toJSONString(result));
                }
            });
        }
    }

    @Override
    public void onLoginFail(String errorMsg) {
        LogUtils.loge(null, StringCipher.decode("") + errorMsg);
        if (mCompletionHandler != null) {
            // 通知前端回调给业务方
            WxBindResult result = new WxBindResult();
            result.setSuccess(false);
            result.setCode(-1);
            result.setMsg(errorMsg);
            result.setData(null);
            String jsonString = JSON.toJSONString(result);
            mCompletionHandler.complete(jsonString);
        }
    }

}
