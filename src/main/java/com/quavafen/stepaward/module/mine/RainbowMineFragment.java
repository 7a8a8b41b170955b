package com.quavafen.stepaward.module.mine;

/**
 * 我的页
 */
public class RainbowMineFragment extends DayMineFragment {
}
