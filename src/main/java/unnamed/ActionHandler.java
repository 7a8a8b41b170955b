/*
 * Base class for handlers of one JSON-described action. Every hook returns false by default.
 * Subclasses override the hooks they support, and launch tries the hooks in a fixed order.
 */
package unnamed;

import android.content.Context;

/**
 * 处理一条 JSON 描述的动作（跳转、弹窗、调用），子类覆写对应的方法，处理了返回 true
 */
public abstract class ActionHandler {

    public boolean handle(Context context, String data) {
        return false;
    }

    public boolean handleUrl(Context context, String data) {
        return false;
    }

    public boolean handleCall(Context context, String data) {
        return false;
    }

    public boolean canHandle(Context context, String data) {
        return false;
    }

    public boolean isBlocked(Context context, String data) {
        return false;
    }

    public boolean shouldPreload(Context context, String data) {
        return false;
    }

    /**
     * 交给子类覆写的那个方法处理
     */
    public boolean launch(Context context, String data) {
        // The order is handle, handleUrl, handleCall, canHandle, then isBlocked. The first hook
        // that returns true stops the chain. shouldPreload is not part of this chain.
        return handle(context, data) || handleUrl(context, data) || handleCall(context, data)
                || canHandle(context, data) || isBlocked(context, data);
    }
}
