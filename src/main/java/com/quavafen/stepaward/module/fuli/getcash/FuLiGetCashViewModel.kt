/*
 * Holds one shared encrypt bean and hands it to a withdraw repository, which fills its timestamp
 * and gives the encrypted JSON to the caller's block.
 */
package com.quavafen.stepaward.module.fuli.getcash

import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel

class FuLiGetCashViewModel : AbstractViewModel() {

    private val repo: FuLiWithdrawRepository = FuLiWithdrawRepository()
    /**
     * Reads the repository's own state live data, which is set true when the timestamp request
     * fails.
     */
    val requestFailedFlagLive: Live<Boolean>
        get() = repo.stateLive

    val encryptBean: FuLiEncryptBean = FuLiEncryptBean()

    fun buildWithdrawParams(block: (String) -> Unit) {

        repo.fetchWithdrawParams(encryptBean, block)

    }

}
