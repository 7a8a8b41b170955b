/*
 * Routes an activity jump string. Text that does not parse as a JSON object is opened as a link
 * with ACTION_VIEW. A JSON action is offered to a fixed chain of handlers and falls back to
 * JsActionRouter when none claims it. getParams just forwards to AdCoreHelper.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quavafen.stepaward.business.router.JsActionRouter;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionHandler;
import unnamed.BlockingPolicy;
import unnamed.DenyingHandler;
import unnamed.OpenMainHandler;
import unnamed.ReflectiveCallHandler;
import unnamed.SceneAdUrlHandler;
import unnamed.SignFuliSchemeHandler;
import unnamed.SignInHandler;
import unnamed.WithdrawRouteHandler;

public class SceneAdSdkHelper {

    /**
     * Order matters: handlers are asked in array order, and the first whose launch returns true
     * ends the search.
     */
    private static final ActionHandler[] HANDLERS = {new SceneAdUrlHandler(), new WithdrawRouteHandler(),
            new SignInHandler(), new OpenMainHandler(), new ReflectiveCallHandler(), new SignFuliSchemeHandler(),
            new DenyingHandler(), new BlockingPolicy()};

    /**
     * 打开活动跳转地址: JSON 描述的动作交给各动作处理器, 没有处理器认领的交给网页动作路由; 其余按链接打开
     */
    public static void openJumpUrl(Context context, String jumpUrl) {
        JSONObject action;
        try {
            // A successful parse picks the action path; a plain URL throws JSONException and takes
            // the link branch.
            action = new JSONObject(jumpUrl);
        } catch (JSONException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A link that no installed app can open is dropped silently instead of crashing.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
            return;
        }
        for (ActionHandler handler : HANDLERS) {
            if (handler.launch(context, jumpUrl)) {
                return;
            }
        }
        JsActionRouter.dispatchAction(context, action);
    }

    /**
     * SDK 初始化参数
     */
    public static SceneAdParams getParams() {
        return AdCoreHelper.getParams();
    }
}
