/*
 * Empty @Keep type with no fields or methods; shrinking keeps its name.
 */
package com.quavafen.stepaward.business.net.bean.sign;

import androidx.annotation.Keep;

@Keep
public class SignDialogRewardResData {
}
