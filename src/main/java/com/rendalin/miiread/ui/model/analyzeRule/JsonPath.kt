package com.rendalin.miiread.ui.model.analyzeRule

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The part of JSONPath that book-source rules use, over Gson trees: `$`, `.name`, `['name']`,
 * `..name` (any depth), `*`, `[n]` (negative from the end), `[a,b]` and `[start:end]`.
 */
object JsonPath {

    /** All nodes that [path] selects in [root]. */
    fun read(root: JsonElement?, path: String): List<JsonElement> {
        root ?: return emptyList()
        var nodes = listOf(root)
        for (step in steps(path.trim())) {
            nodes = nodes.flatMap { apply(it, step) }
            if (nodes.isEmpty()) break
        }
        return nodes
    }

    private class Step(val deep: Boolean, val key: String?, val indexes: String?)

    private fun steps(path: String): List<Step> {
        val list = ArrayList<Step>()
        var i = if (path.startsWith("$")) 1 else 0
        while (i < path.length) {
            var deep = false
            when (path[i]) {
                '.' -> {
                    if (path.startsWith("..", i)) {
                        deep = true; i += 2
                    } else i++
                    if (i < path.length && path[i] == '[') {
                        if (deep) list.add(Step(true, null, null))
                        continue
                    }
                    val end = path.indexOfAny(charArrayOf('.', '['), i).let { if (it < 0) path.length else it }
                    list.add(Step(deep, path.substring(i, end), null))
                    i = end
                }
                '[' -> {
                    val end = path.indexOf(']', i).let { if (it < 0) path.length else it }
                    val inner = path.substring(i + 1, end).trim()
                    if (inner.startsWith("'") || inner.startsWith("\"")) {
                        list.add(Step(false, inner.trim('\'', '"'), null))
                    } else {
                        list.add(Step(false, null, inner))
                    }
                    i = end + 1
                }
                else -> {
                    val end = path.indexOfAny(charArrayOf('.', '['), i).let { if (it < 0) path.length else it }
                    list.add(Step(false, path.substring(i, end), null))
                    i = end
                }
            }
        }
        return list
    }

    private fun apply(node: JsonElement, step: Step): List<JsonElement> {
        if (step.deep) {
            val all = ArrayList<JsonElement>()
            collect(node, all)
            return if (step.key == null) all
            else all.mapNotNull { (it as? JsonObject)?.get(step.key)?.takeUnless { v -> v.isJsonNull } }
        }
        return child(node, step)
    }

    private fun collect(node: JsonElement, out: MutableList<JsonElement>) {
        out.add(node)
        when (node) {
            is JsonObject -> node.entrySet().forEach { collect(it.value, out) }
            is JsonArray -> node.forEach { collect(it, out) }
            else -> Unit
        }
    }

    private fun child(node: JsonElement, step: Step): List<JsonElement> {
        val key = step.key
        if (key != null) {
            return when {
                key == "*" -> when (node) {
                    is JsonObject -> node.entrySet().map { it.value }
                    is JsonArray -> node.toList()
                    else -> emptyList()
                }
                node is JsonObject -> listOfNotNull(node.get(key)?.takeUnless { it.isJsonNull })
                // A name step on an array applies to each element, as rules often omit [*].
                node is JsonArray -> node.flatMap { child(it, step) }
                else -> emptyList()
            }
        }
        val idx = step.indexes ?: return emptyList()
        if (node !is JsonArray) {
            return if (idx == "*" && node is JsonObject) node.entrySet().map { it.value } else emptyList()
        }
        val size = node.size()
        if (idx == "*" || idx.isEmpty()) return node.toList()
        if (idx.contains(':')) {
            val parts = idx.split(':')
            fun pos(s: String, def: Int): Int {
                val n = s.trim().toIntOrNull() ?: return def
                return (if (n < 0) size + n else n).coerceIn(0, size)
            }
            val start = pos(parts[0], 0)
            val end = pos(parts.getOrElse(1) { "" }, size)
            return if (start < end) (start until end).map { node[it] } else emptyList()
        }
        return idx.split(',').mapNotNull { s ->
            s.trim().toIntOrNull()?.let { n -> if (n < 0) size + n else n }?.takeIf { it in 0 until size }?.let { node[it] }
        }
    }
}
