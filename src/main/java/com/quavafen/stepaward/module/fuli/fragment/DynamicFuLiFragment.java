/*
 * Web tab whose page is a NewWebFragment given the URL stored in this fragment's arguments.
 */
package com.quavafen.stepaward.module.fuli.fragment;

import androidx.fragment.app.Fragment;

import com.quavafen.stepaward.business.web.SceneSdkWebFragment;
import com.zensaza.app.StringCipher;

/**
 * 动态福利tab，网页页面：加载tab的url
 */
public class DynamicFuLiFragment extends SceneSdkWebFragment {

    @Override
    protected Fragment createPage() {
        NewWebFragment page = new NewWebFragment();
        // With no arguments the page gets a null URL.
        page.setUrl(getArguments() == null ? null : getArguments().getString(StringCipher.decode("")));
        return page;
    }
}
