package com.briletec.bookread.data.model.conf

import com.google.gson.Gson

/**
 * The served app config (checkconfig.json): source switches and links, and the version and url of
 * each list the app keeps (sources, refers, forbid lists, read-aloud APIs, read styles, test).
 * handbook, wxOa and sourceRepo are each a Version written as a JSON string.
 */
class Conf {
    class Version(var v: Int = 1, var url: String? = null, var name: String? = null) {
        companion object {
            fun fromJson(json: String): Version = Gson().fromJson(json, Version::class.java) ?: Version()
        }
    }

    var sourceRepo: String? = null
    var sourceSystem: Boolean = false
    var sourceManual: Boolean = true
    var sourceHackOn: Boolean = false
    var website: String? = null
    var handbook: String? = null
    var wxOa: String? = null
    var source: Version? = null
    var sourcePatch: Version? = null
    var sourceRefer: Version? = null
    var forbidBook: Version? = null
    var forbidSite: Version? = null
    var tts: Version? = null
    var styleRead: Version? = null
    var test: Version? = null
}
