/*
 * RxJava mapper that yields a ResJson reply's data. Both class names are String's, so it takes the
 * cast path, which throws when data is null.
 */
package com.briletec.bookread.work

import com.google.gson.Gson
import com.briletec.libapparch.data.net.model.ResJson
import io.reactivex.functions.Function

object ConfMgrString2 : Function<ResJson, String> {
    override fun apply(it: ResJson): String {
        return if (String::class.java.name == String::class.java.name) {
            it.data as String
        } else {
            Gson().fromJson(it.data, String::class.java)
        }
    }
}
