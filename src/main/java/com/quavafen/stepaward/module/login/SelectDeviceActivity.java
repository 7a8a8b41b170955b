package com.quavafen.stepaward.module.login;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 选择设备页，路由 /account/selectDevices
 */
public class SelectDeviceActivity extends AppCompatActivity {
}
