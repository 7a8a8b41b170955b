package com.quavafen.stepaward.module.fuli.fragment;

import com.quavafen.stepaward.business.web.SceneSdkWebFragment;

/**
 * 福利tab，网页页面
 */
public class FuLiFragment extends SceneSdkWebFragment {
}
