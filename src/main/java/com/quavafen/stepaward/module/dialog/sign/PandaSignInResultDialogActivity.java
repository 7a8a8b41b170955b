package com.quavafen.stepaward.module.dialog.sign;

/**
 * 路由 /main/Dialog/PandaSignInResultDialog：签到得到的金币
 */
public class PandaSignInResultDialogActivity extends SignInResultDialogActivity {
}
