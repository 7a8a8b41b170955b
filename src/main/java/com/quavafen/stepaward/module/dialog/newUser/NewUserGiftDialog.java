/*
 * A Dialog on the given Activity whose only content is a TextView showing the constructor's
 * string. The view is built in onCreate, so content is read when the dialog is first created, and
 * a touch outside the dialog cancels it.
 */
package com.quavafen.stepaward.module.dialog.newUser;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 新用户礼包弹窗：展示服务端下发的文案
 */
public class NewUserGiftDialog extends Dialog {

    private final String content;

    public NewUserGiftDialog(Activity activity, String content) {
        super(activity);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(getContext());
        textView.setText(content);
        setContentView(textView);
        setCanceledOnTouchOutside(true);
    }
}
