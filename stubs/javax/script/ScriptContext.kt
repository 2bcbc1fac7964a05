/*
 * Stand-in for javax.script, the JSR-223 scripting API (module java.scripting), which Android
 * does not have. It carries the API classes the app and Rhino's JSR-223 engine
 * (org.mozilla:rhino-engine, which registers its RhinoScriptEngineFactory in
 * META-INF/services/javax.script.ScriptEngineFactory) use. It is Kotlin because javac refuses
 * sources in a package of a JDK module; on a JVM the JDK's own javax.script is loaded instead.
 */
package javax.script

import java.io.Reader
import java.io.Writer

/** The scopes of attributes a script runs with, and its reader and writers. */
interface ScriptContext {
    fun setBindings(bindings: Bindings?, scope: Int)

    fun getBindings(scope: Int): Bindings?

    fun setAttribute(name: String, value: Any?, scope: Int)

    fun getAttribute(name: String, scope: Int): Any?

    fun removeAttribute(name: String, scope: Int): Any?

    /** The value from the lowest scope that has the name. */
    fun getAttribute(name: String): Any?

    fun getAttributesScope(name: String): Int

    fun getWriter(): Writer

    fun getErrorWriter(): Writer

    fun setWriter(writer: Writer)

    fun setErrorWriter(writer: Writer)

    fun getReader(): Reader

    fun setReader(reader: Reader)

    fun getScopes(): List<Int>

    companion object {
        const val ENGINE_SCOPE: Int = 100
        const val GLOBAL_SCOPE: Int = 200
    }
}
