/*
 * Plain data holder for eight device-environment flags, including root, emulator, VPN, USB
 * debugging, multi-open, accessibility, SIM readiness and Xposed presence. Each flag has a getter
 * and a setter and no other logic. Each flag is false until a setter or a deserializer sets it.
 * @Keep stops code shrinking from removing or renaming the class, which matters when its fields
 * are filled or read by reflection, for example by JSON mapping.
 */
package com.quavafen.stepaward.business.risk;

import androidx.annotation.Keep;

@Keep
public class RiskLable {
    private boolean isAccessibilityEnabled;

    private boolean isAppMultiOpen;

    private boolean isPhoneEmulator;

    private boolean isRoot;

    private boolean isSimCardReady;

    private boolean isUSBDebugSetting;

    private boolean isVpnConnected;

    private boolean isXposedExist;

    public boolean isAccessibilityEnabled() {
        return isAccessibilityEnabled;
    }

    public boolean isAppMultiOpen() {
        return isAppMultiOpen;
    }

    public boolean isPhoneEmulator() {
        return isPhoneEmulator;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public boolean isSimCardReady() {
        return isSimCardReady;
    }

    public boolean isUSBDebugSetting() {
        return isUSBDebugSetting;
    }

    public boolean isVpnConnected() {
        return isVpnConnected;
    }

    public boolean isXposedExist() {
        return isXposedExist;
    }

    public void setAccessibilityEnabled(boolean accessibilityEnabled) {
        isAccessibilityEnabled = accessibilityEnabled;
    }

    public void setAppMultiOpen(boolean appMultiOpen) {
        isAppMultiOpen = appMultiOpen;
    }

    public void setPhoneEmulator(boolean phoneEmulator) {
        isPhoneEmulator = phoneEmulator;
    }

    public void setRoot(boolean root) {
        isRoot = root;
    }

    public void setSimCardReady(boolean simCardReady) {
        isSimCardReady = simCardReady;
    }

    public void setUSBDebugSetting(boolean USBDebugSetting) {
        isUSBDebugSetting = USBDebugSetting;
    }

    public void setVpnConnected(boolean vpnConnected) {
        isVpnConnected = vpnConnected;
    }

    public void setXposedExist(boolean xposedExist) {
        isXposedExist = xposedExist;
    }
}
