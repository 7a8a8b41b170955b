/*
 * Inflates the shared web layout and, once the view exists, sets up the SceneSdkWebView in it. It
 * then loads the url from the fragment arguments with the common headers. Subclasses override
 * initData to add their own setup. findViewById returns null until onCreateView has stored the
 * root.
 */
package com.obraren.sceneadsdk.adcore.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.R;

/**
 * 加载参数里 url 的网页碎片, 子类在 initData 里接着配置网页
 */
public class SceneWebFragment extends Fragment {

    private View contentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.sceneadsdk_scene_web_fragment, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected void initData() {
        SceneSdkWebView webView = findViewById(R.id.sign_fuli_webview);
        // Without the web view in the layout, setup ends and nothing is loaded.
        if (webView == null) {
            return;
        }
        webView.initWebViewInterface();
        // Missing arguments or an empty url leave the page blank instead of failing.
        String url = getArguments() == null ? null : getArguments().getString(StringCipher.decode(""));
        if (!TextUtils.isEmpty(url)) {
            webView.loadWebUrl(url, true);
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }
}
