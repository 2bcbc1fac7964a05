package com.briletec.bookread.data.model.conf

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** A served read-aloud API (apittsconfig_v1.json): how to call it and what its body's range parameters are. */
class ConfTts {
    var id: Long = 0
    var name: String? = null
    var url: String? = null
    var request: String? = null
    var response: String? = null
    var tokenPath: String? = null
    var method: String? = null
    var toFile: Boolean? = null
    var body: String? = null

    companion object {
        fun fromJson2List(json: String): List<ConfTts> =
            Gson().fromJson(json, object : TypeToken<List<ConfTts>>() {}.type) ?: listOf()
    }
}
