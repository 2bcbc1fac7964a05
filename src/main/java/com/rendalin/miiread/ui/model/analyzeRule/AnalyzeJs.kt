package com.rendalin.miiread.ui.model.analyzeRule

import android.util.Base64
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.rendalin.miiread.MApp
import com.rendalin.miiread.core.RxModel
import javax.script.ScriptEngine
import javax.script.ScriptEngineManager
import javax.script.SimpleBindings

/**
 * Runs the JavaScript of a source's rules (`<js>...</js>` and `@js:...`) through the app's Rhino
 * engine. The script sees `result` (the value so far), `baseUrl`, `book` and `java` (this helper,
 * for `java.ajax(url)` and `java.base64Decode(s)`), plus any extra variables of the caller.
 */
object AnalyzeJs {
    private val ownEngine: ScriptEngine? by lazy {
        ScriptEngineManager().getEngineByName("rhino")
    }

    private val engine: ScriptEngine?
        get() = try {
            MApp.getInstance().SCRIPT_ENGINE
        } catch (e: Throwable) {
            null
        } ?: ownEngine

    /** The value of [script]; strings, lists and maps of the script come back as Kotlin values. */
    @Synchronized
    fun eval(script: String, result: Any?, baseUrl: String?, vars: Map<String, Any?> = emptyMap()): Any? {
        val engine = engine ?: throw IllegalStateException("没有可用的 JavaScript 引擎")
        val bindings = SimpleBindings()
        bindings["java"] = this
        bindings["result"] = result
        bindings["baseUrl"] = baseUrl
        vars.forEach { (k, v) -> bindings[k] = v }
        return unwrap(engine.eval(script, bindings))
    }

    private fun unwrap(value: Any?): Any? = when (value) {
        null -> null
        is CharSequence -> value.toString()
        is Map<*, *> -> value
        is List<*> -> value
        is Double -> if (value == Math.floor(value) && !value.isInfinite()) value.toLong().toString() else value.toString()
        is Number, is Boolean -> value.toString()
        else -> if (value.javaClass.name.endsWith("Undefined")) null else value
    }

    /** A script value as a Gson tree, for rules that read on with JSONPath. */
    fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is JsonElement -> value
        is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> add(k.toString(), toJson(v)) } }
        is List<*> -> JsonArray().apply { value.forEach { add(toJson(it)) } }
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is CharSequence -> {
            val s = value.toString().trim()
            if ((s.startsWith("{") && s.endsWith("}")) || (s.startsWith("[") && s.endsWith("]"))) {
                try {
                    JsonParser.parseString(s)
                } catch (e: Exception) {
                    JsonPrimitive(value.toString())
                }
            } else JsonPrimitive(value.toString())
        }
        else -> JsonPrimitive(value.toString())
    }

    /** For scripts: the text at [url] (GET), or "" when it cannot be had. */
    @JvmStatic
    fun ajax(url: String): String = try {
        RxModel.newInstance.getText(url)
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun base64Decode(str: String): String = String(Base64.decode(str, Base64.DEFAULT))

    @JvmStatic
    fun base64Encode(str: String): String = Base64.encodeToString(str.toByteArray(), Base64.NO_WRAP)
}
