/*
 * Web tab whose inner page is a new FuliSceneSignFragment, made each time createPage is called.
 */
package com.quavafen.stepaward.module.fuli.fragment;

import androidx.fragment.app.Fragment;

import com.quavafen.stepaward.business.web.SceneSdkWebFragment;
import com.quavafen.stepaward.module.fuli.test.FuliSceneSignFragment;

/**
 * 福利tab，网页页面：签到福利页
 */
public class FuLiFragment extends SceneSdkWebFragment {

    @Override
    protected Fragment createPage() {
        return new FuliSceneSignFragment();
    }
}
