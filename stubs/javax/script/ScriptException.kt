/*
 * Stand-in for javax.script, the JSR-223 scripting API (module java.scripting), which Android
 * does not have. It carries the API classes the app and Rhino's JSR-223 engine
 * (org.mozilla:rhino-engine, which registers its RhinoScriptEngineFactory in
 * META-INF/services/javax.script.ScriptEngineFactory) use. It is Kotlin because javac refuses
 * sources in a package of a JDK module; on a JVM the JDK's own javax.script is loaded instead.
 */
package javax.script

/** An error in a script, with where it happened when known (-1 for unknown line or column). */
open class ScriptException : Exception {
    val fileName: String?
    val lineNumber: Int
    val columnNumber: Int

    constructor(message: String?) : super(message) {
        fileName = null
        lineNumber = -1
        columnNumber = -1
    }

    constructor(e: Exception?) : super(e) {
        fileName = null
        lineNumber = -1
        columnNumber = -1
    }

    constructor(message: String?, fileName: String?, lineNumber: Int) : super(message) {
        this.fileName = fileName
        this.lineNumber = lineNumber
        columnNumber = -1
    }

    constructor(message: String?, fileName: String?, lineNumber: Int, columnNumber: Int) :
            super(message) {
        this.fileName = fileName
        this.lineNumber = lineNumber
        this.columnNumber = columnNumber
    }

    override val message: String?
        get() {
            var ret = super.message
            if (fileName != null) {
                ret += " in $fileName"
                if (lineNumber != -1) ret += " at line number $lineNumber"
                if (columnNumber != -1) ret += " at column number $columnNumber"
            }
            return ret
        }
}
