package com.obraren.sceneadsdk.base.wx;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.BaseApplicationProxy;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class WxBindManager {
    private final WxBindNetController mNetController;
    private boolean mIsWxBind;

    private static WxBindManager sInstance;

    public static WxBindManager getInstance() {
        if (sInstance == null) {
            sInstance = new WxBindManager(BaseApplicationProxy.getContext());
        }

        return sInstance;
    }

    public WxBindManager(Context context) {
        mNetController = new WxBindNetController(context);
        mIsWxBind = false;
    }


    /**
     * 向服务端发送绑定微信通知后台
     *
     * @param userInfo    用户信息
     * @param onResponses 回调
     */
    public void bindWeChatInfoToAccount(WxUserInfo userInfo,
                                        Response.Listener<WxBindResult> onResponses) {
        if (userInfo == null) {
            if (onResponses != null) {
                WxBindResult result = new WxBindResult();
                result.setCode(-1);
                result.setMsg(StringCipher.decode(""));
                result.setSuccess(false);
                onResponses.onResponse(result);
            }
            return;
        }

        if (mIsWxBind) {
            if (onResponses != null) {
                WxBindResult result = new WxBindResult();
                result.setCode(-1);
                result.setMsg(StringCipher.decode(""));
                result.setSuccess(false);
                onResponses.onResponse(result);
            }
            return;
        }

        mNetController.bindWx(userInfo.getIconUrl(), userInfo.getNickName(), userInfo.getOpenId(), userInfo.getUnionId(), response -> {
            LogUtils.logi(null, StringCipher.decode("") + response);
            WxBindResult result = JSON.parseObject(response.toString(), WxBindResult.class);
            if (result != null && result.getCode() == 0) {
                result.setSuccess(true);
                mIsWxBind = true;
            }

            if (onResponses != null) {
                onResponses.onResponse(result);
            }
        }, error -> {
            if (onResponses != null) {
                WxBindResult result = new WxBindResult();
                result.setSuccess(false);
                if (error.networkResponse != null) {
                    result.setCode(error.networkResponse.statusCode);
                }

                if (result.getCode() == 0) {
                    result.setCode(-1);
                }
                result.setMsg(error.getMessage());

                onResponses.onResponse(result);
            }
            LogUtils.loge(null, StringCipher.decode("") + error.getMessage());
        });
    }

    /**
     * 获取微信是否被绑定
     *
     * @return true: 已被绑定  false:未绑定
     */
    public boolean isWxBind() {
        return mIsWxBind;
    }
}
