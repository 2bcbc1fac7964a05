/*
 * RxJava mapper that builds a ConfSkin from a ResJson reply. ConfSkin's class name is not
 * String's, so Gson parses the data string into it.
 */
package com.briletec.bookread.work

import com.google.gson.Gson
import com.briletec.bookread.data.model.conf.ConfSkin
import com.briletec.libapparch.data.net.model.ResJson
import io.reactivex.functions.Function

object ConfMgrLoadConfSkin : Function<ResJson, ConfSkin> {
    override fun apply(it: ResJson): ConfSkin {
        return if (ConfSkin::class.java.name == String::class.java.name) {
            it.data as ConfSkin
        } else {
            Gson().fromJson(it.data, ConfSkin::class.java)
        }
    }
}
