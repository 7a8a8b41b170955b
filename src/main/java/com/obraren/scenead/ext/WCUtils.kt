/*
 * Device-environment checks that each return a boolean. They cover root, accessibility being
 * enabled, emulator, SIM readiness, an active VPN, whether a class named at run time can be
 * loaded, and USB debugging. Most checks delegate to utility libraries. The accessibility and VPN
 * checks query system settings and ConnectivityManager directly.
 */
package com.obraren.scenead.ext

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PhoneUtils
import com.obraren.sceneadsdk.base.utils.device.Machine
import com.zensaza.app.StringCipher

/**
 * 设备风险环境检测
 */
object WCUtils {

    fun isRoot(): Boolean = DeviceUtils.isDeviceRooted()

    fun isAccessibilityEnabled(context: Context): Boolean {
        // ACCESSIBILITY_ENABLED is read with a default of 0, so a missing setting counts as
        // disabled; only the value 1 returns true.
        return Settings.Secure.getInt(context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1
    }

    fun isPhoneEmulator(context: Context): Boolean = DeviceUtils.isEmulator()

    fun isSimCardReady(): Boolean = PhoneUtils.isSimCardReady()

    fun isVpnConnected(context: Context): Boolean {
        // Each step returns false when the service, the active network or its capabilities are
        // absent, for example while offline. Only the active network's transports are checked.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    fun isXposedExist(): Boolean {
        return try {
            // A successful Class.forName means the class is loadable. Any Throwable, whether the
            // class is missing or fails to link, returns false.
            Class.forName(StringCipher.decode(""))
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun isUSBDebugSetting(context: Context): Boolean = Machine.isOpenUsbDebug(context)
}
