/*
 * Stand-in for javax.script, the JSR-223 scripting API (module java.scripting), which Android
 * does not have. It carries the API classes the app and Rhino's JSR-223 engine
 * (org.mozilla:rhino-engine, which registers its RhinoScriptEngineFactory in
 * META-INF/services/javax.script.ScriptEngineFactory) use. It is Kotlin because javac refuses
 * sources in a package of a JDK module; on a JVM the JDK's own javax.script is loaded instead.
 */
package javax.script

import java.io.Reader

/** A script engine: evaluates scripts against a context and holds engine-scope values. */
interface ScriptEngine {
    @Throws(ScriptException::class)
    fun eval(script: String, context: ScriptContext): Any?

    @Throws(ScriptException::class)
    fun eval(reader: Reader, context: ScriptContext): Any?

    @Throws(ScriptException::class)
    fun eval(script: String): Any?

    @Throws(ScriptException::class)
    fun eval(reader: Reader): Any?

    @Throws(ScriptException::class)
    fun eval(script: String, n: Bindings): Any?

    @Throws(ScriptException::class)
    fun eval(reader: Reader, n: Bindings): Any?

    fun put(key: String, value: Any?)

    fun get(key: String): Any?

    fun getBindings(scope: Int): Bindings?

    fun setBindings(bindings: Bindings?, scope: Int)

    fun createBindings(): Bindings

    fun getContext(): ScriptContext

    fun setContext(context: ScriptContext)

    fun getFactory(): ScriptEngineFactory

    companion object {
        const val ARGV: String = "javax.script.argv"
        const val FILENAME: String = "javax.script.filename"
        const val ENGINE: String = "javax.script.engine"
        const val ENGINE_VERSION: String = "javax.script.engine_version"
        const val NAME: String = "javax.script.name"
        const val LANGUAGE: String = "javax.script.language"
        const val LANGUAGE_VERSION: String = "javax.script.language_version"
    }
}
