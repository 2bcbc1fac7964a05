/*
 * Moves objects between the device and an HTTP object store bucket using HttpURLConnection: files
 * are uploaded by PUT, objects are downloaded by GET into a file or an in-memory ByteBuffer,
 * existence is checked with HEAD, and bucket keys are listed page by page from an XML response.
 * When the auth flag is set, the bucket domain is prefixed to the relative path. The request is
 * then signed: getGMTTime supplies the date, getSignature runs HMAC-SHA1 over method, date and
 * resource, and the same date goes out as the Date header so both sides sign identical text.
 * Transfers copy in 102400-byte chunks and report cumulative bytes to an optional
 * ProgressCallBack, which can abort the transfer. Low-level errors are remapped: malformed URLs
 * become InvalidParameterException, and I/O failures become NetworkErrorException when no stream
 * was opened yet, otherwise IOException.
 */
package com.briletec.libapparch.data.net

import android.accounts.NetworkErrorException
import android.text.TextUtils
import android.util.Base64
import android.util.Xml
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.InvalidParameterException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.TreeSet
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Holds no fields; each call builds its own connection, timestamp and signature.
 */
object Oss {
    /**
     * Both the key and the text are encoded as UTF-8 bytes; NO_WRAP keeps the Base64 output on one
     * line so it can be placed directly in an HTTP header.
     */
    @Throws(Exception::class)
    private fun HmacSHA1Encrypt(strText: String, strKey: String): String {
        val signingKey = SecretKeySpec(
            strKey.toByteArray(charset = Charset.forName("UTF-8")),
            "HmacSHA1"
        )
        val hmacSHA1 = Mac.getInstance("HmacSHA1")
        hmacSHA1.init(signingKey)
        return Base64.encodeToString(
            hmacSHA1.doFinal(strText.toByteArray(charset = Charset.forName("UTF-8"))),
            Base64.NO_WRAP
        )
    }

    /**
     * Formats the current instant in an RFC 1123-style header form. Locale.US keeps day and month
     * names in English whatever the device locale is, and a new formatter is built on each call
     * rather than shared.
     */
    private fun getGMTTime(): String {
        val cd = Calendar.getInstance()
        val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return sdf.format(cd.time)
    }

    // 根据authorization方式，生成签名：
    // 签名方式：签名 = Base64( HMAC-SHA1(SecretKey, UTF-8-Encoding-Of( StringToSign )) );
    // Authorization = "OSS" + " " + AccessKeyId + ":" + Signature;
    private fun getSignature(
        strAccessKey: String,
        strSecretKey: String,
        strSignatureData: String
    ): String {
        // If the HMAC step throws, the catch below swallows it and the empty string is returned;
        // callers still send that empty value as the Authorization header.
        var strAuth = ""
        try {
            strAuth =
                "OSS " + strAccessKey + ":" + HmacSHA1Encrypt(strSignatureData, strSecretKey)
        } catch (e: Exception) {
        }
        return strAuth
    }

    // 上传或下载文件进度回调接口
    abstract class ProgressCallBack {
        //返回true表示继续，返回false表示终止
        abstract fun onProgress(nCurrent: Long, nMax: Long): Boolean
    }

    // 上传文件或下载文件的结果信息
    class OSSObject {
        var key: String? = null
        var etag: String? = null
    }

    // 上传一个文件到OSS用户空间
    // 参数说明：
    //        strDomain为Bucket的域名，格式为"http://Bucket.oss-cn-hangzhou.aliyuncs.com"
    //        strBucket为Bucket空间的名称
    //        strAccessKey为AccessKeyId
    //        strSecretKey为AccessKeySecret
    //        bOSSAuth，true表示OSS鉴权方式，false表示自己服务器鉴权方式
    //        strUrl相对路径名，比如test/img.png
    //        strFileName文件的文件名，绝对路径
    //        cb进度回调
    //返回OSSObject对象
    @Throws(
        NetworkErrorException::class,
        NullPointerException::class,
        InvalidParameterException::class,
        InterruptedException::class,
        IOException::class
    )
    /**
     * Returns an OSSObject whose key is the relative path passed in and whose etag comes from the
     * response's ETag header, which is null if the header is absent. InterruptedException from the
     * callback and NetworkErrorException are not IOExceptions, so they pass through the catch
     * blocks unchanged.
     */
    fun uploadFile(
        strDomain: String, strBucket: String, strAccessKey: String,
        strSecretKey: String, bOSSAuth: Boolean, strUrl: String?, strFileName: String?,
        cb: ProgressCallBack?
    ): OSSObject {
        var outputStream: OutputStream? = null
        var inputStream: FileInputStream? = null

        if (strUrl == null) throw NullPointerException("OSS.uploadFile: url is null")
        if (strFileName == null) throw NullPointerException("OSS.uploadFile: file name is null")

        try {
            // The file is opened before any URL or connection is built, so a missing file fails
            // fast without touching the network.
            val file = File(strFileName)
            inputStream = FileInputStream(file)

            // Without OSS auth, strUrl must itself be an absolute URL, for example one already
            // signed by the app's own server.
            val url = URL((if (bOSSAuth) strDomain else "") + strUrl)
            // This is a process-wide system property, not a per-connection setting; in JDK
            // HttpURLConnection it lets restricted headers such as Content-Length be set.
            System.setProperty("sun.net.http.allowRestrictedHeaders", "true")
            val conn = url.openConnection() as HttpURLConnection

            conn.requestMethod = "PUT"
            conn.connectTimeout = 5000
            conn.readTimeout = 15000
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/octet-stream")
            conn.setRequestProperty("Content-Length", file.length().toString())

            if (bOSSAuth) {
                val strNowTime = getGMTTime()
                var strContentType = ""
                var strContentMD5 = ""

                strContentType = "application/octet-stream"
                // The signed text for a key of test/img.png is
                // "PUT\n\napplication/octet-stream\n<date>\n/<bucket>/test/img.png". trimIndent on
                // the raw string yields the date followed by exactly one newline, and Content-MD5
                // stays empty.
                val signature = getSignature(
                    strAccessKey,
                    strSecretKey,
                    ("PUT\n"
                            + strContentMD5 + "\n"
                            + strContentType + "\n"// ContentMD5, ContentType
                            + """
                    $strNowTime
                    
                    """.trimIndent()// Date
                            + "/" + strBucket + "/" + strUrl)// CanonicalizedResource
                )
                // Must carry the exact string that was signed, otherwise the server computes a
                // different signature.
                conn.setRequestProperty("Date", strNowTime)
                conn.setRequestProperty("Authorization", signature)
            }

            // Obtaining the output stream opens the connection; until it succeeds outputStream
            // stays null, and the IOException handler relies on that.
            outputStream = conn.outputStream

            val nTotal = file.length()
            var nCopyTotal = 0

            val buffer = ByteArray(102400)
            var bytes = inputStream.read(buffer, 0, buffer.size)
            while (bytes != -1) {
                outputStream!!.write(buffer, 0, bytes)
                nCopyTotal += bytes
                if (cb != null) {
                    // Progress is reported after each chunk has been written, so an abort still
                    // leaves that chunk sent; returning false raises InterruptedException, and the
                    // finally block closes the streams.
                    if (!cb.onProgress(nCopyTotal.toLong(), nTotal)) throw InterruptedException(
                        "OSS.uploadFile: uploading is interrupted"
                    )
                }
                bytes = inputStream.read(buffer, 0, buffer.size)
            }
            outputStream.flush()

            // Any status other than exactly 200 is treated as failure; the error body is read and
            // any read error is ignored, and NetworkErrorException is thrown in every case.
            if (conn.responseCode != 200) {
                // 读取错误信息失败时同样按上传失败处理
                try {
                    val `in` = BufferedReader(InputStreamReader(conn.errorStream))
                    val outStr = StringBuffer()
                    do {
                        val s = `in`.readLine() ?: break
                        outStr.append(s)
                    } while (true)
                    `in`.close()
                    var strError = ""
                    strError += "code:" + conn.responseCode
                    strError += " error: $outStr"
                } catch (e: Throwable) {
                }
                throw NetworkErrorException("OSS.uploadFile: uploading failed")
            } else {
                val contentResult = OSSObject()
                contentResult.key = strUrl
                // The ETag is only read on success, after the body has been fully written and the
                // response code fetched.
                contentResult.etag = conn.getHeaderField("ETag")
                return contentResult
            }
        } catch (e: FileNotFoundException) {
            // Caught before the general IOException handler, so a missing file surfaces as
            // FileNotFoundException with its own message instead of being remapped.
            throw FileNotFoundException("OSS.uploadFile: file does not exist")
        } catch (e: MalformedURLException) {
            throw InvalidParameterException("OSS.uploadFile: bad url format")
        } catch (e: IOException) {
            // A null outputStream means the failure happened while connecting, which is reported
            // as NetworkErrorException; a failure after the stream opened is reported as
            // IOException.
            if (outputStream == null) throw NetworkErrorException("OSS.uploadFile: can not connect to url:$strUrl")
            else throw IOException("OSS.uploadFile: error occurred while uploading")
        } finally {
            outputStream?.close()
            inputStream?.close()
        }
    }

    // 下载OSS用户空间的一个文件
    // 参数说明：
    //        strDomain为Bucket的域名，格式为"http://Bucket.oss-cn-hangzhou.aliyuncs.com"
    //        strBucket为Bucket空间的名称
    //        strAccessKey为AccessKeyId
    //        strSecretKey为AccessKeySecret
    //        ossAuth，true表示OSS鉴权方式，false表示自己服务器鉴权方式
    //        strUrl相对路径名，比如test/img.png
    //        strDstFile文件的文件名，绝对路径
    //        cb进度回调
    //返回OSSObject对象
    @Throws(
        NetworkErrorException::class,
        IOException::class,
        InterruptedException::class
    )
    /**
     * Returns the same OSSObject shape as uploadFile. A transfer that fails or is aborted partway
     * leaves whatever bytes were already written at strDstFile.
     */
    fun downloadFile(
        strDomain: String, strBucket: String, strAccessKey: String,
        strSecretKey: String, ossAuth: Boolean, strUrl: String?, strDstFile: String?,
        cb: ProgressCallBack?
    ): OSSObject {
        var inputStream: InputStream? = null
        var fileOutput: OutputStream? = null

        if (strUrl == null) throw NullPointerException("Cmn.downloadFile: url is null")
        if (strDstFile == null) throw NullPointerException("Cmn.downloadFile: file name is null")

        try {
            val url = URL((if (ossAuth) strDomain else "") + strUrl)
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 5000
            conn.readTimeout = 15000

            if (ossAuth) {
                val strNowTime = getGMTTime()
                val contentType = ""
                val contentMD5 = ""

                // The signed text is "GET\n\n\n<date>\n/<bucket>/<strUrl>"; both Content-MD5 and
                // Content-Type are empty because the request has no body.
                val signature = getSignature(
                    strAccessKey, strSecretKey,
                    ("GET\n"
                            + contentMD5 + "\n"
                            + contentType + "\n"// ContentMD5, ContentType
                            + """
                $strNowTime
                
                """.trimIndent()// Date
                            + "/" + strBucket + "/" + strUrl)// CanonicalizedResource
                )
                conn.setRequestProperty("Date", strNowTime)
                conn.setRequestProperty("Authorization", signature)
            }
            conn.connect()
            // For error statuses, HttpURLConnection.getInputStream throws here
            // (FileNotFoundException for 404), so inputStream stays null.
            inputStream = conn.inputStream
            // The destination is created only after the response stream is available, so a failed
            // connection does not create or truncate the file.
            fileOutput = FileOutputStream(strDstFile)

            var bytes: Int
            // getContentLength gives -1 when the server sends no length, so the callback's max can
            // be -1.
            val nTotal = conn.getContentLength()
            var nCopyTotal = 0
            val buffer = ByteArray(102400)
            bytes = inputStream.read(buffer, 0, buffer.size)
            while (bytes != -1) {
                fileOutput.write(buffer, 0, bytes)
                nCopyTotal += bytes
                if (cb != null) {
                    if (!cb.onProgress(nCopyTotal.toLong(), nTotal.toLong())) throw InterruptedException(
                        "Cmn.downloadFile: downloading is interrupted"
                    )
                }

                bytes = inputStream.read(buffer, 0, buffer.size)
            }
            fileOutput.flush()

            val contentResult = OSSObject()
            contentResult.key = strUrl
            contentResult.etag = conn.getHeaderField("ETag")
            return contentResult
        } catch (e: MalformedURLException) {
            throw InvalidParameterException("Cmn.downloadFile: bad url format")
        } catch (e: IOException) {
            // Rethrown unchanged so callers can tell a missing object, or an unwritable
            // destination path, from other I/O errors.
            if (e is FileNotFoundException) throw e

            if (inputStream == null) throw NetworkErrorException("Cmn.downloadFile: can not connect to url:$strUrl")
            else throw IOException("Cmn.downloadFile: error occurred while downloading")
        } finally {
            inputStream?.close()
            fileOutput?.close()
        }
    }

    // 下载OSS用户空间的一个文件到内存
    // 参数说明：
    //        strDomain为Bucket的域名，格式为"http://Bucket.oss-cn-hangzhou.aliyuncs.com"
    //        strBucket为Bucket空间的名称
    //        strAccessKey为AccessKeyId
    //        strSecretKey为AccessKeySecret
    //        bOSSAuth，true表示OSS鉴权方式，false表示自己服务器鉴权方式
    //        strUrl相对路径名，比如test/img.png
    //        cb进度回调
    //返回下载的内容
    @Throws(
        NetworkErrorException::class,
        NullPointerException::class,
        InvalidParameterException::class,
        InterruptedException::class,
        IOException::class
    )
    /**
     * Reads the whole object into memory and returns a ByteBuffer of exactly the downloaded size,
     * positioned at 0.
     */
    fun downloadBuffer(
        strDomain: String, strBucket: String, strAccessKey: String,
        strSecretKey: String, bOSSAuth: Boolean, strUrl: String?,
        cb: ProgressCallBack?
    ): ByteBuffer? {
        var inputStream: InputStream? = null

        if (strUrl == null) throw NullPointerException("Cmn.downloadBuffer: url is null")

        try {
            val url = URL((if (bOSSAuth) strDomain else "") + strUrl)
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 5000
            conn.readTimeout = 15000

            if (bOSSAuth) {
                val strNowTime = getGMTTime()
                val contentType = ""
                val contentMD5 = ""

                val signature = getSignature(
                    strAccessKey, strSecretKey,
                    ("GET\n"
                            + contentMD5 + "\n"
                            + contentType + "\n"// ContentMD5, ContentType
                            + """
                    $strNowTime
                    
                    """.trimIndent()// Date
                            + "/" + strBucket + "/" + strUrl)// CanonicalizedResource
                )
                conn.setRequestProperty("Date", strNowTime)
                conn.setRequestProperty("Authorization", signature)
            }
            conn.connect()
            inputStream = conn.inputStream

            var bytes: Int
            val buffer = ByteArray(102400)

            var Buffer: ByteBuffer
            // Accumulation starts with a 262144-byte buffer that doubles whenever the next chunk
            // would reach its capacity.
            var allocateDataSize = 256 * 1024
            var offset = 0
            Buffer = ByteBuffer.allocate(allocateDataSize)
            bytes = inputStream.read(buffer, 0, buffer.size)
            while (bytes != -1) {
                // With 102400-byte reads, after two reads offset is 204800; a third full read
                // makes 307200, which is not below 262144, so capacity doubles to 524288, the
                // first 204800 bytes are copied over, and offset becomes 307200. Since one chunk
                // is never larger than 262144, a single doubling always makes enough room.
                if (offset + bytes < allocateDataSize) {
                    offset += bytes
                } else {
                    // Buffer容量已满，重新分配内存
                    allocateDataSize *= 2
                    val Buffer2 = ByteBuffer.allocate(allocateDataSize)
                    Buffer2.put(Buffer.array(), 0, offset)
                    Buffer = Buffer2
                    offset += bytes
                }
                // The chunk is put at the buffer's current position, which matches the old offset
                // because either no copy happened or Buffer2 was filled with exactly offset bytes.
                Buffer!!.put(buffer, 0, bytes)
                if (cb != null) {
                    // The max passed here is the current buffer capacity, not the content length,
                    // so it jumps each time the buffer doubles.
                    if (!cb.onProgress(
                            offset.toLong(),
                            allocateDataSize.toLong()
                        )
                    ) throw InterruptedException("Cmn.downloadBuffer: downloading is interrupted")
                }

                bytes = inputStream.read(buffer, 0, buffer.size)
            }

            // Copies just the filled part into a new buffer; rewind resets the position to 0 so
            // callers read from the start.
            val resultBuffer =
                ByteBuffer.allocate(offset)
            resultBuffer.put(Buffer.array(), 0, offset)
            resultBuffer.rewind()

            return resultBuffer
        } catch (e: MalformedURLException) {
            throw InvalidParameterException("Cmn.downloadBuffer: bad url format")
        } catch (e: IOException) {
            if (inputStream == null) throw NetworkErrorException("Cmn.downloadBuffer: can not connect to url:$strUrl")
            else throw IOException("Cmn.downloadBuffer: error occurred while downloading")
        } finally {
            inputStream?.close()
        }
    }

    // 查询OSS用户空间中的某个Object对象是否存在
    // 参数说明：
    //        strDomain为Bucket的域名，格式为"http://Bucket.oss-cn-hangzhou.aliyuncs.com"
    //        strBucket为Bucket空间的名称
    //        strAccessKey为AccessKeyId
    //        strSecretKey为AccessKeySecret
    //        bOSSAuth，true表示OSS鉴权方式，false表示自己服务器鉴权方式
    //        strUrl相对路径名，比如test/img.png
    @Throws(
        NetworkErrorException::class,
        InterruptedException::class,
        IOException::class
    )
    /**
     * Returns null when the server answers 404, and an OSSObject with key and ETag for any 2xx
     * status.
     */
    fun existObject(
        strDomain: String, strBucket: String, strAccessKey: String,
        strSecretKey: String, bOSSAuth: Boolean, strUrl: String?
    ): OSSObject? {
        if (strUrl == null) throw NullPointerException("Cmn.existObject: url is null")

        try {
            val url = URL((if (bOSSAuth) strDomain else "") + strUrl)
            val conn = url.openConnection() as HttpURLConnection
            // HEAD fetches headers only, so ETag is available without downloading the body.
            conn.requestMethod = "HEAD"
            conn.connectTimeout = 5000
            conn.readTimeout = 5000

            if (bOSSAuth) {
                val strNowTime = getGMTTime()
                val contentType = ""
                val contentMD5 = ""

                val signature = getSignature(
                    strAccessKey, strSecretKey,
                    ("HEAD\n"
                            + contentMD5 + "\n"
                            + contentType + "\n"// ContentMD5, ContentType
                            + """
                $strNowTime
                
                """.trimIndent()// Date
                            + "/" + strBucket + "/" + strUrl)// CanonicalizedResource
                )
                conn.setRequestProperty("Date", strNowTime)
                conn.setRequestProperty("Authorization", signature)
            }
            conn.connect()

            val state = conn.responseCode
            if (state == 404) return null
            // This IOException is thrown inside the try, so the handler below replaces it with its
            // own message.
            if (state / 100 != 2) throw IOException("Cmn.existObject: Access deny!")

            val obj = OSSObject()
            obj.key = strUrl
            obj.etag = conn.getHeaderField("ETag")
            return obj
        } catch (e: MalformedURLException) {
            throw InvalidParameterException("Cmn.existObject: bad url format")
        } catch (e: IOException) {
            // FileNotFoundException passes through unchanged; every other I/O error is rethrown
            // with a generic message.
            if (e is FileNotFoundException) throw e
            else throw IOException("Cmn.existObject: error occurred while downloading")
        }
    }

    // 列举Bucket中的Object，params为查询参数，nextMarker返回下一页的标记
    @Throws(NetworkErrorException::class, IOException::class)
    private fun listObjectsInternal(
        strDomain: String, strBucket: String, strAccessKey: String,
        strSecretKey: String, bOSSAuth: Boolean, params: String, nextMarker: AtomicReference<String?>
    ): TreeSet<String> {
        var inputStream: InputStream? = null
        try {
            // The domain is always prefixed here, whatever bOSSAuth is, and params carries the
            // query string such as ?prefix=a/&marker=k.
            val url = URL(strDomain + params)
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 5000
            conn.readTimeout = 5000

            if (bOSSAuth) {
                val strNowTime = getGMTTime()
                val contentType = ""
                val contentMD5 = ""

                // Only "/<bucket>/" is signed as the resource; the query parameters are not part
                // of the signed text.
                val signature = getSignature(
                    strAccessKey, strSecretKey,
                    ("GET\n"
                            + contentMD5 + "\n"
                            + contentType + "\n"// ContentMD5, ContentType
                            + """
                    $strNowTime
                    
                    """.trimIndent()// Date
                            + "/" + strBucket + "/")// CanonicalizedResource
                )
                conn.setRequestProperty("Date", strNowTime)
                conn.setRequestProperty("Authorization", signature)
            }
            conn.connect()
            // A non-2xx status throws before inputStream is assigned, so the handler reports it as
            // NetworkErrorException.
            if (conn.responseCode / 100 != 2) throw IOException()
            inputStream = conn.inputStream
            if (inputStream == null) return TreeSet()

            // Fills nextMarker as a side effect; listObjects reads it to decide whether another
            // page is requested.
            val map = parseListObjects(inputStream, nextMarker)

            return map
        } catch (e: MalformedURLException) {
            throw InvalidParameterException("Cmn.downloadFile: bad url format")
        } catch (e: IOException) {
            if (inputStream == null) throw NetworkErrorException("Cmn.downloadFile: can not connect to url:")
            else throw IOException("Cmn.downloadFile: error occurred while downloading")
        } finally {
            if (inputStream != null) inputStream.close()
        }
    }

    @Throws(IOException::class)
    private fun parseListObjects(
        content: InputStream,
        nextMarker: AtomicReference<String?>
    ): TreeSet<String> {
        // A TreeSet keeps the keys sorted and drops duplicates.
        val set = TreeSet<String>()
        try {
            val pullParser = Xml.newPullParser()
            pullParser.setInput(content, "UTF-8")
            var event = pullParser.eventType

            while (true) {
                when (event) {
                    XmlPullParser.START_DOCUMENT -> {
                    }
                    // nextText reads the element's text and moves the parser to its END_TAG; every
                    // Key element anywhere in the document is added.
                    XmlPullParser.START_TAG -> if ("Key".equals(
                            pullParser.name,
                            ignoreCase = true
                        )
                    ) set.add(pullParser.nextText())
                    else if ("NextMarker".equals(pullParser.name, ignoreCase = true))
                        // Only written when a NextMarker element is present; listObjects clears
                        // the reference before each call, so its absence ends paging.
                        nextMarker.set(pullParser.nextText())

                    else -> {
                    }
                }
                // The check comes after the when, so the END_DOCUMENT event is seen once before
                // the loop stops.
                if (event == XmlPullParser.END_DOCUMENT) break
                event = pullParser.next()
            }
            return set
        } catch (e: XmlPullParserException) {
            // Parse errors become IOException; in listObjectsInternal the stream is already open
            // at that point, so the caller receives IOException rather than NetworkErrorException.
            throw IOException()
        }
    }

    @Throws(
        NetworkErrorException::class,
        IOException::class
    )
    /**
     * Returns the union of keys from all pages, sorted and without duplicates.
     */
    fun listObjects(
        strDomain: String, strBucket: String, strAccessKey: String,
        strSecretKey: String, bOSSAuth: Boolean, params: String, bOverlapped: Boolean
    ): TreeSet<String> {
        val set = TreeSet<String>()
        val nextMarker = AtomicReference(null as String?)
        do {
            var mParams = params
            // On the first pass the marker is null, so params is sent as given.
            if (!TextUtils.isEmpty(nextMarker.get())) {
                // An existing &marker=... suffix is cut off before the new marker is added; with
                // params "?prefix=a/&marker=x" and next marker "b c", the request becomes
                // "?prefix=a/&marker=b%20c".
                if (params.contains("&marker=")) {
                    mParams = params.substring(0, params.indexOf("&marker"))
                }
                // URLEncoder encodes spaces as "+", which is replaced with "%20" so the marker is
                // sent in URL percent form.
                mParams += (if (mParams.contains("?")) "&" else "?") + "marker=" +
                        URLEncoder.encode(nextMarker.get(), "UTF-8").replace("+", "%20")
            }
            // Cleared before each request so that a page without NextMarker leaves it empty and
            // stops the loop.
            nextMarker.set(null)
            set.addAll(
                listObjectsInternal(
                    strDomain, strBucket, strAccessKey, strSecretKey,
                    bOSSAuth, mParams, nextMarker
                )
            )
        } while (!TextUtils.isEmpty(nextMarker.get()))

        return set
    }

    /**
     * Serializes the keys as <Delete><Quiet>true</Quiet><Object><Key>k</Key></Object>...</Delete>
     * in UTF-8, with a standalone="yes" XML declaration.
     */
    private fun buildDeleteObjects(listObjects: ArrayList<String>): ByteArray {
        val output = ByteArrayOutputStream()
        try {
            val serializer = Xml.newSerializer()
            serializer.setOutput(output, "UTF-8")
            serializer.startDocument("UTF-8", true)
            serializer.startTag(null, "Delete")

            serializer.startTag(null, "Quiet")
            serializer.text("true")
            serializer.endTag(null, "Quiet")

            for (key in listObjects) {
                serializer.startTag(null, "Object")

                serializer.startTag(null, "Key")
                serializer.text(key)
                serializer.endTag(null, "Key")

                serializer.endTag(null, "Object")
            }
            serializer.endTag(null, "Delete")
            serializer.flush()
            output.flush()
        } catch (e: IOException) {
        }
        // If serialization throws, the IOException is swallowed and whatever bytes were written so
        // far are returned.
        return output.toByteArray()
    }
}
