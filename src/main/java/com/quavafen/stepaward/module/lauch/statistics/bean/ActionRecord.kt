/*
 * Holds one record with a label, title, content, timestamp and score, and toString joins the
 * fields with decoded separators.
 */
package com.quavafen.stepaward.module.lauch.statistics.bean

import com.zensaza.app.StringCipher

class ActionRecord {
    var label: String? = null
    var title: String? = null
    var content: String? = null
    var timestamp: Long = 0
    var score = 0.0

    override fun toString(): String {
        return StringCipher.decode("") + label + StringCipher.decode("") + timestamp + StringCipher.decode("") + content + StringCipher.decode("") + title + StringCipher.decode("") + timestamp + StringCipher.decode("") + score + ")"
    }
}
