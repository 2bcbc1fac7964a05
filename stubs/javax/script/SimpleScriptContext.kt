/*
 * Stand-in for javax.script, the JSR-223 scripting API (module java.scripting), which Android
 * does not have. It carries the API classes the app and Rhino's JSR-223 engine
 * (org.mozilla:rhino-engine, which registers its RhinoScriptEngineFactory in
 * META-INF/services/javax.script.ScriptEngineFactory) use. It is Kotlin because javac refuses
 * sources in a package of a JDK module; on a JVM the JDK's own javax.script is loaded instead.
 */
package javax.script

import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.Reader
import java.io.Writer

/** A ScriptContext with an engine scope and an optional global scope, over the standard streams. */
open class SimpleScriptContext : ScriptContext {
    @JvmField
    protected var writer: Writer = PrintWriter(System.out, true)

    @JvmField
    protected var errorWriter: Writer = PrintWriter(System.err, true)

    @JvmField
    protected var reader: Reader = InputStreamReader(System.`in`)

    @JvmField
    protected var engineScope: Bindings = SimpleBindings()

    @JvmField
    protected var globalScope: Bindings? = null

    override fun setBindings(bindings: Bindings?, scope: Int) {
        when (scope) {
            ScriptContext.ENGINE_SCOPE ->
                engineScope = bindings ?: throw NullPointerException("Engine scope Bindings may not be null.")
            ScriptContext.GLOBAL_SCOPE -> globalScope = bindings
            else -> throw IllegalArgumentException("Invalid scope value.")
        }
    }

    override fun getBindings(scope: Int): Bindings? = when (scope) {
        ScriptContext.ENGINE_SCOPE -> engineScope
        ScriptContext.GLOBAL_SCOPE -> globalScope
        else -> throw IllegalArgumentException("Illegal scope value.")
    }

    override fun setAttribute(name: String, value: Any?, scope: Int) {
        checkName(name)
        when (scope) {
            ScriptContext.ENGINE_SCOPE -> engineScope[name] = value
            ScriptContext.GLOBAL_SCOPE -> globalScope?.put(name, value)
            else -> throw IllegalArgumentException("Illegal scope value.")
        }
    }

    override fun getAttribute(name: String, scope: Int): Any? {
        checkName(name)
        return when (scope) {
            ScriptContext.ENGINE_SCOPE -> engineScope[name]
            ScriptContext.GLOBAL_SCOPE -> globalScope?.get(name)
            else -> throw IllegalArgumentException("Illegal scope value.")
        }
    }

    override fun removeAttribute(name: String, scope: Int): Any? {
        checkName(name)
        return when (scope) {
            ScriptContext.ENGINE_SCOPE -> engineScope.remove(name)
            ScriptContext.GLOBAL_SCOPE -> globalScope?.remove(name)
            else -> throw IllegalArgumentException("Illegal scope value.")
        }
    }

    /**
     * This stub reads engineScope and globalScope directly, so a subclass that overrides
     * getAttribute(name, scope) does not change this lookup, unlike the JDK's SimpleScriptContext,
     * which gets the value by calling getAttribute(name, ENGINE_SCOPE) or getAttribute(name,
     * GLOBAL_SCOPE).
     */
    override fun getAttribute(name: String): Any? {
        checkName(name)
        if (engineScope.containsKey(name)) return engineScope[name]
        val global = globalScope
        if (global != null && global.containsKey(name)) return global[name]
        return null
    }

    override fun getAttributesScope(name: String): Int {
        checkName(name)
        if (engineScope.containsKey(name)) return ScriptContext.ENGINE_SCOPE
        if (globalScope?.containsKey(name) == true) return ScriptContext.GLOBAL_SCOPE
        return -1
    }

    override fun getWriter(): Writer = writer

    override fun getErrorWriter(): Writer = errorWriter

    override fun setWriter(writer: Writer) {
        this.writer = writer
    }

    override fun setErrorWriter(writer: Writer) {
        this.errorWriter = writer
    }

    override fun getReader(): Reader = reader

    override fun setReader(reader: Reader) {
        this.reader = reader
    }

    override fun getScopes(): List<Int> = SCOPES

    private fun checkName(name: String?) {
        if (name == null) throw NullPointerException("name cannot be null")
        if (name.isEmpty()) throw IllegalArgumentException("name cannot be empty")
    }

    private companion object {
        val SCOPES: List<Int> =
            listOf(ScriptContext.ENGINE_SCOPE, ScriptContext.GLOBAL_SCOPE)
    }
}
