/*
 * Stand-in for javax.script, the JSR-223 scripting API (module java.scripting), which Android
 * does not have. It carries the API classes the app and Rhino's JSR-223 engine
 * (org.mozilla:rhino-engine, which registers its RhinoScriptEngineFactory in
 * META-INF/services/javax.script.ScriptEngineFactory) use. It is Kotlin because javac refuses
 * sources in a package of a JDK module; on a JVM the JDK's own javax.script is loaded instead.
 */
package javax.script

/** A script compiled once to be run many times. */
abstract class CompiledScript {
    @Throws(ScriptException::class)
    abstract fun eval(context: ScriptContext): Any?

    @Throws(ScriptException::class)
    open fun eval(bindings: Bindings?): Any? {
        var ctxt = getEngine().getContext()
        if (bindings != null) {
            val tempctxt = SimpleScriptContext()
            tempctxt.setBindings(bindings, ScriptContext.ENGINE_SCOPE)
            tempctxt.setBindings(ctxt.getBindings(ScriptContext.GLOBAL_SCOPE), ScriptContext.GLOBAL_SCOPE)
            tempctxt.setWriter(ctxt.getWriter())
            tempctxt.setReader(ctxt.getReader())
            tempctxt.setErrorWriter(ctxt.getErrorWriter())
            ctxt = tempctxt
        }
        return eval(ctxt)
    }

    @Throws(ScriptException::class)
    open fun eval(): Any? = eval(getEngine().getContext())

    abstract fun getEngine(): ScriptEngine
}
