package com.rendalin.miiread.contoller.content

import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Finds the book files (.txt, .epub) on the device's storage, for the "auto" choice mode of the
 * local import.
 */
object MediaStoreHelper {
    private val BOOK_EXTENSIONS = arrayOf(".txt", ".epub")

    /** Folders deeper than this below the storage root are not walked when MediaStore can't be asked. */
    private const val MAX_SCAN_DEPTH = 6

    /**
     * Looks up all book files in the background and hands them to [callback] on the main thread,
     * newest first. The files come from MediaStore; when it can't be queried or knows of none, the
     * external storage is walked instead.
     */
    @JvmStatic
    fun getAllBookFile(context: Context, callback: (List<File>) -> Unit) {
        val appContext = context.applicationContext ?: context
        Observable.fromCallable { queryBookFiles(appContext) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ files -> callback(files) }, { callback(emptyList()) })
    }

    /** All book files on the storage, found synchronously. */
    @JvmStatic
    fun queryBookFiles(context: Context): List<File> {
        val found = LinkedHashMap<String, File>()
        val fromStore = queryMediaStore(context, found)
        if (!fromStore || found.isEmpty()) {
            scan(Environment.getExternalStorageDirectory(), 0, found)
        }
        return found.values.sortedByDescending { it.lastModified() }
    }

    private fun isBookFile(name: String): Boolean =
        BOOK_EXTENSIONS.any { name.endsWith(it, ignoreCase = true) }

    /** false when MediaStore gave no answer (no provider or no permission). */
    @Suppress("DEPRECATION")
    private fun queryMediaStore(context: Context, found: MutableMap<String, File>): Boolean {
        val selection = BOOK_EXTENSIONS.joinToString(" OR ") { "${MediaStore.Files.FileColumns.DATA} LIKE ?" }
        val args = BOOK_EXTENSIONS.map { "%$it" }.toTypedArray()
        val cursor = try {
            context.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                arrayOf(MediaStore.Files.FileColumns.DATA),
                selection, args, null
            )
        } catch (e: Exception) {
            null
        } ?: return false
        cursor.use {
            val column = it.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            if (column < 0) return false
            while (it.moveToNext()) {
                val path = it.getString(column) ?: continue
                val file = File(path)
                if (isBookFile(file.name) && file.isFile && file.length() > 0) {
                    found[file.absolutePath] = file
                }
            }
        }
        return true
    }

    private fun scan(dir: File?, depth: Int, found: MutableMap<String, File>) {
        if (dir == null || depth > MAX_SCAN_DEPTH) return
        val children = dir.listFiles() ?: return
        for (child in children) {
            if (child.name.startsWith(".")) continue
            if (child.isDirectory) {
                scan(child, depth + 1, found)
            } else if (isBookFile(child.name) && child.length() > 0) {
                found[child.absolutePath] = child
            }
        }
    }
}
