/*
 * ARouter injector for FuLiDailyDividendActivity. inject reads four values from the launching
 * intent into the activity's fields. Each field passes its current value as the default, so it is
 * kept when the extra is absent.
 */
package com.quavafen.stepaward.module.fuli.dailydividend

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zensaza.app.StringCipher

class `FuLiDailyDividendActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is null or not a FuLiDailyDividendActivity.
        val substitute = target as FuLiDailyDividendActivity
        // extras can be null, so the elvis keeps activityEnter when the intent carries no bundle.
        substitute.activityEnter = substitute.intent
            .extras?.getString(StringCipher.decode(""), substitute.activityEnter) 
            ?:  substitute.activityEnter
        
        substitute.withdrawAmount = substitute.intent
            .getFloatExtra(StringCipher.decode(""), substitute.withdrawAmount)
        substitute.totalWithdrawAmount = substitute.intent
            .getFloatExtra(StringCipher.decode(""), substitute.totalWithdrawAmount)
        substitute.incomeStatus = substitute.intent
            .getIntExtra(StringCipher.decode(""), substitute.incomeStatus)
    }
}
