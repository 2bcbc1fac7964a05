package com.briletec.libappwall.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One promoted app of the app wall, as the app-wall config file lists it (Gson field names).
 *
 * [code] names the app's folder on the config host: [icon], [bannerUrl], [images] and [apkUrl]
 * are file names inside it (AppWallMgr.buildUrl), or full http(s) URLs. An app with a
 * [detailUrl] is shown as that web page and opened in a browser instead of being downloaded.
 *
 * A data class, so an app that went through an Intent (Parcelable) still finds its running
 * download task (AppWallTask keys its tasks by AppInfo).
 */
data class AppInfo(
    var code: String? = null,
    var name: String? = null,
    var owner: String? = null,
    var icon: String? = null,
    var bannerUrl: String? = null,
    var desc: String? = null,
    var intro: String? = null,
    var rating: Float? = null,
    var install: String? = null,
    var detailUrl: String? = null,
    var apkUrl: String? = null,
    var images: List<String>? = null,
    var version: Version? = null
) : Parcelable {

    /** The downloadable build: the APK's [size] in bytes and [md5] are checked after download. */
    data class Version(
        var name: String? = null,
        var code: Int? = null,
        var size: Long? = null,
        var md5: String? = null,
        /** Seconds since 1970. */
        var updateTime: Long? = null,
        var updateInfo: String? = null
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeValue(code)
            parcel.writeValue(size)
            parcel.writeString(md5)
            parcel.writeValue(updateTime)
            parcel.writeString(updateInfo)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Version> {
                override fun createFromParcel(parcel: Parcel): Version = Version(parcel)

                override fun newArray(size: Int): Array<Version?> = arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readParcelable(Version::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(owner)
        parcel.writeString(icon)
        parcel.writeString(bannerUrl)
        parcel.writeString(desc)
        parcel.writeString(intro)
        parcel.writeValue(rating)
        parcel.writeString(install)
        parcel.writeString(detailUrl)
        parcel.writeString(apkUrl)
        parcel.writeStringList(images)
        parcel.writeParcelable(version, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppInfo> {
            override fun createFromParcel(parcel: Parcel): AppInfo = AppInfo(parcel)

            override fun newArray(size: Int): Array<AppInfo?> = arrayOfNulls(size)
        }
    }
}
