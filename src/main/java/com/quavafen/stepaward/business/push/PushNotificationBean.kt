/*
 * Carries a push notification's nullable title, count and content through a Parcel, with
 * @Parcelize writing the three constructor properties and plain getters and setters exposing them.
 */
package com.quavafen.stepaward.business.push

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PushNotificationBean(
    private var title: String? = "",
    private var count: Int? = 0,
    private var content: String? = ""
): Parcelable {

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getContent(): String? {
        return content
    }

    fun setContent(content: String?) {
        this.content = content
    }

    fun getCount(): Int? {
        return count
    }

    fun setCount(count: Int?) {
        this.count = count
    }
}
