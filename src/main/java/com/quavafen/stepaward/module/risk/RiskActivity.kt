/*
 * A risk screen that sends one analytics event when its data is set up. It calls
 * WindowHelper.setFullScreen with false and consumes the back key.
 */
package com.quavafen.stepaward.module.risk

import android.view.KeyEvent
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.stepaward.databinding.ActivityRiskBinding
import com.zensaza.app.StringCipher
import com.obraren.tool.base.activity.AbstractActivity
import org.json.JSONObject
import unnamed.SensorsEventTracker
import unnamed.WindowHelper

/**
 * ARouter opens this screen by this path string.
 */
@Route(path="/risk/RiskActivity")
class RiskActivity : AbstractActivity<ActivityRiskBinding>() {
	override fun initData() {
		// Errors while building or sending the event are only printed, so the screen still opens.
		try {
			val object1 = JSONObject()
			object1.put(StringCipher.decode("").toString(), StringCipher.decode("").toString())
			object1.put(StringCipher.decode("").toString(), StringCipher.decode(""))
			SensorsEventTracker.sendEvent(StringCipher.decode(""), object1)
		} catch (e:Exception) {
			e.printStackTrace()

		}
	}

	override fun initView() {
		WindowHelper.setFullScreen(this, false)
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		// Returning true consumes back presses; all other keys get the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			return true
		}
		return super.onKeyDown(keyCode, event)
	}

	override fun getBinding(inflater: LayoutInflater): ActivityRiskBinding {
		return ActivityRiskBinding.inflate(inflater)
	}
}
