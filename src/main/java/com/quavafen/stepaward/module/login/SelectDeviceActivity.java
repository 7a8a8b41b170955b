/*
 * Device picker. onCreate shows the device list carried in the intent's SelectDeviceBean. Tapping
 * an entry logs in with that device through LoginPresenter, which calls back into this activity as
 * its LoginView. Success closes the screen with RESULT_OK; failure shows a toast and leaves the
 * list up.
 */
package com.quavafen.stepaward.module.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginView;

/**
 * 选择设备页，路由 /account/selectDevices：列出登录答复中的设备，选中一台后以它登录
 */
public class SelectDeviceActivity extends AppCompatActivity implements LoginView {

    private LoginPresenter loginPresenter;
    private ListView deviceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceList = new ListView(this);
        setContentView(deviceList);
        loginPresenter = new LoginPresenter(this, this);
        deviceList.setOnItemClickListener((parent, view, position, id) ->
                loginPresenter.loginWithDevice(String.valueOf(parent.getItemAtPosition(position))));
        // Reuses the view callback to fill the list; a missing extra yields an empty list.
        exitManyUser((SelectDeviceBean) getIntent().getSerializableExtra("selectDeviceBean"));
    }

    @Override
    public void exitManyUser(SelectDeviceBean selectDeviceBean) {
        List<Object> devices = selectDeviceBean == null || selectDeviceBean.getData() == null
                ? new ArrayList<>() : JSON.parseArray(selectDeviceBean.getData());
        deviceList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, devices));
    }

    @Override
    public void loginSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void loginFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPresenter.destroy();
    }
}
