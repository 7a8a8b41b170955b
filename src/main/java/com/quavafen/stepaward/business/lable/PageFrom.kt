package com.quavafen.stepaward.business.lable

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * 页面来源
 */
@Keep
@Parcelize
data class PageFrom(
    var source: String = "",
    var expand: String = "",
) : Parcelable
