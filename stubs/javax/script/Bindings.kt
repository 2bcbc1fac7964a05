/*
 * Stand-in for javax.script, the JSR-223 scripting API (module java.scripting), which Android
 * does not have. It carries the API classes the app and Rhino's JSR-223 engine
 * (org.mozilla:rhino-engine, which registers its RhinoScriptEngineFactory in
 * META-INF/services/javax.script.ScriptEngineFactory) use. It is Kotlin because javac refuses
 * sources in a package of a JDK module; on a JVM the JDK's own javax.script is loaded instead.
 */
package javax.script

/**
 * Named values a script sees, keyed by non-empty names. containsKey, get and remove are those of
 * java.util.Map (taking Object), as in the JDK's interface.
 */
interface Bindings : MutableMap<String, Any?> {
    override fun put(key: String, value: Any?): Any?

    override fun putAll(from: Map<out String, Any?>)
}
