package com.quavafen.stepaward.module.mine;

/**
 * 我的页
 */
public class AuroraMineFragment extends DayMineFragment {
}
