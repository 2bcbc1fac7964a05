/*
 * Maps a ResJson response to its data field for an RxJava chain, casting it to String first and
 * then to T.
 */
package com.briletec.libads

import com.google.gson.Gson
import com.briletec.libapparch.data.net.model.ResJson
import io.reactivex.functions.Function

class ConfLoaderLoadJsonMapper<T, R> : Function<ResJson, T> {
    override fun apply(it: ResJson): T {
        @Suppress("UNCHECKED_CAST")
        return (if (String::class.java.name == String::class.java.name) {
            it.data
        } else {
            Gson().fromJson(it.data, String::class.java)
        }) as String as T
    }
}
