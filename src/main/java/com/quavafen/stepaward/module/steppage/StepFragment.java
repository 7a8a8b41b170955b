package com.quavafen.stepaward.module.steppage;

import com.quavafen.stepaward.business.web.SceneSdkWebFragment;

/**
 * 步数tab，网页页面
 */
public class StepFragment extends SceneSdkWebFragment {
}
