package com.quavafen.stepaward.module.dialog.withdraw;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/MineWithdrawDialogActivityB
 */
public class WithDrawGuideDialogAct extends AppCompatActivity {
}
