/*
 * Stand-in for javax.script, the JSR-223 scripting API (module java.scripting), which Android
 * does not have. It carries the API classes the app and Rhino's JSR-223 engine
 * (org.mozilla:rhino-engine, which registers its RhinoScriptEngineFactory in
 * META-INF/services/javax.script.ScriptEngineFactory) use. It is Kotlin because javac refuses
 * sources in a package of a JDK module; on a JVM the JDK's own javax.script is loaded instead.
 */
package javax.script

import java.io.Reader

/**
 * The eval variants and engine-scope access of a ScriptEngine, built on
 * eval(String, ScriptContext) and eval(Reader, ScriptContext) and the protected context field.
 */
abstract class AbstractScriptEngine() : ScriptEngine {
    @JvmField
    protected var context: ScriptContext = SimpleScriptContext()

    constructor(n: Bindings?) : this() {
        if (n == null) throw NullPointerException("n is null")
        context.setBindings(n, ScriptContext.ENGINE_SCOPE)
    }

    override fun setContext(context: ScriptContext) {
        this.context = context
    }

    override fun getContext(): ScriptContext = context

    override fun getBindings(scope: Int): Bindings? = when (scope) {
        ScriptContext.GLOBAL_SCOPE -> context.getBindings(ScriptContext.GLOBAL_SCOPE)
        ScriptContext.ENGINE_SCOPE -> context.getBindings(ScriptContext.ENGINE_SCOPE)
        else -> throw IllegalArgumentException("Invalid scope value.")
    }

    override fun setBindings(bindings: Bindings?, scope: Int) {
        when (scope) {
            ScriptContext.GLOBAL_SCOPE -> context.setBindings(bindings, ScriptContext.GLOBAL_SCOPE)
            ScriptContext.ENGINE_SCOPE -> context.setBindings(bindings, ScriptContext.ENGINE_SCOPE)
            else -> throw IllegalArgumentException("Invalid scope value.")
        }
    }

    override fun put(key: String, value: Any?) {
        getBindings(ScriptContext.ENGINE_SCOPE)?.put(key, value)
    }

    override fun get(key: String): Any? = getBindings(ScriptContext.ENGINE_SCOPE)?.get(key)

    @Throws(ScriptException::class)
    override fun eval(reader: Reader, n: Bindings): Any? = eval(reader, getScriptContext(n))

    @Throws(ScriptException::class)
    override fun eval(script: String, n: Bindings): Any? = eval(script, getScriptContext(n))

    @Throws(ScriptException::class)
    override fun eval(reader: Reader): Any? = eval(reader, context)

    @Throws(ScriptException::class)
    override fun eval(script: String): Any? = eval(script, context)

    /**
     * A context with nv as its engine scope and this engine's global scope, reader and writers.
     */
    protected open fun getScriptContext(nv: Bindings?): ScriptContext {
        if (nv == null) throw NullPointerException("Engine scope Bindings may not be null.")
        val ctxt = SimpleScriptContext()
        val gs = getBindings(ScriptContext.GLOBAL_SCOPE)
        if (gs != null) ctxt.setBindings(gs, ScriptContext.GLOBAL_SCOPE)
        ctxt.setBindings(nv, ScriptContext.ENGINE_SCOPE)
        ctxt.setReader(context.getReader())
        ctxt.setWriter(context.getWriter())
        ctxt.setErrorWriter(context.getErrorWriter())
        return ctxt
    }
}
