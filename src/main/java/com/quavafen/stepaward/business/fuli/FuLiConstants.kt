/*
 * Groups constants in nested interfaces whose companion objects hold them. These are a default
 * ratio, three small integers, and three sets of strings decoded through StringCipher when each
 * companion is initialized.
 */
package com.quavafen.stepaward.business.fuli

import com.zensaza.app.StringCipher

interface FuLiConstants {
    companion object {
        /**
         * A Double, so using it with Float amounts needs a conversion.
         */
        const val defaultRatio = 0.3
    }

    interface StringConstants {
        companion object {
            val stringA = StringCipher.decode("")
            val stringB = StringCipher.decode("")
            val stringC = StringCipher.decode("")
            val stringD = StringCipher.decode("")
            val stringE = StringCipher.decode("")
            val stringF = StringCipher.decode("")
        }
    }

    interface IntConstants {
        companion object {
            const val negOne = -1
            const val zero = 0
            const val one = 1
        }
    }

    /**
     * These stringA to stringD values are separate from the same-named ones in StringConstants and
     * FuLiStrings. Qualify them with their enclosing interface to pick the intended set.
     */
    interface Strings {
        companion object {
            val stringA = StringCipher.decode("")
            val stringB = StringCipher.decode("")
            val stringC = StringCipher.decode("")
            val stringD = StringCipher.decode("")
        }
    }

    interface FuLiStrings {
        companion object {
            val stringA = StringCipher.decode("")
            val stringB = StringCipher.decode("")
            val stringC = StringCipher.decode("")
        }
    }
}
