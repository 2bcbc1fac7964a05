/*
 * Stand-in for javax.script, the JSR-223 scripting API (module java.scripting), which Android
 * does not have. It carries the API classes the app and Rhino's JSR-223 engine
 * (org.mozilla:rhino-engine, which registers its RhinoScriptEngineFactory in
 * META-INF/services/javax.script.ScriptEngineFactory) use. It is Kotlin because javac refuses
 * sources in a package of a JDK module; on a JVM the JDK's own javax.script is loaded instead.
 */
package javax.script

import java.io.Reader

/** An engine that can compile scripts for repeated runs. */
interface Compilable {
    @Throws(ScriptException::class)
    fun compile(script: String): CompiledScript

    @Throws(ScriptException::class)
    fun compile(script: Reader): CompiledScript
}
