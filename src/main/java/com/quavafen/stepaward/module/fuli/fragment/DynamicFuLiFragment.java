package com.quavafen.stepaward.module.fuli.fragment;

import com.quavafen.stepaward.business.web.SceneSdkWebFragment;

/**
 * 动态福利tab，网页页面
 */
public class DynamicFuLiFragment extends SceneSdkWebFragment {
}
