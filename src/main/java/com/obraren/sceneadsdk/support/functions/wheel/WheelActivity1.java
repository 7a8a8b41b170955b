package com.obraren.sceneadsdk.support.functions.wheel;

import com.quavafen.stepaward.module.wheel.WheelActivity2;

/**
 * 转盘页，首页转盘tab打开；页面即 WheelActivity2
 */
public class WheelActivity1 extends WheelActivity2 {
}
