/*
 * Stand-in for javax.script, the JSR-223 scripting API (module java.scripting), which Android
 * does not have. It carries the API classes the app and Rhino's JSR-223 engine
 * (org.mozilla:rhino-engine, which registers its RhinoScriptEngineFactory in
 * META-INF/services/javax.script.ScriptEngineFactory) use. It is Kotlin because javac refuses
 * sources in a package of a JDK module; on a JVM the JDK's own javax.script is loaded instead.
 */
package javax.script

/** An engine whose script functions and methods can be called from Java. */
interface Invocable {
    @Throws(ScriptException::class, NoSuchMethodException::class)
    fun invokeMethod(thiz: Any?, name: String, vararg args: Any?): Any?

    @Throws(ScriptException::class, NoSuchMethodException::class)
    fun invokeFunction(name: String, vararg args: Any?): Any?

    fun <T> getInterface(clasz: Class<T>): T?

    fun <T> getInterface(thiz: Any?, clasz: Class<T>): T?
}
