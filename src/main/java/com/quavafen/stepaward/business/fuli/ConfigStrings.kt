/*
 * Holds three strings that StringCipher decodes once, when the companion object is initialized.
 */
package com.quavafen.stepaward.business.fuli

import com.zensaza.app.StringCipher

interface ConfigStrings {
    companion object {
        val stringD = StringCipher.decode("")
        val stringE = StringCipher.decode("")
        val stringF = StringCipher.decode("")
    }

}
