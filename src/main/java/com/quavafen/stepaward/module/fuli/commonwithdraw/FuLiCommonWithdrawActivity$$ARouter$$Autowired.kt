/*
 * Fills a FuLiCommonWithdrawActivity's fields from the extras of the Intent that launched it, one
 * extra per field. Each String, Boolean and Int read passes the field's current value as the
 * default, so an absent extra leaves that field unchanged.
 */
package com.quavafen.stepaward.module.fuli.commonwithdraw

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.stepaward.business.fuli.FuLiCommonWithdrawParams
import com.zensaza.app.StringCipher

// 自动生成的，不要动
class `FuLiCommonWithdrawActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FuLiCommonWithdrawActivity


        // activityEnter is read only when the extras Bundle exists, because getString is called on
        // that Bundle directly.
        substitute.activityEnter = if (substitute.intent.extras == null) substitute.activityEnter else
            substitute.intent.extras!!.getString(StringCipher.decode(""), substitute.activityEnter)
        substitute.needRequestAward = substitute.intent.getBooleanExtra(StringCipher.decode(""), substitute.needRequestAward)
        // Unlike the other fields, withdrawParams has no default and becomes null when the extra
        // is absent.
        substitute.withdrawParams = substitute.intent.getSerializableExtra(StringCipher.decode("")) as FuLiCommonWithdrawParams?
        substitute.newUserTaskTimes = substitute.intent.getIntExtra(StringCipher.decode(""), substitute.newUserTaskTimes)
        substitute.newUserFlag = substitute.intent.getBooleanExtra(StringCipher.decode(""), substitute.newUserFlag)
    }
}
