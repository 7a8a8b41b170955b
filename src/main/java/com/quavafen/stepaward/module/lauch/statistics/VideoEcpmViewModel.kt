/*
 * Fills one shared ActionRecord with the given fields, hands it to VideoEcpmRepo and relays the
 * encrypted result to the caller.
 */
package com.quavafen.stepaward.module.lauch.statistics

import com.quavafen.stepaward.module.lauch.statistics.bean.ActionRecord
import com.obraren.tool.base.viewmodel.AbstractViewModel

class VideoEcpmViewModel : AbstractViewModel() {

    /**
     * Reused by every call, so a new call overwrites fields of a record still waiting for its
     * network reply.
     */
    private val videoEcpm = ActionRecord()

    companion object {
        val INSTANCE by lazy { VideoEcpmViewModel() }
    }

    fun getVideoEcpm(label:String,content:String,title:String,score:Double, callback: (String) -> Unit) {
        videoEcpm.run {
            this.label = label
            this.title = title
            this.content = content
            this.score = score
        }
        VideoEcpmRepo.INSTANCE.sendEcpm(videoEcpm) {
            callback.invoke(it)
        }

    }
}
