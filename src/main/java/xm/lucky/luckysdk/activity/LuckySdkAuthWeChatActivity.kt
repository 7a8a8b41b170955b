/*
 * Shows a WeChat authorization screen and logs a funnel step when it opens. A click passes control
 * to LuckySdkWeChatHelper.authWechat with a toast callback and a result callback. Success posts a
 * LuckySdkCocosEvent over EventBus and closes the screen. Failure posts a different event and
 * leaves the screen open. Back presses are ignored, so within this class only success calls
 * finish.
 */
package xm.lucky.luckysdk.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import org.greenrobot.eventbus.EventBus

import android.widget.Toast

import xm.lucky.luckysdk.R
import xm.lucky.luckysdk.common.LuckySdkSensorDataUtils
import xm.lucky.luckysdk.event.LuckySdkCocosEvent
import xm.lucky.luckysdk.utils.LuckySdkWeChatHelper

class LuckySdkAuthWeChatActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lucky_sdk_activity_auth_wechat)
        LuckySdkSensorDataUtils.sensorNewOneFunnel("微信登录页")
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }


    /**
     * The View parameter is never read inside the method.
     */
    fun authWeChat(view: View) {
        LuckySdkWeChatHelper.authWechat(this, object : LuckySdkWeChatHelper.ToastCallback {
            override fun toast(resId: Int) {
                // The literal 0 equals Toast.LENGTH_SHORT.
                Toast.makeText(this@LuckySdkAuthWeChatActivity, resId, 0).show()
            }

        }, object : LuckySdkWeChatHelper.BindWeChatCallback {
            override fun authWeChatSuccess() {
                // Event type 6: WeChat authorization succeeded
                EventBus.getDefault().post(LuckySdkCocosEvent(6))
                finish()
            }

            // Without finish here, the screen stays up and authorization can be retried.
            override fun authWechatFailed() {
                // Event type 7: WeChat authorization failed
                EventBus.getDefault().post(LuckySdkCocosEvent(7))
            }

        })
    }
}
