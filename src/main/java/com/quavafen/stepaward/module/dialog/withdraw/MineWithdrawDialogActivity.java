package com.quavafen.stepaward.module.dialog.withdraw;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/MineWithdrawDialogActivity
 */
public class MineWithdrawDialogActivity extends AppCompatActivity {
}
