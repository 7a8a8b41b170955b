package com.quavafen.stepaward.module.fragment;

import com.quavafen.stepaward.business.web.SceneSdkWebFragment;

/**
 * 成语tab，网页页面
 */
public class IdiomFragment extends SceneSdkWebFragment {
}
