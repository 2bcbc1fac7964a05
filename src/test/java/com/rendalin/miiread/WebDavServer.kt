package com.rendalin.miiread

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.security.MessageDigest
import java.util.Base64

/**
 * A real WebDAV server for the tests: Debian's Apache (apache2 with mod_dav and mod_dav_fs) run as
 * a plain process on a free port of this machine, with its own small config in a temporary folder.
 * The share is [url] (location /dav/), stored in [folder], behind basic auth for [USER]/[PASSWORD],
 * so a wrong password is refused.
 */
object WebDavServer {
    const val USER = "reader"
    const val PASSWORD = "dav-secret"
    private const val MODULES = "/usr/lib/apache2/modules"

    private var process: Process? = null
    private lateinit var home: File
    lateinit var url: String
        private set

    /** The folder the share keeps its files in. */
    val folder: File get() = File(home, "dav")

    /** Starts the server (once) and returns the share's URL. */
    fun start(): String {
        if (process != null) return url
        home = Files.createTempDirectory("webdav").toFile()
        folder.mkdirs()
        val port = ServerSocket(0).use { it.localPort }
        val sha = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(PASSWORD.toByteArray()))
        File(home, "users").writeText("$USER:{SHA}$sha\n")
        val modules = listOf("mpm_event", "authz_core", "authz_user", "authn_core", "authn_file", "auth_basic", "alias", "dav", "dav_fs")
        // run as root, Apache serves as www-data, which must be able to write the share
        val asRoot = System.getProperty("user.name") == "root"
        File(home, "httpd.conf").writeText(
            """
            ServerRoot "$home"
            ServerName 127.0.0.1
            Listen 127.0.0.1:$port
            PidFile "$home/httpd.pid"
            ErrorLog "$home/error.log"
            DefaultRuntimeDir "$home"
            ${modules.joinToString("\n") { "LoadModule ${it}_module $MODULES/mod_$it.so" }}
            ${if (asRoot) "User www-data\nGroup www-data" else ""}
            DavLockDB "$home/DavLock"
            Alias /dav "$folder"
            <Directory "$folder">
              Dav On
              AuthType Basic
              AuthName "WebDAV"
              AuthUserFile "$home/users"
              Require valid-user
            </Directory>
            """.trimIndent()
        )
        if (asRoot) home.walk().forEach { it.setWritable(true, false); it.setReadable(true, false); it.setExecutable(true, false) }
        process = ProcessBuilder("/usr/sbin/apache2", "-X", "-f", File(home, "httpd.conf").path)
            .redirectErrorStream(true).redirectOutput(File(home, "out.log")).start()
        Runtime.getRuntime().addShutdownHook(Thread { stop() })
        url = "http://127.0.0.1:$port/dav/"
        repeat(100) {
            if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return url
            check(process!!.isAlive) { "apache2 did not start: " + File(home, "out.log").readText() + File(home, "error.log").takeIf { it.exists() }?.readText() }
            Thread.sleep(50)
        }
        error("apache2 did not listen on $port")
    }

    /** Stops the server and removes its folder. */
    fun stop() {
        process?.let { it.destroy(); it.waitFor() }
        process = null
        if (::home.isInitialized) home.deleteRecursively()
    }
}
