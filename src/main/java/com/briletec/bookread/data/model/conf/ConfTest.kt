package com.briletec.bookread.data.model.conf

import com.google.gson.Gson

/** The served test config of the internal channel: the version names under test and how often to look again (ms). */
class ConfTest {
    var interval: Long = 86400000L
    var versions: List<String> = listOf()

    companion object {
        fun fromJson(json: String): ConfTest = Gson().fromJson(json, ConfTest::class.java) ?: ConfTest()
    }
}
