package com.obraren.sceneadsdk.adcore.web;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 打开 intent 里描述的网页，页面参数交给 SceneWebFragment
 */
public class CommonWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            SceneWebFragment fragment = new SceneWebFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }
    }
}
