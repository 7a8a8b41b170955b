/*
 * Copies the three navigation extras from the target activity's launch intent into its fields,
 * keeping each field's current value when the extra is missing.
 */
package com.quavafen.stepaward.module.fuli.getcash

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zensaza.app.StringCipher

class `FuLiGetCashActivity$$ARouter$$Autowired` : ISyringe{

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // Fetched on each injection but not read by this method.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FuLiGetCashActivity
        // When the intent has no extras, or the extra is absent, the field keeps its declared
        // default.
        substitute.activityEnter = substitute.intent.extras?.getString(StringCipher.decode(""), substitute.activityEnter) ?: substitute.activityEnter
        substitute.adId = substitute.intent.extras?.getString(StringCipher.decode(""), substitute.adId) ?: substitute.adId
        // The field's current value (-1 unless changed) is the fallback, so a missing extra leaves
        // it unchanged.
        substitute.newUserTaskTimes = substitute.intent.getIntExtra(StringCipher.decode(""), substitute.newUserTaskTimes)
    }
}
