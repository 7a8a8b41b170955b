/*
 * Shows a modal consent dialog with body text, a line holding two in-text links, and agree and
 * disagree buttons, and it records the user's choice. Either button sets the agreed flag and then
 * dismisses the dialog. Dismissal leads to onStop, which writes the flag to preferences under
 * PROTOCOL_KEY and then reports it to the optional listener. Each link span opens an in-app page
 * through ARouter and passes one of two protocol URLs. Since agreed starts false and only the
 * agree handler sets it true, a stored true always comes from that button.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.utils.PreferenceHelper;
import com.zensaza.app.StringCipher;

public class ProtocolDialog extends Dialog {


    /**
     * 本地存储用户是否同意协议的key
     */
    public static final String PROTOCOL_KEY = StringCipher.decode("");

    /**
     * Owning activity; it is the context used to reach preferences when the choice is saved.
     */
    private Activity activity;
    private TextView protocolLinkView;
    private TextView contentView;

    /**
     * Starts false, so a dismissal that did not pass through the agree button is saved and
     * reported as a refusal.
     */
    private boolean agreed = false;
    /**
     * Optional; when it is null the result is only persisted.
     */
    private AgreementListener listener;

    public ProtocolDialog(Activity activity, String content) {
        super(activity, R.style.common_dialog_with_dim);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key and outside touches cannot close the dialog, so within this class it closes
        // only through the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.activity = activity;


        View contentView = LayoutInflater.from(activity).inflate(R.layout.protocol_dialog, null, false);
        protocolLinkView = contentView.findViewById(R.id.protocol_link_tv);
        this.contentView = contentView.findViewById(R.id.content_tv);
        // Null content becomes empty text instead of being passed to setText.
        this.contentView.setText(content == null ? "" : content);
        contentView.findViewById(R.id.agree_btn).setOnClickListener(this::onAgreeClick);
        contentView.findViewById(R.id.disagree_btn).setOnClickListener(this::onDisagreeClick);
        setupLinkText();
        setContentView(contentView);
    }

    /**
     * Each link phrase is found in the full text with indexOf and gets its own clickable span from
     * its start to start plus its length. For the text "Read A and B" with the phrases "A" and
     * "B", the spans cover 5..6 and 11..12. Both phrases must occur in the text, because a missing
     * phrase gives index -1 and setSpan rejects a negative range.
     */
    private void setupLinkText() {
        String cipherText = StringCipher.decode("");
        String firstPinkValue = StringCipher.decode("");
        String secondPinkValue = StringCipher.decode("");
        int firstLinkStartIndex = cipherText.indexOf(firstPinkValue);
        int secondLinkStartIndex = cipherText.indexOf(secondPinkValue);
        int firstLinkEndIndex = firstLinkStartIndex + firstPinkValue.length();
        int secondLinkEndIndex = secondLinkStartIndex + secondPinkValue.length();

        SpannableStringBuilder ssb = new SpannableStringBuilder(cipherText);
        ssb.setSpan(new FirstLinkSpan(), firstLinkStartIndex, firstLinkEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new SecondLinkSpan(), secondLinkStartIndex, secondLinkEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        protocolLinkView.setText(ssb);
        // LinkMovementMethod delivers taps to the ClickableSpans; without it the spans are drawn
        // but never fire.
        protocolLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background that is otherwise painted behind a pressed
        // link.
        protocolLinkView.setHighlightColor(Color.TRANSPARENT);
    }

    @SensorsDataInstrumented
    private void onAgreeClick(View view) {
        // dismiss() leads to onStop, which saves and reports this flag, so the flag must be set
        // before the call.
        agreed = true;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDisagreeClick(View view) {
        agreed = false;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStop() {
        // Runs once the dialog is dismissed, so it sees the flag left by the button that was
        // pressed. The value is saved before the listener is called.
        super.onStop();
        PreferenceHelper preference = PreferenceHelper.getInstance(activity);
        preference.putBoolean(PROTOCOL_KEY, agreed);
        preference.apply();

        if (listener != null) {
            listener.onAgreementResult(agreed);
        }
    }

    /**
     * The listener is read only in onStop, so it must be set before the dialog is dismissed to
     * receive the result.
     */
    public void setAgreementListener(AgreementListener listener) {
        this.listener = listener;
    }

    public interface AgreementListener {
        void onAgreementResult(boolean agree);
    }

    /**
     * Span for the first link phrase. A tap opens an ARouter route with two string extras, and the
     * second extra carries FIRST_PROTOCOL_URL.
     */
    private class FirstLinkSpan extends ClickableSpan {

        @SensorsDataInstrumented
        @Override
        public void onClick(@NonNull View widget) {
            ARouter.getInstance()
                    .build(StringCipher.decode(""))
                    .withString(StringCipher.decode(""), StringCipher.decode(""))
                    .withString(StringCipher.decode(""), ApiPaths.FIRST_PROTOCOL_URL)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor(StringCipher.decode("")));
        }
    }

    /**
     * Works like FirstLinkSpan, except that the URL extra is SECOND_PROTOCOL_URL.
     */
    private class SecondLinkSpan extends ClickableSpan {

        @SensorsDataInstrumented
        @Override
        public void onClick(@NonNull View widget) {
            ARouter.getInstance()
                    .build(StringCipher.decode(""))
                    .withString(StringCipher.decode(""), StringCipher.decode(""))
                    .withString(StringCipher.decode(""), ApiPaths.SECOND_PROTOCOL_URL)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor(StringCipher.decode("")));
        }
    }
}
