package com.briletec.bookread.data

import android.content.Context
import android.net.Uri
import com.rendalin.miiread.MApp
import com.rendalin.miiread.R
import java.io.File
import java.text.DecimalFormat

/** The app's own folders and file names: where files live, how they are named and shown. */
object FileHelp {
    private val ILLEGAL_CHARS = Regex("[\\\\/:*?\"<>|\\r\\n\\t]")

    /** The app's files folder on external storage, or the internal one without it. */
    fun getFilesPath(): String {
        val app = MApp.getInstance()
        return (app.getExternalFilesDir(null) ?: app.filesDir).absolutePath
    }

    /** [name] with the characters a file name may not hold replaced by "_". */
    fun fixFileName(name: String): String = name.replace(ILLEGAL_CHARS, "_").trim()

    /** Renames every file and folder under [dir] whose name holds characters a file name may not. */
    private fun correctFileNames(dir: File) {
        dir.listFiles()?.forEach { file ->
            val fixed = fixFileName(file.name)
            val target = if (fixed != file.name && !File(file.parentFile, fixed).exists() && file.renameTo(File(file.parentFile, fixed))) {
                File(file.parentFile, fixed)
            } else file
            if (target.isDirectory) correctFileNames(target)
        }
    }

    fun correctCachedFileNames(dir: File) = correctFileNames(dir)

    fun correctBackedupFileNames(dir: File) = correctFileNames(dir)

    /** The icon of a file by its kind: books, archives and other files. */
    fun getFileIcon(name: String?): Int {
        return when (name?.substringAfterLast('.', "")?.lowercase()) {
            "txt" -> R.drawable.ic_file_txt
            "epub" -> R.drawable.ic_file_epub
            else -> R.drawable.ic_file_other
        }
    }

    /** A byte count for people: "512 B", "1.5 KB", "2.3 MB". */
    fun getFileSize(size: Long): String {
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val group = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt().coerceAtMost(units.lastIndex)
        return DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, group.toDouble())) + " " + units[group]
    }

    /** The UTF-8 text of [path]: a file path, or a content/file URI (from the system picker). */
    fun readText(context: Context, path: String): String {
        return if (path.startsWith("content://") || path.startsWith("file://")) {
            val stream = context.contentResolver.openInputStream(Uri.parse(path))
                ?: throw IllegalStateException("无法读取文件")
            stream.use { it.readBytes().toString(Charsets.UTF_8) }
        } else {
            File(path).readText(Charsets.UTF_8)
        }
    }
}
