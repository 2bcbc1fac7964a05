package com.rendalin.miiread.contoller.file

import java.io.File

/**
 * Plain-file helpers for the backup folders on storage. Paths are joined with "/"; every call
 * returns null/false on an IO failure instead of throwing.
 */
object DocumentHelper {

    /**
     * Makes the folder root/sub1/sub2/... (each level made when missing) and returns it, or null
     * when it could not be made.
     */
    fun createDirIfNotExist(root: String, vararg subDirs: String): File? {
        var dir = File(root)
        for (sub in subDirs) {
            dir = File(dir, sub)
        }
        return if (dir.isDirectory || dir.mkdirs()) dir else null
    }

    /**
     * Returns the file [fileName] inside [path], making the folder and an empty file when they are
     * missing; null when that failed.
     */
    fun createFileIfNotExist(fileName: String, path: String): File? {
        return try {
            val dir = File(path)
            if (!dir.isDirectory && !dir.mkdirs()) return null
            val file = File(dir, fileName)
            if (file.exists() || file.createNewFile()) file else null
        } catch (e: Exception) {
            null
        }
    }

    /** Replaces the contents of [file] with [content] (UTF-8); false on failure. */
    fun writeString(content: String, file: File): Boolean {
        return try {
            file.writeText(content, Charsets.UTF_8)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** The UTF-8 text of [fileName] inside [path], or null when it is missing or unreadable. */
    fun readString(fileName: String, path: String): String? {
        return try {
            val file = File(path, fileName)
            if (file.isFile) file.readText(Charsets.UTF_8) else null
        } catch (e: Exception) {
            null
        }
    }
}
