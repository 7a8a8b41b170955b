/*
 * Activity that shows one string extra from its intent in a full-screen TextView and closes when
 * it is tapped.
 */
package com.obraren.sceneadsdk.support.functions.WinningDialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zensaza.app.StringCipher;

/**
 * 通用中奖弹窗: 显示 intent 里的奖励内容, 点击关闭
 */
public class GeneralWinningDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView content = new TextView(this);
        // A missing extra gives null, which the TextView shows as empty text.
        content.setText(getIntent().getStringExtra(StringCipher.decode("")));
        // The whole content is the TextView, so a tap anywhere on it finishes the activity.
        content.setOnClickListener(v -> finish());
        setContentView(content);
    }
}
