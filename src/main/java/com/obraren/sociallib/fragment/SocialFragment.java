package com.obraren.sociallib.fragment;

import com.quavafen.stepaward.business.web.SceneSdkWebFragment;

/**
 * 社交tab，网页页面
 */
public class SocialFragment extends SceneSdkWebFragment {
}
