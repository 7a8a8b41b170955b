package com.obraren.sceneadsdk.base.utils.rom;

import android.content.Context;
import android.content.Intent;

/**
 * 各 ROM 启动 Activity 的兼容处理
 */
public interface RomCompat {

    boolean matchRom();

    void startActivity(Context context, Intent intent);
}
