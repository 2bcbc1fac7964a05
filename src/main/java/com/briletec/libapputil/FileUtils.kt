/*
 * File helpers: the external storage root, reading asset files as text or bitmaps, copying a
 * stream into a file, and turning a content or document uri into a file path. getPath sorts the
 * uri by scheme and document authority. For the provider-backed cases it asks the content resolver
 * for the _data column through query, which turns a missing row or any error into null.
 */
package com.briletec.libapputil

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File
import java.io.InputStream

/** Files: the storage root, assets, content uris, copying a stream. */
object FileUtils {
    fun getSdCardPath(): String = Environment.getExternalStorageDirectory().absolutePath

    fun getAssetsFile2String(context: Context, name: String): String =
        context.assets.open(name).bufferedReader().use { it.readText() }

    fun getAssetsFile2Bitmap(context: Context, name: String): Bitmap? =
        context.assets.open(name).use { BitmapFactory.decodeStream(it) }

    /** Copies [input] into [file] and closes the stream. */
    fun writeFile(input: InputStream, file: File): Boolean {
        return try {
            // Missing parent folders are created first. If that fails, the error shows up when the
            // output stream opens and is caught below.
            file.parentFile?.mkdirs()
            // use closes both streams even when the copy throws.
            input.use { i -> file.outputStream().use { o -> i.copyTo(o) } }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** The file path behind a picked uri (file, media or document uri); null when it has none. */
    fun getPath(context: Context, uri: Uri?): String? {
        uri ?: return null
        if ("file".equals(uri.scheme, true)) return uri.path
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // Document ids have the form type:rest. For example, "primary:Download/a.apk" splits
            // into [primary, Download/a.apk] and gives the path <storage root>/Download/a.apk.
            val parts = docId.split(":")
            when (uri.authority) {
                "com.android.externalstorage.documents" ->
                    if ("primary".equals(parts[0], true)) return getSdCardPath() + "/" + parts.getOrElse(1) { "" }
                "com.android.providers.downloads.documents" ->
                    docId.toLongOrNull()?.let {
                        // A numeric download id is looked up as a row of the public downloads
                        // table. A non-numeric id skips this and ends in null.
                        return query(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it))
                    }
                "com.android.providers.media.documents" -> {
                    val table = when (parts[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    // A media id such as "image:42" selects row 42 of the images table by _id.
                    return query(context, table, "_id=?", arrayOf(parts.getOrElse(1) { "" }))
                }
            }
            // Other document authorities, and storage volumes other than primary, give no path.
            return null
        }
        if ("content".equals(uri.scheme, true)) return query(context, uri)
        return null
    }

    private fun query(context: Context, uri: Uri, selection: String? = null, args: Array<String>? = null): String? {
        return try {
            context.contentResolver.query(uri, arrayOf("_data"), selection, args, null)?.use {
                if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow("_data")) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
