/*
 * Maps a ResJson reply to its data for RxJava with a nullable result. Unlike the cast-based string
 * mappers, it passes a null data through.
 */
package com.briletec.bookread.work

import com.google.gson.Gson
import com.briletec.libapparch.data.net.model.ResJson
import io.reactivex.functions.Function

object ConfMgrString3 : Function<ResJson, String?> {
    override fun apply(it: ResJson): String? {
        return if (String::class.java.name == String::class.java.name) {
            it.data
        } else {
            Gson().fromJson(it.data, String::class.java)
        }
    }
}
