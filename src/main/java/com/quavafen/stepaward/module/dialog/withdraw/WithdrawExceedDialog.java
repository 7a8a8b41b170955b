/*
 * A dialog whose title, description, progress bar and single button are all set up in the
 * constructor from an inflated dialog_withdraw_exceed layout. The bar shows how much of total is
 * done: max is total and progress is total minus remain, so remain 30 of total 100 fills 70.
 */
package com.quavafen.stepaward.module.dialog.withdraw;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavafen.stepaward.R;

/**
 * 提现超出额度的弹窗：还差多少才能再提现
 */
public class WithdrawExceedDialog extends Dialog {

    public WithdrawExceedDialog(Context context, String title, String desc, int remain, int total,
                                String buttonText, View.OnClickListener listener) {
        super(context, R.style.common_dialog_with_dim);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw_exceed, null, false);
        ((TextView) dialogView.findViewById(R.id.withdraw_exceed_title)).setText(title);
        ((TextView) dialogView.findViewById(R.id.withdraw_exceed_desc)).setText(desc);
        ProgressBar progressBar = dialogView.findViewById(R.id.withdraw_exceed_progress);
        progressBar.setMax(total);
        progressBar.setProgress(total - remain);
        TextView button = dialogView.findViewById(R.id.withdraw_exceed_button);
        button.setText(buttonText);
        // Dismisses first and then forwards the click to the optional listener, so with a null
        // listener the button only closes the dialog.
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        setContentView(dialogView);
    }
}
