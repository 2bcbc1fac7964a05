/*
 * Stand-in for javax.script, the JSR-223 scripting API (module java.scripting), which Android
 * does not have. It carries the API classes the app and Rhino's JSR-223 engine
 * (org.mozilla:rhino-engine, which registers its RhinoScriptEngineFactory in
 * META-INF/services/javax.script.ScriptEngineFactory) use. It is Kotlin because javac refuses
 * sources in a package of a JDK module; on a JVM the JDK's own javax.script is loaded instead.
 */
package javax.script

import java.util.ServiceLoader

/**
 * Finds script engines: the factories registered with java.util.ServiceLoader (files
 * META-INF/services/javax.script.ScriptEngineFactory on the class path) plus any registered here,
 * and hands each new engine this manager's global bindings.
 */
open class ScriptEngineManager(loader: ClassLoader?) {
    private val engineSpis: MutableSet<ScriptEngineFactory> = LinkedHashSet()
    private val nameAssociations = HashMap<String, ScriptEngineFactory>()
    private val extensionAssociations = HashMap<String, ScriptEngineFactory>()
    private val mimeTypeAssociations = HashMap<String, ScriptEngineFactory>()
    private var globalScope: Bindings = SimpleBindings()

    /** Loads with the thread's context class loader (a plain overload, as in the JDK's class). */
    constructor() : this(Thread.currentThread().contextClassLoader)

    init {
        try {
            val factories = if (loader != null)
                ServiceLoader.load(ScriptEngineFactory::class.java, loader)
            else ServiceLoader.loadInstalled(ScriptEngineFactory::class.java)
            val it = factories.iterator()
            while (true) {
                try {
                    if (!it.hasNext()) break
                    engineSpis.add(it.next())
                } catch (e: Throwable) {
                    // a factory that cannot be loaded is skipped
                    System.err.println("ScriptEngineManager providers.next(): ${e.message}")
                }
            }
        } catch (e: Throwable) {
            System.err.println("Can't find ScriptEngineFactory providers: ${e.message}")
        }
    }

    open fun setBindings(bindings: Bindings?) {
        globalScope = bindings ?: throw IllegalArgumentException("Global scope cannot be null.")
    }

    open fun getBindings(): Bindings = globalScope

    open fun put(key: String, value: Any?) {
        globalScope[key] = value
    }

    open operator fun get(key: String): Any? = globalScope[key]

    open fun getEngineByName(shortName: String): ScriptEngine? =
        find(shortName, nameAssociations) { it.getNames() }

    open fun getEngineByExtension(extension: String): ScriptEngine? =
        find(extension, extensionAssociations) { it.getExtensions() }

    open fun getEngineByMimeType(mimeType: String): ScriptEngine? =
        find(mimeType, mimeTypeAssociations) { it.getMimeTypes() }

    open fun getEngineFactories(): List<ScriptEngineFactory> = engineSpis.toList()

    open fun registerEngineName(name: String, factory: ScriptEngineFactory) {
        nameAssociations[name] = factory
    }

    open fun registerEngineExtension(extension: String, factory: ScriptEngineFactory) {
        extensionAssociations[extension] = factory
    }

    open fun registerEngineMimeType(type: String, factory: ScriptEngineFactory) {
        mimeTypeAssociations[type] = factory
    }

    /** A registered association first, then the first loaded factory that lists the key. */
    private fun find(
        key: String,
        associations: Map<String, ScriptEngineFactory>,
        keys: (ScriptEngineFactory) -> List<String>?
    ): ScriptEngine? {
        associations[key]?.let { factory -> newEngine(factory)?.let { return it } }
        for (factory in engineSpis) {
            val listed = try {
                keys(factory)
            } catch (e: Exception) {
                null
            } ?: continue
            if (key in listed) newEngine(factory)?.let { return it }
        }
        return null
    }

    private fun newEngine(factory: ScriptEngineFactory): ScriptEngine? = try {
        factory.getScriptEngine().also { it.setBindings(getBindings(), ScriptContext.GLOBAL_SCOPE) }
    } catch (e: Exception) {
        null
    }
}
