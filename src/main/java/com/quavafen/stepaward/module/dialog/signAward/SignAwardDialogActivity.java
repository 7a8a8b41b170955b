package com.quavafen.stepaward.module.dialog.signAward;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/SignAwardDialog
 */
public class SignAwardDialogActivity extends AppCompatActivity {
}
