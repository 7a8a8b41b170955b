package com.quavafen.stepaward.module.dialog.sign;

import com.quavafen.stepaward.module.sign.SignActivity;

/**
 * 路由 /main/Dialog/SignInDialog：弹窗形式的签到
 */
public class SignInDialogActivity extends SignActivity {
}
