/*
 * Produces the cover reference for a book. For a book backed by an epub file, the method pulls the
 * embedded cover image out of the epub and writes it as a JPEG file. It records that file's path
 * in the book info and persists the info through BookRepo. Other books get their stored fixed
 * cover URL.
 */
package com.rendalin.miiread.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.rendalin.miiread.ui.extra.pageview.loader.PageLoaderEpub
import com.briletec.bookread.data.model.book.BookInfo
import com.briletec.bookread.data.repo.BookRepo
import com.briletec.libapputil.MD5Utils

import java.io.File
import java.io.FileOutputStream

import nl.siegmann.epublib.domain.Book

object BookCoverUtil {
    /**
     * Returns the epub path, not the JPEG path, when coverEpub is set. When coverEpub is absent,
     * info must be non-null because of the `!!`.
     */
    fun getCoverUrl(info: BookInfo?): String? {
        val coverUrl: String?
        //处理epub
        val epub = info?.coverEpub
        if (info != null && epub != null) {
            val book: Book? = PageLoaderEpub.readBook(File(epub))
            val cover = book?.coverImage
            if (cover != null) {
                val inputStream = cover.inputStream
                val bitmap = BitmapFactory.decodeStream(inputStream)
                if (bitmap != null) {
                    // The file name comes from MD5Utils.strToMd5By16 applied to the epub path. The
                    // same epub therefore always maps to the same file, and a later call
                    // overwrites it.
                    val imgPath = BookInfo.coverPath + MD5Utils.strToMd5By16(epub) + ".jpg"
                    val outputStream = FileOutputStream(File(imgPath))
                    // Writes the cover as JPEG at quality 90, whatever the image's original
                    // format.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    outputStream.flush()
                    outputStream.close()
                    info.coverUrl = imgPath
                }
            }
            // The info is saved even when no cover was found or decoded, and in that case coverUrl
            // keeps its old value.
            BookRepo.saveInfo(info)
            coverUrl = epub
        } else {
            coverUrl = info!!.coverUrlFix
        }

        return coverUrl
    }
}
