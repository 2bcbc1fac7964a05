package com.rendalin.miiread.ui.model.analyzeRule

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.briletec.bookread.data.ConfKeys
import com.briletec.bookread.data.model.book.IBook
import com.jayway.jsonpath.Configuration
import com.jayway.jsonpath.JsonPath
import com.jayway.jsonpath.Option
import com.jayway.jsonpath.spi.json.GsonJsonProvider
import com.jayway.jsonpath.spi.mapper.GsonMappingProvider
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Entities
import org.jsoup.nodes.TextNode
import org.jsoup.select.Elements

/**
 * Applies the rules of a book source to a page (HTML or JSON) or to one item of a list.
 *
 * A rule is made of parts; each `<js>...</js>` or trailing `@js:...` script gets the value of the
 * parts before it as `result`. A non-script part is one of
 * - JSONPath: `$.data.list[*]`, or `@JSon:` + path (`{$.x}` inside other text is replaced too),
 * - XPath: `//div[@class='x']/a/@href`, or `@XPath:` + path,
 * - CSS: `@css:div.list > a@href`,
 * - the default form, steps split by `@`: `class.x`, `id.x`, `tag.x`, `text.x` (elements holding
 *   that text), `children`, or any CSS selector; a step may end in `.n` (the n-th, negative from
 *   the end) or `!n:m` (all but those). For a text the last step is `text`, `textNodes`,
 *   `ownText`, `html`, `all` or an attribute name (`class.x@tag.a@href`).
 * Parts may be joined by `&&` (all results), `||` (the first that gives something) or `%%` (taken
 * in turn). A `##regex##replacement` ending changes the text (no replacement: the matches are
 * removed). `@get:{name}` is the book's saved variable; a `@put:{name:rule,...}` part saves
 * variables into the book. A list rule starting with `-` is read in reverse order.
 */
class AnalyzeRule(private val book: IBook? = null) {

    private var content: Any? = null
    var baseUrl: String? = null
        private set

    /** Sets the page (String, jsoup node or JSON) the rules read; [baseUrl] resolves links. */
    fun setContent(content: Any?, baseUrl: String? = this.baseUrl): AnalyzeRule {
        this.content = content
        this.baseUrl = baseUrl
        return this
    }

    /** The items a list rule selects, each one usable as content for the item rules. */
    fun getElements(rule: String?): List<Any> {
        var r = rule?.trim() ?: return emptyList()
        if (r.isEmpty()) return emptyList()
        val reverse = r.startsWith("-")
        if (reverse) r = r.substring(1)
        val value = evaluate(prepare(r), true)
        val list: List<Any> = when (value) {
            null -> emptyList()
            is Elements -> value.toList()
            is JsonArray -> value.toList()
            is List<*> -> value.filterNotNull().flatMap { if (it is JsonArray) it.toList() else listOf(it) }
            is Map<*, *> -> listOf(AnalyzeJs.toJson(value))
            is String -> AnalyzeJs.toJson(value).let { if (it is JsonArray) it.toList() else listOf(it) }
            else -> listOf(value)
        }
        return if (reverse) list.reversed() else list
    }

    /** The text of [rule]; with [isUrl] it is made absolute against the base url. */
    fun getString(rule: String?, isUrl: Boolean = false): String {
        val r = rule?.trim()
        if (r.isNullOrEmpty()) return if (isUrl) baseUrl ?: "" else ""
        var text = toText(evaluate(prepare(r), false), isUrl).trim()
        if (isUrl) text = text.lineSequence().map { it.trim() }.firstOrNull { it.isNotEmpty() } ?: ""
        return if (isUrl) (if (text.isEmpty()) baseUrl ?: "" else AnalyzeUrl.resolve(baseUrl, text)) else text
    }

    /** The texts of [rule], one per selected node (links made absolute with [isUrl]). */
    fun getStringList(rule: String?, isUrl: Boolean = false): List<String> {
        val r = rule?.trim()
        if (r.isNullOrEmpty()) return emptyList()
        val value = evaluate(prepare(r), false)
        val items: List<String> = when (value) {
            null -> emptyList()
            is List<*> -> value.map { toText(it, isUrl) }
            is JsonArray -> value.map { toText(it, isUrl) }
            else -> toText(value, isUrl).split("\n")
        }
        return items.map { it.trim() }.filter { it.isNotEmpty() }.map { if (isUrl) AnalyzeUrl.resolve(baseUrl, it) else it }
    }

    // ---- rule parts ----

    /** Saves the `@put:{..}` variables and fills in `@get:{..}`; gives the rule left over. */
    private fun prepare(rule: String): String {
        var r = rule
        val put = Regex("@put:(\\{[^}]*\\})", RegexOption.IGNORE_CASE)
        put.findAll(r).toList().forEach { m ->
            try {
                JsonParser.parseString(m.groupValues[1]).asJsonObject.entrySet().forEach { (k, v) ->
                    book?.putVariable(k, getString(v.asString))
                }
            } catch (e: Exception) {
                // A broken @put leaves the variables as they were.
            }
            r = r.replace(m.value, "")
        }
        r = Regex("@get:\\{([^}]*)\\}", RegexOption.IGNORE_CASE).replace(r) { m ->
            book?.variableMap?.get(m.groupValues[1].trim()) ?: ""
        }
        return r.trim()
    }

    /** The value of a whole rule: its parts in turn, scripts last, then the ## replacement. */
    private fun evaluate(rule: String, list: Boolean): Any? {
        val matcher = ConfKeys.JS_PATTERN.matcher(rule)
        var value: Any? = content
        var last = 0
        var hasPart = false
        while (matcher.find()) {
            val part = rule.substring(last, matcher.start()).trim()
            if (part.isNotEmpty()) {
                value = evalPart(part, list)
                hasPart = true
            }
            val input = if (hasPart) value else content
            value = AnalyzeJs.eval(
                AnalyzeUrl.scriptOf(matcher.group()),
                when (input) {
                    null, is String, is List<*> -> input
                    is Element -> input.outerHtml()
                    is JsonElement -> if (input.isJsonPrimitive) input.asString else input.toString()
                    else -> toText(input, false)
                },
                baseUrl, mapOf("book" to book)
            )
            hasPart = true
            last = matcher.end()
        }
        val rest = rule.substring(last).trim()
        if (rest.isNotEmpty()) {
            if (hasPart) {
                // Text after a script reads the script's result as the new content.
                val saved = content
                content = value
                try {
                    value = evalPart(rest, list)
                } finally {
                    content = saved
                }
            } else {
                value = evalPart(rest, list)
            }
        }
        return value
    }

    /** One non-script part, with its `&&` / `||` / `%%` joins and its `##` replacement. */
    private fun evalPart(part: String, list: Boolean): Any? {
        var rule = part
        var regex: String? = null
        var replacement = ""
        val hashIdx = rule.indexOf("##")
        if (hashIdx >= 0) {
            val tail = rule.substring(hashIdx + 2).split("##")
            regex = tail[0]
            replacement = tail.getOrElse(1) { "" }
            rule = rule.substring(0, hashIdx)
        }
        val value: Any? = when {
            rule.isEmpty() -> content
            rule.contains("||") -> rule.split("||").asSequence().map { single(it.trim(), list) }
                .firstOrNull { !isEmpty(it) }
            rule.contains("&&") -> join(rule.split("&&").map { single(it.trim(), list) })
            rule.contains("%%") -> interleave(rule.split("%%").map { single(it.trim(), list) })
            else -> single(rule, list)
        }
        if (regex.isNullOrEmpty()) return value
        val re = Regex(regex)
        return when (value) {
            is List<*> -> value.map { re.replace(toText(it, false), replacement) }
            is Elements -> value.map { re.replace(toText(it, false), replacement) }
            else -> re.replace(toText(value, false), replacement)
        }
    }

    private fun isEmpty(v: Any?): Boolean = when (v) {
        null -> true
        is String -> v.isBlank()
        is Collection<*> -> v.isEmpty()
        is JsonArray -> v.size() == 0
        else -> false
    }

    private fun join(values: List<Any?>): Any? {
        if (values.all { it is String || it == null }) return values.filterIsInstance<String>().filter { it.isNotEmpty() }.joinToString("\n")
        return values.flatMap { asList(it) }
    }

    private fun interleave(values: List<Any?>): Any? {
        val lists = values.map { asList(it) }
        val out = ArrayList<Any>()
        val max = lists.maxOfOrNull { it.size } ?: 0
        for (i in 0 until max) lists.forEach { l -> if (i < l.size) out.add(l[i]) }
        return out
    }

    private fun asList(v: Any?): List<Any> = when (v) {
        null -> emptyList()
        is Elements -> v.toList()
        is JsonArray -> v.toList()
        is List<*> -> v.filterNotNull()
        else -> listOf(v)
    }

    /** One rule of a single kind. */
    private fun single(rule: String, list: Boolean): Any? {
        if (rule.isEmpty()) return content
        return when {
            rule.startsWith("@JSon:", true) -> json(rule.substring(6), list)
            rule.startsWith("$.") || rule.startsWith("$[") -> json(rule, list)
            rule.contains("{$.") -> Regex("\\{(\\$[.\\[][^}]*)\\}").replace(rule) { m -> toText(json(m.groupValues[1], false), false) }
            rule.startsWith("@XPath:", true) -> xpath(rule.substring(7), list)
            rule.startsWith("/") -> xpath(rule, list)
            rule.startsWith("@css:", true) -> css(rule.substring(5), list)
            isJsonContent() -> json(rule, list)
            else -> default(rule, list)
        }
    }

    // ---- JSON ----

    private fun isJsonContent(): Boolean {
        val c = content
        if (c is JsonElement) return true
        if (c is String) {
            val s = c.trimStart()
            return s.startsWith("{") || s.startsWith("[")
        }
        return false
    }

    private fun jsonContent(): JsonElement? = when (val c = content) {
        is JsonElement -> c
        is String -> try {
            JsonParser.parseString(c)
        } catch (e: Exception) {
            null
        }
        is Element -> try {
            JsonParser.parseString(c.text())
        } catch (e: Exception) {
            null
        }
        else -> c?.let { AnalyzeJs.toJson(it) }
    }

    private fun json(path: String, list: Boolean): Any? {
        val root = jsonContent() ?: return null
        val nodes: List<JsonElement> = try {
            JsonPath.using(jsonPathConf).parse(root).read<JsonArray>(path.trim()).toList()
        } catch (e: Exception) {
            emptyList()
        }
        if (list) return nodes.flatMap { if (it is JsonArray) it.toList() else listOf(it) }
        return when (nodes.size) {
            0 -> null
            1 -> nodes[0]
            else -> nodes
        }
    }

    // ---- HTML ----

    private fun htmlContent(): Element? = when (val c = content) {
        is Element -> c
        is String -> Jsoup.parse(c, baseUrl ?: "")
        is JsonElement -> Jsoup.parse(if (c.isJsonPrimitive) c.asString else c.toString(), baseUrl ?: "")
        null -> null
        else -> Jsoup.parse(c.toString(), baseUrl ?: "")
    }

    private fun xpath(path: String, list: Boolean): Any? {
        val root = htmlContent() ?: return null
        var p = path.trim()
        var getter: String? = null
        val attr = Regex("/@([\\w-]+)$").find(p)
        when {
            attr != null -> {
                getter = attr.groupValues[1]; p = p.substring(0, attr.range.first)
            }
            p.endsWith("/text()") -> {
                getter = "text"; p = p.removeSuffix("/text()")
            }
        }
        val els = root.selectXpath(p)
        if (getter == null) return els
        return els.map { get(it, getter) }.filter { it.isNotEmpty() }
    }

    private fun css(rule: String, list: Boolean): Any? {
        val root = htmlContent() ?: return null
        if (list) return root.select(rule.trim())
        val at = rule.lastIndexOf('@')
        if (at <= 0) return root.select(rule.trim())
        val els = root.select(rule.substring(0, at).trim())
        val getter = rule.substring(at + 1).trim()
        return els.map { get(it, getter) }.filter { it.isNotEmpty() }
    }

    private fun default(rule: String, list: Boolean): Any? {
        val root = htmlContent() ?: return null
        val steps = rule.split("@").map { it.trim() }.filter { it.isNotEmpty() }
        if (steps.isEmpty()) return root
        // A text rule that ends in a selecting step (no getter) reads the selected elements' text.
        val endsInSelect = !list && selectPrefixes.any { steps.last().startsWith(it) }
        val selectSteps = if (list || endsInSelect) steps else steps.dropLast(1)
        var els = Elements(root)
        for (step in selectSteps) {
            val next = Elements()
            els.forEach { next.addAll(select(it, step)) }
            els = next
            if (els.isEmpty()) break
        }
        if (list) return els
        val getter = if (endsInSelect) "text" else steps.last()
        return els.map { get(it, getter) }.filter { it.isNotEmpty() }
    }

    /** One selecting step of the default form. */
    private fun select(el: Element, step: String): List<Element> {
        var s = step
        var excludes: List<Int>? = null
        var index: Int? = null
        val bang = s.indexOf('!')
        if (bang > 0) {
            excludes = s.substring(bang + 1).split(':').mapNotNull { it.trim().toIntOrNull() }
            s = s.substring(0, bang)
        }
        val parts = s.split('.')
        if (parts.size >= 2 && parts.last().trim().let { it.toIntOrNull() != null }) {
            index = parts.last().trim().toInt()
            s = s.substring(0, s.lastIndexOf('.'))
        }
        val type = s.substringBefore('.')
        val name = s.substringAfter('.', "")
        val found: List<Element> = when (type) {
            "class" -> if (name.contains(' ')) el.select("." + name.trim().split(Regex("\\s+")).joinToString(".")) else el.getElementsByClass(name)
            "id" -> el.getElementsByAttributeValue("id", name)
            "tag" -> el.getElementsByTag(name)
            "text" -> el.getElementsContainingOwnText(name)
            "children" -> el.children()
            else -> try {
                el.select(s)
            } catch (e: Exception) {
                emptyList()
            }
        }
        val size = found.size
        if (index != null) {
            val i = if (index < 0) size + index else index
            return if (i in 0 until size) listOf(found[i]) else emptyList()
        }
        if (excludes != null) {
            val ex = excludes.map { if (it < 0) size + it else it }.toSet()
            return found.filterIndexed { i, _ -> i !in ex }
        }
        return found
    }

    /** The text, html or attribute of [el] that [getter] names. */
    private fun get(el: Element, getter: String): String = when (getter) {
        "text" -> el.text()
        "ownText" -> el.ownText()
        "textNodes" -> el.textNodes().map { it.text().trim() }.filter { it.isNotEmpty() }.joinToString("\n")
        "html" -> htmlToText(el.clone().apply { select("script,style").remove() }.html())
        "all" -> el.outerHtml()
        else -> {
            if (getter.equals("href", true) || getter.equals("src", true)) el.attr(getter).let {
                if (it.isNotEmpty() && !baseUrl.isNullOrEmpty()) AnalyzeUrl.resolve(baseUrl, it) else it
            } else el.attr(getter)
        }
    }

    /** A value as text: nodes by their text, JSON by its string, lists one item a line. */
    private fun toText(value: Any?, isUrl: Boolean): String = when (value) {
        null -> ""
        is String -> value
        is TextNode -> value.text()
        is Element -> if (isUrl) value.attr("href").ifEmpty { value.text() } else value.text()
        is Elements -> value.joinToString("\n") { toText(it, isUrl) }
        is JsonElement -> when {
            value.isJsonNull -> ""
            value.isJsonPrimitive -> value.asString
            value is JsonArray -> value.joinToString("\n") { toText(it, isUrl) }
            else -> value.toString()
        }
        is List<*> -> value.joinToString("\n") { toText(it, isUrl) }
        else -> value.toString()
    }

    companion object {
        /** JSONPath over Gson trees; every path answers with the list of nodes it selects. */
        private val jsonPathConf: Configuration = Configuration.builder()
            .jsonProvider(GsonJsonProvider()).mappingProvider(GsonMappingProvider())
            .options(Option.ALWAYS_RETURN_LIST, Option.SUPPRESS_EXCEPTIONS).build()

        private val selectPrefixes = listOf("class.", "id.", "tag.", "text.", "children")
        private val brTags = Regex("(?i)<br\\s*/?>|</p>|<p[^>]*>|</div>|<div[^>]*>|</h\\d>")
        private val tags = Regex("<[^>]+>")

        /** HTML as plain text: one paragraph a line, entities decoded, blank lines dropped. */
        @JvmStatic
        fun htmlToText(html: String?): String {
            if (html.isNullOrEmpty()) return ""
            val text = Entities.unescape(tags.replace(brTags.replace(html, "\n"), ""))
            return text.split("\n").map { it.replace('\u00a0', ' ').trim { c -> c.isWhitespace() || c == '\u3000' } }
                .filter { it.isNotEmpty() }.joinToString("\n")
        }
    }
}
