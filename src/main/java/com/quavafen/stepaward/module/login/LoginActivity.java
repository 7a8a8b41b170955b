package com.quavafen.stepaward.module.login;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 登录页，路由 /account/login
 */
public class LoginActivity extends AppCompatActivity {
}
