/*
 * Stand-in for javax.script, the JSR-223 scripting API (module java.scripting), which Android
 * does not have. It carries the API classes the app and Rhino's JSR-223 engine
 * (org.mozilla:rhino-engine, which registers its RhinoScriptEngineFactory in
 * META-INF/services/javax.script.ScriptEngineFactory) use. It is Kotlin because javac refuses
 * sources in a package of a JDK module; on a JVM the JDK's own javax.script is loaded instead.
 */
package javax.script

/** Describes a script engine and makes instances of it. */
interface ScriptEngineFactory {
    fun getEngineName(): String

    fun getEngineVersion(): String

    fun getExtensions(): List<String>

    fun getMimeTypes(): List<String>

    fun getNames(): List<String>

    fun getLanguageName(): String

    fun getLanguageVersion(): String

    fun getParameter(key: String): Any?

    fun getMethodCallSyntax(obj: String, m: String, vararg args: String): String

    fun getOutputStatement(toDisplay: String): String

    fun getProgram(vararg statements: String): String

    fun getScriptEngine(): ScriptEngine
}
