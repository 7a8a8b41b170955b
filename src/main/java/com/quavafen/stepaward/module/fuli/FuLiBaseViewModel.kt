/*
 * Abstract view model base holding a Boolean Live that subclasses update.
 */
package com.quavafen.stepaward.module.fuli

import com.obraren.tool.base.live.Live
import unnamed.BaseViewModel

/**
 * 提现功能vm基类
 */
abstract class FuLiBaseViewModel : BaseViewModel() {

    val stateLive: Live<Boolean> = Live()
}
