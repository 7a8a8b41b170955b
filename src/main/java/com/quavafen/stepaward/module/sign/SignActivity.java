package com.quavafen.stepaward.module.sign;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 签到页，路由 /main/SignPage
 */
public class SignActivity extends AppCompatActivity {
}
