/*
 * Single-method callback that a dialog calls when it closes.
 */
package com.obraren.sceneadsdk.support.functions.wheel.dialog;

/**
 * 弹窗关闭回调
 */
public interface ICloseEvent {
    void closed();
}
