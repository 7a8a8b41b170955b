package com.obraren.sceneadsdk.support.functions.wheel;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 转盘页，首页转盘tab打开
 */
public class WheelActivity1 extends AppCompatActivity {
}
