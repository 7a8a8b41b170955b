package com.quavafen.stepaward.business.pageprotocol

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * 来源参数
 * @param source 页面来源
 * @param expand 来源的扩展信息
 */
@Keep
@Parcelize
data class PageFrom(
    var source: String = "",
    var expand: String = "",
) : Parcelable
