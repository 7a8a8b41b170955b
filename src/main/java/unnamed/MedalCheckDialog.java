/*
 * Shows a full-width dialog pinned to the bottom of the screen, whose three star labels all
 * display the same count, and closes it from its confirm button. Views and window settings are
 * applied once in the constructor. Callers use the static show method, which fills the labels
 * before displaying the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.zensaza.app.StringCipher;

import java.util.Locale;

public class MedalCheckDialog extends Dialog {

    private TextView star1;
    private TextView star2;
    private TextView star3;

    public MedalCheckDialog(@NonNull Context context) {
        super(context);
        initViews();
        initWindow();
    }

    private void initViews() {
        setContentView(R.layout.dialog_pocketstep_medal_check);
        star1 = findViewById(R.id.tv_star1);
        star2 = findViewById(R.id.tv_star2);
        star3 = findViewById(R.id.tv_star3);

        findViewById(R.id.tv_confirm_btn).setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * Dismisses first, then reports the click to Sensors Data analytics with the clicked view.
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds a fresh dialog on each call. Each label formats starCount with the fixed Locale.CHINA
     * rather than the device locale.
     */
    public static void show(Context context, int starCount) {
        MedalCheckDialog dialog = new MedalCheckDialog(context);
        dialog.star1.setText(String.format(Locale.CHINA, StringCipher.decode(""), starCount));
        dialog.star2.setText(String.format(Locale.CHINA, StringCipher.decode(""), starCount));
        dialog.star3.setText(String.format(Locale.CHINA, StringCipher.decode(""), starCount));
        dialog.show();
    }

    /**
     * A transparent window background leaves only the layout's own drawing visible. The window
     * width matches its parent and the height wraps the content.
     */
    private void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

}
