/*
 * Home-tab fragment whose own view is an empty FrameLayout that hosts a child page fragment from
 * createPage. onViewCreated registers child lifecycle callbacks before committing the child. When
 * the child's view appears, its SceneSdkWebView gets the load listener, and its WebView gets the
 * click and scroll callbacks and is kept for back navigation. Callbacks must be set before the
 * child view is created to take effect. onBackPressed steps back through the web history when it
 * can.
 */
package com.quavafen.stepaward.business.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.obraren.sceneadsdk.adcore.ad.view.ObservableWebView;
import com.obraren.sceneadsdk.adcore.web.SceneSdkWebView;
import com.obraren.sceneadsdk.adcore.web.IWebLoadListener;

/**
 * 首页tab的网页碎片：网页由子碎片（默认 ChildSceneWebFragment）持有，把滚动、点击、加载过程交给回调
 */
public class SceneSdkWebFragment extends BaseFragment {

    /**
     * Set from the child's view and cleared in onDestroyView; while it is null, back presses are
     * not consumed.
     */
    private WebView webView;
    private ObservableWebView.ScrollCallback scrollChangedCallback;
    private View.OnClickListener onClickCallback;
    private IWebLoadListener onWebLoadCallback;
    private static final String KEY_CONTAINER_ID = "scene_web_container_id";
    /**
     * Container id, saved across recreation so a restored child fragment goes back into a view
     * with the same id.
     */
    private int containerId = View.NO_ID;

    public void setScrollChangedCallback(ObservableWebView.ScrollCallback callback) {
        this.scrollChangedCallback = callback;
    }

    public void setOnClickCallback(View.OnClickListener callback) {
        this.onClickCallback = callback;
    }

    public void setOnWebLoadCallback(IWebLoadListener callback) {
        this.onWebLoadCallback = callback;
    }

    /**
     * 持有网页的子碎片，参数是本tab的参数
     */
    protected Fragment createPage() {
        // Subclasses can override this to host another page; the default hands the tab's own
        // arguments Bundle to the child.
        Fragment page = ChildSceneWebFragment.newFragment(ChildSceneWebFragment.FROM_MAIN);
        page.setArguments(getArguments());
        return page;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // On recreation the saved id is reused, and the field check keeps an id already assigned
        // when only the view is rebuilt.
        if (containerId == View.NO_ID && savedInstanceState != null) {
            containerId = savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
        }
        if (containerId == View.NO_ID) {
            // generateViewId gives an id that does not clash with ids generated for resources.
            containerId = View.generateViewId();
        }
        root.setId(containerId);
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // false limits the callbacks to direct children, not fragments nested inside the child.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle state) {
                SceneSdkWebView sceneSdkWebView = v.findViewById(R.id.sign_fuli_webview);
                // Child views without that id are skipped, so no callbacks are attached.
                if (sceneSdkWebView == null) {
                    return;
                }
                sceneSdkWebView.setWebLoadListener(onWebLoadCallback);
                webView = sceneSdkWebView.getWebView();
                webView.setOnClickListener(onClickCallback);
                if (scrollChangedCallback != null) {
                    // Attached only if a scroll callback was set when the child view appeared; one
                    // set later does not reach this WebView.
                    webView.setOnScrollChangeListener((sv, x, y, oldX, oldY) -> scrollChangedCallback.onScroll(x, y, oldX, oldY));
                }
            }
        }, false);
        // The commit is asynchronous, so the child view and the callbacks above come later;
        // replace removes any child already in this container, including one restored from saved
        // state, before adding the new page.
        getChildFragmentManager().beginTransaction().replace(view.getId(), createPage()).commit();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Writes a static field on the child class, so the last selected tab's title is shared by
        // all child instances.
        ChildSceneWebFragment.mTitle = getTitle();
    }

    @Override
    public void onDestroyView() {
        // Dropped before super so the fragment does not keep a reference to the destroyed WebView.
        webView = null;
        super.onDestroyView();
    }

    @Override
    public void firstInit() {
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only while the WebView has history; otherwise it returns false
        // so the caller handles it.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
