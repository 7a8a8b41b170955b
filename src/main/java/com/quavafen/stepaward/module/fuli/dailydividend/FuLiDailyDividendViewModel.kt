package com.quavafen.stepaward.module.fuli.dailydividend

import com.obraren.tool.base.viewmodel.AbstractViewModel

/**
 * Gives the dividend popup its data access through a DividendRepository that it creates and keeps.
 */
class FuLiDailyDividendViewModel: AbstractViewModel() {
    private val repo: DividendRepository = DividendRepository()
    
    /**
     * Passes the callback straight to the repository, so it runs only on a successful, non-null
     * response.
     */
    fun getDividendMoney(callback: (Float) -> Unit) {
        repo.loadDividendMoney(callback)
    }
}
