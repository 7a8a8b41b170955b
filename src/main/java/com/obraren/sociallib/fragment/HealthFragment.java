package com.obraren.sociallib.fragment;

import com.quavafen.stepaward.business.web.SceneSdkWebFragment;

/**
 * 健康tab，网页页面
 */
public class HealthFragment extends SceneSdkWebFragment {
}
