package com.quavafen.stepaward.module.mineSetting;

import com.quavafen.stepaward.module.mine.DayMineFragment;

/**
 * 设置样式的我的页
 */
public class SettingMineFragment extends DayMineFragment {
}
