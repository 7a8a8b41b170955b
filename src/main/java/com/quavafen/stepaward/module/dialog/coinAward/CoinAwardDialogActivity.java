package com.quavafen.stepaward.module.dialog.coinAward;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/CoinAwardDialog
 */
public class CoinAwardDialogActivity extends AppCompatActivity {
}
