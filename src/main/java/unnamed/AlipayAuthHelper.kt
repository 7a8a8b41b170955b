/*
 * Runs an Alipay account-authorization flow and reports the outcome through a single AuthCallback.
 * startAlipayAuth opens an OpenAuthTask on the top activity, and the SDK's result goes to
 * onAuthCallback. That method sends results that carry a Bundle to handleAuthResult and bare
 * result codes to dispatchResultCode. On code 9000 with a non-empty token, requestAuthByToken
 * posts the token and, only if that succeeds, requestAuthInfo fetches the final info, so success
 * is reported only after both network calls. Most failure paths also record an event through
 * SensorsEventTracker, tagged with whether Alipay is installed.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alipay.sdk.app.OpenAuthTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.zensaza.app.StringCipher
import com.obraren.tool.network.ApiRequestFactory
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.Logger
import org.json.JSONException
import java.util.HashMap

/**
 * 支付宝授权工具类
 */
class AlipayAuthHelper {
    
    /**
     * 支付宝授权回调
     */
    interface AuthCallback {
        /**
         * The helper never catches this exception, so a throw from an implementation escapes into
         * whichever SDK or network callback invoked it.
         */
        @Throws(JSONException::class)
        fun onAuthResult(success: Boolean, code: String, message: String)
    }
    
    companion object {

        private val RESERVED_TEXT_1 = StringCipher.decode("")
        private val RESERVED_TEXT_2 = StringCipher.decode("")
        private val RESERVED_TEXT_3 = StringCipher.decode("")
        private val RESERVED_TEXT_4 = StringCipher.decode("")
        private val RESERVED_TEXT_5 = StringCipher.decode("")
        private val RESERVED_TEXT_6 = StringCipher.decode("")
        private val RESERVED_TEXT_7 = StringCipher.decode("")
        private val RESERVED_TEXT_8 = StringCipher.decode("")
        private val RESERVED_TEXT_9 = StringCipher.decode("")

        /**
         * 检查支付宝是否安装
         */
        fun isAlipayInstalled(context: Context): Boolean {
            val uri = Uri.parse(StringCipher.decode(""))
            val intent = Intent(StringCipher.decode(""), uri)
            // resolveActivity returns null when no installed activity can handle the intent, and
            // that null is the only "not installed" signal used here.
            val componentName: ComponentName? = intent.resolveActivity(context.packageManager)
            return componentName != null
        }

        /**
         * 是否提供支付宝提现：需已安装支付宝
         */
        fun isAlipayEnabled(context: Context): Boolean {
            return isAlipayInstalled(context)
        }

        /**
         * 开始支付宝授权
         */
        fun startAlipayAuth(callback: AuthCallback) {
            // The install state is read once here and carried through the SDK callback into the
            // tracking calls.
            val isInstalled = isAlipayInstalled(Utils.getApp())
            
            // A missing app only produces a toast; authorization still goes ahead and the SDK
            // decides how to continue.
            if (!isInstalled) {
                ToastUtils.showShort(StringCipher.decode(""))
            }
            
            val openAuthTask = OpenAuthTask(ActivityUtils.getTopActivity())
            val bizParams = HashMap<String, String>()
            bizParams[StringCipher.decode("")] = StringCipher.decode("")
            // The lambda forwards the captured install state together with the SDK's code, text
            // and Bundle, so the static handlers need no shared fields.
            openAuthTask.execute(
                StringCipher.decode(""),
                OpenAuthTask.BizType.AccountAuth,
                bizParams,
                { resultCode: Int, resultStr: String, bundle: Bundle? ->
                    onAuthCallback(isInstalled, callback, resultCode, resultStr, bundle)
                }, true
            )
        }

        /**
         * 授权结果回调
         */
        private fun onAuthCallback(isInstalled: Boolean,
                                   callback: AuthCallback,
                                   resultCode: Int,
                                   resultStr: String,
                                   extraData: Bundle?) {
            // Whether a Bundle came back picks the path: with one, the token and code are
            // inspected; without one, only the numeric result code is mapped.
            if (extraData != null) {
                // Missing keys are logged as empty text rather than "null" because of the elvis
                // fallbacks.
                Logger.d(StringCipher.decode(""), StringCipher.decode("") +
                        resultCode +
                        StringCipher.decode("") +
                        resultStr + StringCipher.decode("") +
                        (extraData.getString(StringCipher.decode("")) ?: "") + StringCipher.decode("") +
                        (extraData.getString(StringCipher.decode("")) ?: ""))
                handleAuthResult(resultCode, isInstalled, callback, extraData, resultStr)
            } else {
                dispatchResultCode(resultCode, isInstalled, callback)
            }
        }

        private fun handleAuthResult(resultCode: Int, isInstalled: Boolean, callback: AuthCallback, extraData: Bundle, resultStr: String) {
            // Absent keys default to empty, so the isNotEmpty check below treats a missing token
            // the same as an empty one.
            val authToken = extraData.getString(StringCipher.decode("")) ?: ""
            @Suppress("LocalVariableName")
            val auth_code = extraData.getString(StringCipher.decode("")) ?: ""
            // Only 9000 counts as success. For example, 9000 with a token leads to
            // requestAuthByToken, while 9000 without a token still fails, with an error code
            // chosen from auth_code.
            val successCode = 9000
            when (resultCode) {
                successCode -> {
                    if (authToken.isNotEmpty()) {
                        requestAuthByToken(callback, authToken)
                    } else {
                        // auth_code is matched against two decoded values, and anything else falls
                        // to a third error code; the SDK's resultStr becomes the message.
                        callback.onAuthResult(
                            false, when (auth_code) {
                                StringCipher.decode("") -> StringCipher.decode("")
                                StringCipher.decode("") -> StringCipher.decode("")
                                else -> StringCipher.decode("")
                            }, resultStr
                        )
                        val message =
                            StringCipher.decode("") + resultCode + StringCipher.decode("") + auth_code + StringCipher.decode("") + resultStr
                        // Tracking runs after the callback, so if onAuthResult throws, this event
                        // is never recorded.
                        SensorsEventTracker.trackBooleanAndString(isInstalled, message)
                    }
                }
                else -> {
                    // Any other code with a Bundle fails with the code appended to a decoded
                    // prefix. For example, 6001 yields that prefix followed by "6001".
                    callback.onAuthResult(false, StringCipher.decode(""), StringCipher.decode("") + resultCode)
                    val message =
                        StringCipher.decode("") + resultCode + StringCipher.decode("") + auth_code + StringCipher.decode("") + resultStr
                    SensorsEventTracker.trackBooleanAndString(isInstalled, message)
                }
            }
        }

        /**
         * Maps a bare SDK code to an error code and message pair. Every branch assigns both vals,
         * which lets the single callback at the end use them; tracking here happens before the
         * callback.
         */
        private fun dispatchResultCode(resultCode: Int, isInstalled: Boolean, callback: AuthCallback) {
            val errorCode: String
            val message: String
            when (resultCode) {
                4000 -> {
                    errorCode = StringCipher.decode("")
                    message = StringCipher.decode("")
                    SensorsEventTracker.trackBooleanAndString(isInstalled, message)
                }
                4001 -> {
                    // Of these codes, only 4001 also shows a toast to the user.
                    ToastUtils.showShort(StringCipher.decode(""))
                    errorCode = StringCipher.decode("")
                    message = StringCipher.decode("")
                    SensorsEventTracker.trackBooleanAndString(isInstalled, message)
                }
                5000 -> {
                    errorCode = StringCipher.decode("")
                    message = StringCipher.decode("")
                    SensorsEventTracker.trackBooleanAndString(isInstalled, message)
                }
                else -> {
                    errorCode = StringCipher.decode("")
                    // Unknown codes keep their number, so 6002 becomes the decoded text followed
                    // by "6002".
                    message = StringCipher.decode("") + resultCode
                    SensorsEventTracker.trackBooleanAndString(isInstalled, message)
                }
            }
            callback.onAuthResult(false, errorCode, message)
        }

        /**
         * 提交授权 token，成功后再请求授权信息
         */
        private fun requestAuthByToken(callback: AuthCallback, authToken: String) {
            // Any response body is ignored on success; the next step is then chained with scene 4.
            NetworkClient.request(ApiRequestFactory.create(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), authToken)
                .enqueue(object : IResponse<Any>{
                    override fun onSuccess(t: Any?) {
                        requestAuthInfo(callback, 4)
                        // The install state is re-queried when the response arrives instead of
                        // reusing the value captured when the flow started.
                        SensorsEventTracker.trackBooleanAndString(isAlipayInstalled(Utils.getApp()), StringCipher.decode(""))
                    }

                    // The server's code argument is dropped; a null msg becomes an empty message,
                    // while the tracked text appends msg directly.
                    override fun onFailure(code: String?, msg: String?) {
                        callback.onAuthResult(false, StringCipher.decode(""), msg ?: "")
                        SensorsEventTracker.trackBooleanAndString(isAlipayInstalled(Utils.getApp()), StringCipher.decode("") + msg)
                    }

                })
        }

        /**
         * 获取授权信息
         */
        private fun requestAuthInfo(callback: AuthCallback, scene: Int) {
            // This is the final step of the chain, and it is the only place that reports success.
            NetworkClient.request(ApiRequestFactory.create(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), scene)
                .enqueue(object: IResponse<Any>{
                    override fun onSuccess(t: Any?) {
                        // A null body still yields the text "null", because Kotlin's
                        // Any?.toString() handles null.
                        callback.onAuthResult(true, StringCipher.decode(""), t.toString())
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        callback.onAuthResult(false, StringCipher.decode(""), msg ?: "")
                    }

                })
        }
    }
}
