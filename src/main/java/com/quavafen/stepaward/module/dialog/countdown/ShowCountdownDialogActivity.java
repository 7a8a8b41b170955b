package com.quavafen.stepaward.module.dialog.countdown;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 路由 /main/Dialog/ShowCountdownDialogActivity
 */
public class ShowCountdownDialogActivity extends AppCompatActivity {
}
