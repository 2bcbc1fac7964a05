/*
 * Carries a name and a link between screens as a Parcelable. The parcel constructor reads the two
 * strings in the order writeToParcel writes them, and CREATOR rebuilds instances from a parcel.
 */
package com.briletec.bookread.work.model

import android.os.Parcel
import android.os.Parcelable

/** An official site (or one of its kinds) to open in SourceReferAct. */
class FinderRefer() : Parcelable {
    var name: String? = null
    var link: String? = null

    /**
     * The reads must stay in step with writeToParcel: name first, then link.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        link = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FinderRefer> {
        override fun createFromParcel(parcel: Parcel): FinderRefer = FinderRefer(parcel)
        override fun newArray(size: Int): Array<FinderRefer?> = arrayOfNulls(size)
    }
}
