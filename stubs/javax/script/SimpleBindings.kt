/*
 * Stand-in for javax.script, the JSR-223 scripting API (module java.scripting), which Android
 * does not have. It carries the API classes the app and Rhino's JSR-223 engine
 * (org.mozilla:rhino-engine, which registers its RhinoScriptEngineFactory in
 * META-INF/services/javax.script.ScriptEngineFactory) use. It is Kotlin because javac refuses
 * sources in a package of a JDK module; on a JVM the JDK's own javax.script is loaded instead.
 */
package javax.script

/**
 * Bindings over a map (a HashMap unless one is given). The constructors are plain overloads, not
 * default arguments, so Kotlin callers link against the JDK's class too.
 */
class SimpleBindings(
    private val map: MutableMap<String, Any?>
) : Bindings, MutableMap<String, Any?> by map {

    constructor() : this(HashMap())

    override fun put(key: String, value: Any?): Any? {
        checkKey(key)
        return map.put(key, value)
    }

    override fun putAll(from: Map<out String, Any?>) {
        for ((key, value) in from) put(key, value)
    }

    override fun containsKey(key: String): Boolean {
        checkKey(key)
        return map.containsKey(key)
    }

    override fun get(key: String): Any? {
        checkKey(key)
        return map[key]
    }

    override fun remove(key: String): Any? {
        checkKey(key)
        return map.remove(key)
    }

    override fun toString(): String = map.toString()

    private fun checkKey(key: Any?) {
        if (key == null) throw NullPointerException("key can not be null")
        if (key !is String) throw ClassCastException("key should be a String")
        if (key.isEmpty()) throw IllegalArgumentException("key can not be empty")
    }
}
