/*
 * Describes a downloadable skin and makes it Parcelable so it can travel between Android
 * components. localPath works out the file's place on disk. The parcel constructor must read the
 * fields in the same order writeToParcel writes them; if one order changes without the other,
 * every later field gets the wrong value.
 */
package com.briletec.bookread.data.model

import android.os.Parcel
import android.os.Parcelable
import com.briletec.bookread.data.ConfKeys

/** A served skin: a resource APK ([url], [md5]) with its cover and banner pictures; kept at [localPath] once downloaded. */
class Skin() : Parcelable {
    var name: String? = null
    var desc: String? = null
    var tip: String? = null
    var size: String? = null
    var cover: String? = null
    var banners: List<String> = listOf()
    var url: String? = null
    var md5: String? = null

    /**
     * With md5 "ab12" the path is BOOK_SKIN_PATH + "ab12.skin"; without an md5 the name is used,
     * and if both are null the path ends in "null.skin".
     */
    val localPath: String
        get() = ConfKeys.BOOK_SKIN_PATH + (md5 ?: name) + ".skin"

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        desc = parcel.readString()
        tip = parcel.readString()
        size = parcel.readString()
        cover = parcel.readString()
        // createStringArrayList can return null, so an empty list stands in for it.
        banners = parcel.createStringArrayList() ?: listOf()
        url = parcel.readString()
        md5 = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeString(tip)
        parcel.writeString(size)
        parcel.writeString(cover)
        parcel.writeStringList(banners)
        parcel.writeString(url)
        parcel.writeString(md5)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Skin> {
        override fun createFromParcel(parcel: Parcel) = Skin(parcel)
        override fun newArray(size: Int): Array<Skin?> = arrayOfNulls(size)
    }
}
