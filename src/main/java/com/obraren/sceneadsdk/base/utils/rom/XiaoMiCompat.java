package com.obraren.sceneadsdk.base.utils.rom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.RomUtils;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 小米
 *
 */
public final class XiaoMiCompat implements RomCompat {
    @Override
    public boolean matchRom() {
        return RomUtils.isXiaomi() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    @Override
    public void startActivity(Context context, Intent intent) {
        // 要增加 FLAG_ACTIVITY_NEW_TASK，否则用application启动activity会崩溃
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            intent.getClass().getDeclaredMethod(StringCipher.decode("")
                    , int.class).invoke(intent, 2);
        } catch (Exception e) {
            LogUtils.loge(StringCipher.decode(""), e.getMessage());
        }
        context.startActivity(intent);
    }
}
