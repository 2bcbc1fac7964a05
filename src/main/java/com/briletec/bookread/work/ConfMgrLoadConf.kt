/*
 * RxJava mapper that turns a ResJson reply into a Conf. Conf's class name differs from String's,
 * so the data string is parsed by Gson.
 */
package com.briletec.bookread.work

import com.google.gson.Gson
import com.briletec.bookread.data.model.conf.Conf
import com.briletec.libapparch.data.net.model.ResJson
import io.reactivex.functions.Function

object ConfMgrLoadConf : Function<ResJson, Conf> {
    override fun apply(it: ResJson): Conf {
        return if (Conf::class.java.name == String::class.java.name) {
            it.data as Conf
        } else {
            Gson().fromJson(it.data, Conf::class.java)
        }
    }
}
