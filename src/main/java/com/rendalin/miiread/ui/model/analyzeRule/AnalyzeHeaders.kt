package com.rendalin.miiread.ui.model.analyzeRule

import com.google.gson.JsonParser
import com.briletec.bookread.data.model.source.SourceMbs
import com.briletec.bookread.data.repo.SourceRepo

/**
 * The request headers for a source: its httpUserAgent (a User-Agent, or for a new-format source
 * its header JSON, possibly made by a script), else a default User-Agent, plus the cookie saved
 * for the source (after login).
 */
object AnalyzeHeaders {
    const val DEFAULT_USER_AGENT =
        "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/88.0.4324.93 Mobile Safari/537.36"

    @JvmStatic
    fun getMap(source: SourceMbs?): Map<String, String> {
        val headers = LinkedHashMap<String, String>()
        var ua = source?.httpUserAgent?.trim()
        if (!ua.isNullOrEmpty() && (ua.startsWith("<js>", true) || ua.startsWith("@js:", true))) {
            ua = try {
                AnalyzeJs.eval(ua.removePrefix("@js:").removePrefix("<js>").removeSuffix("</js>"), null, source?.bookSourceUrl)
                    ?.toString()?.trim()
            } catch (e: Exception) {
                null
            }
        }
        if (!ua.isNullOrEmpty()) {
            if (ua.startsWith("{")) {
                try {
                    JsonParser.parseString(ua).asJsonObject.entrySet().forEach { (k, v) ->
                        headers[k] = if (v.isJsonPrimitive) v.asString else v.toString()
                    }
                } catch (e: Exception) {
                    headers["User-Agent"] = ua
                }
            } else {
                headers["User-Agent"] = ua
            }
        }
        if (headers.keys.none { it.equals("User-Agent", true) }) {
            headers["User-Agent"] = DEFAULT_USER_AGENT
        }
        val url = source?.bookSourceUrl
        if (!url.isNullOrEmpty()) {
            try {
                SourceRepo.getCookie(url)?.cookie?.takeIf { it.isNotBlank() }?.let { headers["Cookie"] = it }
            } catch (e: Exception) {
                // No database (yet): no cookie.
            }
        }
        return headers
    }
}
