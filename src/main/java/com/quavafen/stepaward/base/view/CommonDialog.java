/*
 * Builds a dimmed dialog with no title bar that shows a title, a message and one button, using
 * values collected in CommonDialogBuilder. create() passes the builder to the private constructor,
 * which inflates the layout and binds the text. Clicking the button calls the given listener, or
 * dismisses the dialog when no listener was set.
 */
package com.quavafen.stepaward.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quavafen.stepaward.R;

/**
 * 通用的标题、内容加一个按钮的弹窗
 */
public class CommonDialog extends Dialog {

    private CommonDialog(CommonDialogBuilder builder) {
        super(builder.context, R.style.common_dialog_with_dim);
        // Must run before setContentView, because Android throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View dialogView = LayoutInflater.from(builder.context).inflate(R.layout.dialog_common, null, false);
        ((TextView) dialogView.findViewById(R.id.common_dialog_title)).setText(builder.title);
        ((TextView) dialogView.findViewById(R.id.common_dialog_message)).setText(builder.message);
        TextView positiveBtn = dialogView.findViewById(R.id.common_dialog_positive);
        positiveBtn.setText(builder.positiveText);
        // When a listener is set, the dialog stays open unless the listener dismisses the dialog
        // it receives.
        positiveBtn.setOnClickListener(v -> {
            if (builder.positiveListener != null) {
                builder.positiveListener.onClick(this);
            } else {
                dismiss();
            }
        });
        setContentView(dialogView);
    }

    public interface OnClickListener {
        void onClick(CommonDialog dialog);
    }

    /**
     * Fields that are never set stay null. Each create() builds a new dialog from the builder's
     * current values.
     */
    public static class CommonDialogBuilder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private OnClickListener positiveListener;

        public CommonDialogBuilder(Context context) {
            this.context = context;
        }

        public CommonDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CommonDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CommonDialogBuilder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CommonDialog create() {
            return new CommonDialog(this);
        }
    }
}
