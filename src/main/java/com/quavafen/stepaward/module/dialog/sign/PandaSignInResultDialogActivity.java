package com.quavafen.stepaward.module.dialog.sign;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/PandaSignInResultDialog
 */
public class PandaSignInResultDialogActivity extends AppCompatActivity {
}
