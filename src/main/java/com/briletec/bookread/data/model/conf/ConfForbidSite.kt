package com.briletec.bookread.data.model.conf

import com.google.gson.Gson

/** The served list of sites whose sources are hidden (ForbidMgr). */
class ConfForbidSite(var data: List<Site> = emptyList()) {
    /** link: a part of the source url; keep: still listed. */
    class Site(var link: String = "", var keep: Boolean = false)

    companion object {
        fun fromJson(json: String): ConfForbidSite =
            Gson().fromJson(json, ConfForbidSite::class.java) ?: ConfForbidSite()
    }
}
