/*
 * Sign-in screen. SignInViewModel loads the sign-in config into LiveData, which showConfig renders
 * as one line per day and keeps as the latest SignInfo. The button sends a sign-in request using
 * that SignInfo. On success it stores the next sign-in count, opens the result dialog with today's
 * reward and reloads the config; on failure it shows the message in a toast.
 */
package com.quavafen.stepaward.module.sign;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;
import com.quavafen.stepaward.module.content.beans.SignInfo;
import com.quavafen.stepaward.module.content.manager.SignInViewModel;
import com.quavafen.stepaward.module.content.manager.SignPrefs;
import com.obraren.tool.network.response.IResponse;

import unnamed.SignApi;

/**
 * 签到页，路由 /main/SignPage：显示七天签到配置，签到后记下签到天数并弹出签到结果
 */
public class SignActivity extends AppCompatActivity {

    private SignInViewModel viewModel;
    /**
     * Latest config from the LiveData; it is null until the first load arrives, and until then the
     * button does nothing.
     */
    private SignInfo signInfo;
    private TextView tvSignConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        tvSignConfig = findViewById(R.id.tv_sign_config);
        findViewById(R.id.tv_sign_btn).setOnClickListener(v -> signIn());
        viewModel = new ViewModelProvider(this).get(SignInViewModel.class);
        // Observing with this activity as the lifecycle owner means showConfig never runs after
        // destroy.
        viewModel.getSignInLiveData().observe(this, this::showConfig);
        viewModel.requestConfig();
    }

    private void showConfig(SignInfo info) {
        signInfo = info;
        StringBuilder text = new StringBuilder();
        if (info != null && info.getSignConfig() != null) {
            for (SignInfo.SignConfig config : info.getSignConfig()) {
                // Each line reads like "1: +100", from the config's sign and drawValue.
                text.append(config.getSign()).append(": +").append(config.getDrawValue()).append('\n');
            }
        }
        tvSignConfig.setText(text);
    }

    private void signIn() {
        if (signInfo == null) {
            return;
        }
        // Copied so the callback uses the config seen at click time, even if a reload replaces
        // signInfo.
        SignInfo info = signInfo;
        SignApi.requestSignIn(new IResponse<SignResponseData>() {
            @Override
            public void onSuccess(SignResponseData data) {
                // Example: a signDay of 2 stores a count of 3.
                new SignPrefs(SignActivity.this).setCount(info.getSignDay() + 1);
                ARouter.getInstance().build("/main/Dialog/SignInResultDialog")
                        .withInt("rewardCoin", SignInViewModel.getTodayReward(info))
                        .navigation(SignActivity.this);
                // Reloads the config, which reaches showConfig and replaces signInfo.
                viewModel.requestConfig();
            }

            @Override
            public void onFailure(String code, String msg) {
                Toast.makeText(SignActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
