/*
 * Holds ten values (a status code, a version and its note, a path URL, several ad identifiers and
 * an ad count) and writes them to, and rebuilds them from, an Android Parcel in one fixed field
 * order.
 */
package com.selvarix.jmttly.homepage.bean

import android.os.Parcel
import android.os.Parcelable

data class UpgradeBean(
    val status: Int,
    val version: String,
    val versionNote: String,
    val pathUrl: String,
    val adId: String,
    val splashAd: String,
    val rewardAd: String,
    val feedAd: String,
    val screenAd: String,
    val adNum: Int
):Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpgradeBean> {
            // Reads fields in the same order writeToParcel writes them: one int, eight strings,
            // then one int. Reordering either side misaligns every later field, and the !! makes a
            // null string throw NullPointerException.
            override fun createFromParcel(source: Parcel) = UpgradeBean(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<UpgradeBean>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeString(version)
        dest.writeString(versionNote)
        dest.writeString(pathUrl)
        dest.writeString(adId)
        dest.writeString(splashAd)
        dest.writeString(rewardAd)
        dest.writeString(feedAd)
        dest.writeString(screenAd)
        dest.writeInt(adNum)
    }


}
