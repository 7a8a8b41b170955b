/*
 * Hosts a web fragment that fills the content area and passes the launching intent's extras to it
 * as arguments.
 */
package com.obraren.sceneadsdk.adcore.web;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.business.web.ChildSceneWebFragment;

/**
 * 打开 intent 里描述的网页，页面参数交给 ChildSceneWebFragment（网页跳转）
 */
public class CommonWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            SceneWebFragment fragment = ChildSceneWebFragment.newFragment(ChildSceneWebFragment.FROM_COMMON_WEB_FRAGMENT);
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }
    }
}
