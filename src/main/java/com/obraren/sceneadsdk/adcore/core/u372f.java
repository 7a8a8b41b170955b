package com.obraren.sceneadsdk.adcore.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class u372f {

    /**
     * 打开活动跳转地址
     */
    public static void ⵘ(Context context, String jumpUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * SDK 初始化参数
     */
    public static SceneAdParams 䌟() {
        return AdCoreHelper.getParams();
    }
}
