package com.rendalin.miiread.ui.model.analyzeRule

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.briletec.bookread.data.ConfKeys
import java.net.URL
import java.net.URLEncoder

/**
 * One request of a source rule. The rule url may hold
 * - `searchKey` and `searchPage` (also `searchPage-1`, `searchPage+1`, `<searchPage-1>`),
 * - `{{expr}}` script expressions (with `key` and `page`),
 * - `<js>...</js>` or `@js:...` scripts that make the url (with `key`, `page` and `result`),
 * - a POST body after `@` (`url@a=b&c=searchKey`),
 * - `|char=gbk` for the page charset,
 * - or, in the form SourceLgd.toOldUrl writes, `url,{"method":"POST","body":..,"charset":..,"headers":..}`.
 * A relative url is resolved against [baseUrl].
 */
class AnalyzeUrl(
    ruleUrl: String,
    key: String? = null,
    page: Int? = null,
    headerMap: Map<String, String> = emptyMap(),
    baseUrl: String? = null
) {
    lateinit var url: String
        private set
    var body: String? = null
        private set
    var charset: String? = null
        private set
    var isPost = false
        private set
    val headers = LinkedHashMap<String, String>(headerMap)

    private val pagePattern = Regex("<?searchPage([-+]\\d+)?>?")
    private val exprPattern = Regex("\\{\\{([\\w\\W]*?)\\}\\}")

    init {
        var rule = ruleUrl.trim()
        // Scripts first: the text before a script is its `result`.
        if (ConfKeys.JS_PATTERN.matcher(rule).find()) {
            rule = runScripts(rule, key, page, baseUrl)
        }
        rule = exprPattern.replace(rule) { m ->
            AnalyzeJs.eval(m.groupValues[1], null, baseUrl, mapOf("key" to key, "page" to page))?.toString() ?: ""
        }
        // Options written as JSON after the url.
        val optStart = rule.indexOf(",{")
        if (optStart > 0) {
            val opts = try {
                JsonParser.parseString(rule.substring(optStart + 1)).asJsonObject
            } catch (e: Exception) {
                null
            }
            if (opts != null) {
                rule = rule.substring(0, optStart)
                applyOptions(opts)
            }
        }
        val charMatch = Regex("\\|char(set)?=([\\w-]+)", RegexOption.IGNORE_CASE).find(rule)
        if (charMatch != null) {
            charset = charMatch.groupValues[2]
            rule = rule.removeRange(charMatch.range)
        }
        if (body == null) {
            // An '@' in the path or query starts the body (one before the path is user info).
            val schemeEnd = rule.indexOf("://").let { if (it < 0) 0 else it + 3 }
            val pathStart = rule.indexOf('/', schemeEnd).let { if (it < 0) rule.length else it }
            val at = rule.indexOf('@', pathStart)
            if (at >= 0) {
                body = rule.substring(at + 1)
                rule = rule.substring(0, at)
                isPost = true
            }
        }
        rule = fill(rule.trim(), key, page)
        body = body?.let { fill(it, key, page) }
        url = resolve(baseUrl, rule)
    }

    private fun applyOptions(opts: JsonObject) {
        opts.get("charset")?.takeIf { it.isJsonPrimitive }?.let { charset = it.asString }
        if (opts.get("method")?.takeIf { it.isJsonPrimitive }?.asString.equals("POST", true)) isPost = true
        opts.get("body")?.let { body = if (it.isJsonPrimitive) it.asString else it.toString() }
        if (body != null) isPost = true
        opts.get("headers")?.let { h ->
            val obj = when {
                h.isJsonObject -> h.asJsonObject
                h.isJsonPrimitive -> try {
                    JsonParser.parseString(h.asString).asJsonObject
                } catch (e: Exception) {
                    null
                }
                else -> null
            }
            obj?.entrySet()?.forEach { (k, v) -> headers[k] = if (v.isJsonPrimitive) v.asString else v.toString() }
        }
    }

    private fun runScripts(rule: String, key: String?, page: Int?, baseUrl: String?): String {
        val matcher = ConfKeys.JS_PATTERN.matcher(rule)
        var result: Any? = null
        var last = 0
        while (matcher.find()) {
            val before = rule.substring(last, matcher.start()).trim()
            if (before.isNotEmpty()) result = fill(before, key, page)
            result = AnalyzeJs.eval(scriptOf(matcher.group()), result, baseUrl, mapOf("key" to key, "page" to page))
            last = matcher.end()
        }
        val rest = rule.substring(last).trim()
        return if (rest.isNotEmpty()) rest else result?.toString() ?: ""
    }

    private fun fill(text: String, key: String?, page: Int?): String {
        var s = text
        if (key != null) s = s.replace("searchKey", encode(key))
        if (page != null) {
            s = pagePattern.replace(s) { m ->
                val delta = m.groupValues[1].takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0
                (page + delta).toString()
            }
        }
        return s
    }

    private fun encode(key: String): String = try {
        URLEncoder.encode(key, charset?.takeIf { it.isNotBlank() } ?: "UTF-8")
    } catch (e: Exception) {
        URLEncoder.encode(key, "UTF-8")
    }

    companion object {
        /** The script inside a `<js>...</js>` or `@js:...` part. */
        fun scriptOf(part: String): String = when {
            part.startsWith("@js:", true) -> part.substring(4)
            part.startsWith("<js>", true) -> part.substring(4, part.length - 5)
            else -> part
        }

        /** [url] made absolute against [baseUrl]. */
        fun resolve(baseUrl: String?, url: String): String {
            if (url.isEmpty() || url.startsWith("http://", true) || url.startsWith("https://", true)) return url
            if (baseUrl.isNullOrEmpty()) return url
            return try {
                URL(URL(baseUrl), url).toString()
            } catch (e: Exception) {
                url
            }
        }
    }
}
