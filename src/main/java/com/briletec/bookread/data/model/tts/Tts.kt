/*
 * Room entity for the tts table, with tid as primary key. Its parameters are loaded lazily through
 * TtsRepo by tid and cached in a field that Room ignores. Parceling writes the columns in
 * constructor order and stores the nullable toFile as a presence flag followed by a value.
 */
package com.briletec.bookread.data.model.tts

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.briletec.bookread.data.repo.TtsRepo

@Entity(tableName = "tts")
data class Tts(
        @PrimaryKey
        var tid: Long = 0L,
        var name: String? = null,
        var url: String? = null,
        var request: String? = null,
        var response: String? = null,
        var tokenPath: String? = null,
        var token: String? = null,
        var method: String? = null,
        var toFile: Boolean? = null,
        var body: String? = null,
        var checked: Boolean = false
) : Parcelable {

    /**
     * Not a column and not parceled, so an instance rebuilt from a parcel reloads its params on
     * the next getParamMapFix call.
     */
    @Ignore
    private var paramBeanMap: MutableMap<String, TtsParam> = mutableMapOf()

    //返回的值不会为null 默认长度为0
    fun getParamMapFix(): Map<String, TtsParam> {
        // An empty map counts as not loaded, so a tid with no params queries TtsRepo again on
        // every call.
        if (paramBeanMap.isNotEmpty())
            return paramBeanMap
        val params = TtsRepo.listParam(tid) ?: emptyList()
        for (item in params)
            // A param with a null key is stored under the empty string, and a later param with the
            // same key overwrites an earlier one.
            paramBeanMap[item.key ?: ""] = item
        return paramBeanMap
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(tid)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(request)
        parcel.writeString(response)
        parcel.writeString(tokenPath)
        parcel.writeString(token)
        parcel.writeString(method)
        // a presence flag precedes the value of toFile
        val toFile = toFile
        // For example, null writes only 0, while false writes 1 and then 0; the reader checks the
        // first int before it reads a second.
        if (toFile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (toFile) 1 else 0)
        }
        parcel.writeString(body)
        parcel.writeInt(if (checked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Tts> {
        override fun createFromParcel(parcel: Parcel): Tts {
            return Tts(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0)// toFile标记空判断
                    ,
                    parcel.readString(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Tts?> {
            return arrayOfNulls(size)
        }
    }

}
