package com.briletec.libapparch.data.net

/**
 * The one setting that points the app's own hosts at another server: the system property
 * `miiread.server` (e.g. "http://127.0.0.1:8765/"). When it is set, [map] moves every URL the
 * code names onto that server, keeping its path; when it is not, URLs stay as written.
 */
object ServerHost {
    const val PROPERTY = "miiread.server"

    val root: String?
        get() = System.getProperty(PROPERTY)?.trimEnd('/')

    /** [url] on the configured server: "https://backup.cdn.example/a/b.json" -> "<root>/a/b.json". */
    fun map(url: String): String {
        val base = root ?: return url
        val path = url.substringAfter("://").let { rest -> rest.indexOf('/').let { if (it < 0) "" else rest.substring(it) } }
        return base + path
    }
}
