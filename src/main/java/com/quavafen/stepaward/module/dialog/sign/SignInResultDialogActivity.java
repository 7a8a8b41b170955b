package com.quavafen.stepaward.module.dialog.sign;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/SignInResultDialog
 */
public class SignInResultDialogActivity extends AppCompatActivity {
}
