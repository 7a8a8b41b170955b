package com.quavafen.stepaward.module.dialog.autoOpenAd;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/AutoOpenAdDialog
 */
public class AutoOpenAdDialogActivity extends AppCompatActivity {
}
