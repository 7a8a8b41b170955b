/*
 * Full-screen, non-cancelable dialog that shows a claimed reward amount and the user's current
 * balance. show(String) stores the amount. onStart writes it to the view and asks the balance
 * repository for the account balance, filling in the exchange text when the data arrives. Either
 * of its two buttons dismisses it, and callers react to that through an OnDismissListener.
 */
package com.quavafen.stepaward.module.wheel.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.wheel.controller.UserCrashCoinRepo;
import com.quavafen.stepaward.module.wheel.data.AccountBalanceData;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.reward_download.view.BaseDialog;
import com.obraren.sceneadsdk.utils.StatusBarUtil;

import kotlin.Unit;

import unnamed.DataCallback;

public class RedPacketResultDialog2 extends BaseDialog implements View.OnClickListener {

    private TextView amountText;
    /**
     * Set by show before super.show and read in onStart, which runs on every show, so each show
     * displays its own value.
     */
    private String amount;
    private TextView exchangeText;

    public RedPacketResultDialog2(Context context) {
        super(context, R.style.SceneDialogFullScreen, R.layout.dialog_wheel_redpacket_result_dialog_layout);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        amountText = findViewById(R.id.tv_redpacket_cout);
        exchangeText = findViewById(R.id.tv_my_reward_exchange);

        try {
            // If the font asset cannot be loaded, the amount keeps the default typeface.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), StringCipher.decode(""));
            amountText.setTypeface(typeface);
        } catch (Exception ignored) {
        }

        applyWindowSize();

        StatusBarUtil.translateDialog(getWindow());

        findViewById(R.id.tv_accept_it_happy).setOnClickListener(this);
        findViewById(R.id.iv_redpacket_result_right_close).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        amountText.setText(amount);

        UserCrashCoinRepo repo = UserCrashCoinRepo.Companion.getInstance();
        // Queried again on every start; null data leaves the exchange text as the layout defines
        // it.
        repo.fetchBalance(new DataCallback<AccountBalanceData, Unit>() {

            @Override
            public Unit invoke(AccountBalanceData data) {
                if (data != null) {
                    // The four-decimal coin value is scaled by 10000 and truncated to an int, so
                    // 0.25 becomes 2500; it is formatted together with the plain coin value.
                    exchangeText.setText(String.format(StringCipher.decode(""), (int) (data.getCoinFourPoint().doubleValue() * 10000.0), data.getCoin()));
                }

                return null;
            }
        });

    }

    private void applyWindowSize() {
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only these two views dismiss the dialog; the dismiss listener set by the caller then
        // runs.
        if (id == R.id.tv_accept_it_happy || id == R.id.iv_redpacket_result_right_close) {
            dismiss();
        }
    }

    public void show(String amount) {
        this.amount = amount;
        super.show();
    }
}
