/*
 * Wraps a Boolean callback so each call logs the value first, then passes the same value on to the
 * wrapped block.
 */
package com.quavafen.stepaward.module.fuli.commonwithdraw

import com.zensaza.app.StringCipher
import com.obraren.sceneadsdk.base.utils.log.LogUtils

/**
 * 提现双倍按钮展示内的callback类
 */
internal class FuLiCommonWithdrawActivityShouldShowDoubleBtnCallback(
    private val block: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + p1)
        block.invoke(p1)
    }

}
