package com.quavafen.stepaward.module.dialog.newUser;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/WheelTipDialogActivity
 */
public class WheelTipDialogActivity extends AppCompatActivity {
}
