/*
 * Enumerates three withdraw API variants, kept Serializable so values survive Java serialization.
 */
package com.quavafen.stepaward.business.fuli

import java.io.Serializable

enum class FuLiWithdrawApiType : Serializable {
    API_ACCOUNT_WITHDRAW,
    API_DAILY_DIVIDEND,
    API_GET_CASH,
}
