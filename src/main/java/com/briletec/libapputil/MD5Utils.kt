package com.briletec.libapputil

import java.io.File
import java.io.RandomAccessFile
import java.security.MessageDigest

/** MD5 digests as lower-case hex. */
object MD5Utils {
    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    fun strToMd5By32(text: String?): String =
        hex(MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray()))

    /** The middle 16 characters of the 32-character digest. */
    fun strToMd5By16(text: String?): String = strToMd5By32(text).substring(8, 24)

    /** The digest of a file's bytes; "" when it can't be read. */
    fun getFileMD5(file: File?): String {
        if (file == null || !file.isFile) return ""
        return try {
            val md = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buf = ByteArray(8192)
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    md.update(buf, 0, n)
                }
            }
            hex(md.digest())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The digest of [length] bytes of a file starting at [offset] (fewer when the file ends
     * first); "" when it can't be read or the range is negative.
     */
    fun getFileMD5(file: File?, offset: Int, length: Int): String {
        if (file == null || !file.isFile || offset < 0 || length < 0) return ""
        return try {
            val md = MessageDigest.getInstance("MD5")
            RandomAccessFile(file, "r").use { raf ->
                raf.seek(offset.toLong())
                val buf = ByteArray(8192)
                var left = length
                while (left > 0) {
                    val n = raf.read(buf, 0, minOf(buf.size, left))
                    if (n < 0) break
                    md.update(buf, 0, n)
                    left -= n
                }
            }
            hex(md.digest())
        } catch (e: Exception) {
            ""
        }
    }
}
