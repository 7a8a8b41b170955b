/*
 * Dialog, created through its nested Builder, that shows an optional title and message in a fixed
 * layout with close and complaint buttons. The constructor copies the builder's values, inflates
 * the layout and sets text only where the builder gave some, so empty values leave the layout's
 * own text. The complaint button resolves a URL through ApiRequestFactory, opens an ARouter route
 * with the feedback title and that URL as extras, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.zensaza.app.StringCipher;
import com.obraren.tool.network.ApiRequestFactory;

public class WithdrawComplaintDialog extends Dialog {
    private Context context;
    private String title;
    private String message;

    public WithdrawComplaintDialog(Builder builder) {
        super(builder.context, R.style.common_dialog_with_dim);
        // Android requires requestWindowFeature to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        context = builder.context;
        title = builder.title;
        message = builder.message;

        // Inflated with no parent and attachToRoot false; it becomes the dialog's content at the
        // end of the constructor.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw_complaint, null, false);

        if (!TextUtils.isEmpty(title)) {
            TextView textTitle = dialogView.findViewById(R.id.dialog_title);
            textTitle.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            TextView textMessage = dialogView.findViewById(R.id.dialog_message);
            textMessage.setText(message);
        }

        dialogView.findViewById(R.id.dialog_close_button).setOnClickListener(this::onCloseClick);
        dialogView.findViewById(R.id.dialog_complaint_button).setOnClickListener(this::onComplaintClick);

        setContentView(dialogView);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onComplaintClick(View view) {
        String url = ApiRequestFactory.getUrl(StringCipher.decode(""));
        ARouter.getInstance().build(StringCipher.decode(""))
                .withString(StringCipher.decode(""), getContext().getString(R.string.setting_feedback))
                .withString(StringCipher.decode(""), url)
                .navigation();
        dismiss();
    }

    public static final class Builder {
        private Context context;
        private boolean cancelable = true;
        private String title;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置标题
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置内容
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public WithdrawComplaintDialog build() {
            return new WithdrawComplaintDialog(this);
        }

        /**
         * Same as build.
         */
        public WithdrawComplaintDialog build2() {
            return build();
        }
    }
}
