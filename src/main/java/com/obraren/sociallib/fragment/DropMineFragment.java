package com.obraren.sociallib.fragment;

import com.quavafen.stepaward.module.mine.DayMineFragment;

/**
 * 我的页
 */
public class DropMineFragment extends DayMineFragment {
}
