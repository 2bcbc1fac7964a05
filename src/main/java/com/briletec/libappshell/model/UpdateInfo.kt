/*
 * Carries a newer version's download details between components as a Parcelable. The parcel
 * constructor reads the five fields in exactly the order writeToParcel writes them, so the two
 * must change together.
 */
package com.briletec.libappshell.model

import android.os.Parcel
import android.os.Parcelable

/** A newer version to offer: where its APK is, its checksum and notes, and whether to ask now. */
class UpdateInfo() : Parcelable {
    var apkUrl: String = ""
    var apkMd5: String = ""
    var verName: String? = null
    var verNote: String? = null
    var updateNow: Boolean = false

    constructor(parcel: Parcel) : this() {
        // A null string read back becomes "", which keeps apkUrl and apkMd5 non-null.
        apkUrl = parcel.readString() ?: ""
        apkMd5 = parcel.readString() ?: ""
        verName = parcel.readString()
        verNote = parcel.readString()
        updateNow = parcel.readInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apkUrl)
        parcel.writeString(apkMd5)
        parcel.writeString(verName)
        parcel.writeString(verNote)
        // The Boolean travels as an Int, 1 for true, because the reader tests for non-zero.
        parcel.writeInt(if (updateNow) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UpdateInfo> {
        override fun createFromParcel(parcel: Parcel) = UpdateInfo(parcel)
        override fun newArray(size: Int): Array<UpdateInfo?> = arrayOfNulls(size)
    }
}
