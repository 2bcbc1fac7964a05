package com.rendalin.miiread.utils

import android.content.Context
import java.io.File

/**
 * A small string cache on disk: one file per key in the app's cache folder "ACache", kept across
 * starts (e.g. the last source URL typed in the import dialog).
 */
class ACache private constructor(private val dir: File) {

    fun put(key: String, value: String?) {
        val file = fileOf(key)
        if (value == null) {
            file.delete()
            return
        }
        dir.mkdirs()
        file.writeText(value, Charsets.UTF_8)
    }

    fun getAsString(key: String): String? {
        val file = fileOf(key)
        return if (file.isFile) file.readText(Charsets.UTF_8) else null
    }

    fun remove(key: String): Boolean = fileOf(key).delete()

    fun clear() {
        dir.listFiles()?.forEach { it.delete() }
    }

    private fun fileOf(key: String) = File(dir, key.hashCode().toString())

    companion object {
        private val caches = HashMap<String, ACache>()

        @JvmStatic
        @Synchronized
        fun get(context: Context, cacheName: String = "ACache"): ACache {
            val dir = File(context.cacheDir, cacheName)
            return caches.getOrPut(dir.absolutePath) { ACache(dir) }
        }
    }
}
