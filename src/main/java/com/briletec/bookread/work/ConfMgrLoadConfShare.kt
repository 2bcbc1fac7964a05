/*
 * RxJava mapper that turns a ResJson reply into a ConfShare. ConfShare's class name differs from
 * String's, so the data string goes to Gson for parsing.
 */
package com.briletec.bookread.work

import com.google.gson.Gson
import com.briletec.bookread.data.model.conf.ConfShare
import com.briletec.libapparch.data.net.model.ResJson
import io.reactivex.functions.Function

object ConfMgrLoadConfShare : Function<ResJson, ConfShare> {
    override fun apply(it: ResJson): ConfShare {
        return if (ConfShare::class.java.name == String::class.java.name) {
            it.data as ConfShare
        } else {
            Gson().fromJson(it.data, ConfShare::class.java)
        }
    }
}
