/*
 * Drives a cloud disk through its HTTP REST API, with each call building a URL from a companion
 * template filled with the shared access token. Each call sends the request through Http on the
 * RxJava IO scheduler, reads the JSON reply's errno and reports to an OnNetDiskListener. Every
 * subscription goes into one CompositeDisposable, so clearTask cancels all pending work. Paths
 * given by callers are placed under /apps/<appName>, so setAppName and setAccount must run before
 * any request, and getUserInfo should finish before uploadFile because the account's vip level
 * sets the part size. An upload hashes the file in parts, asks precreate for an upload id, sends
 * the parts one after another and then asks create to join them; the same chain exists twice, once
 * inline in uploadFile and once split between uploadSegment and onUploadSegmentDone.
 */
package com.briletec.libnetdisk.controller

import android.content.Context
import android.content.Intent
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.net.Http
import com.briletec.libapparch.data.net.ServerHost
import com.briletec.libapparch.data.net.helper.OnHttpListener
import com.briletec.libapparch.data.net.model.ResJson
import com.briletec.libapputil.MD5Utils
import com.briletec.libnetdisk.listener.OnNetDiskListener
import com.briletec.libnetdisk.model.BdAccountType
import com.briletec.libnetdisk.model.NetDiskFile
import com.briletec.libnetdisk.model.NetDiskUser
import com.briletec.libnetdisk.ref.Ref
import com.briletec.libnetdisk.ui.BdLoginActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.net.URLEncoder
import kotlin.math.min

class BdDiskCtrl : NetDiskCtrl() {

    companion object {
        /**
         * Creates the shared instance on first use while holding the companion's lock, then hands
         * the same object back on every later call.
         */
        fun getInstance(): BdDiskCtrl {
            return synchronized(this) {
                instance ?: synchronized(this) {
                    BdDiskCtrl().also { instance = it }
                }
            }
        }

        /**
         * Gives a separate controller with its own disposables, root folder and user info, but the
         * token and listener fields live in the companion, so every instance shares them.
         */
        fun newInstance(): BdDiskCtrl{
            return BdDiskCtrl()
        }

        /**
         * 百度云盘的token */
        internal var accessToken: String? = null
        /**
         * Written by init; one slot for all instances.
         */
        internal var appKey: String? = null
        /**
         * authLogin stores the listener here just before it starts the login screen; a later
         * authLogin call replaces it for every instance.
         */
        internal var authListener: OnNetDiskListener? = null

        /**
         * Each template passes through ServerHost.map once, when the companion loads;
         * String.format later fills the %s slots strictly in the order they appear, e.g. token
         * first, then dir for the file list.
         */
        private val URL_CAPACITY_INFO = ServerHost.map("https://pan.baidu.com/api/quota?access_token=%s")
        private val URL_USER_INFO = ServerHost.map("https://pan.baidu.com/rest/2.0/xpan/nas?method=uinfo&access_token=%s")
        private val URL_FILE_LIST = ServerHost.map("https://pan.baidu.com/rest/2.0/xpan/file?method=list&access_token=%s&dir=%s")
        private val URL_UPLOAD_CREATE = ServerHost.map("https://pan.baidu.com/rest/2.0/xpan/file?method=create&access_token=%s")
        private val URL_UPLOAD_PRE = ServerHost.map("https://pan.baidu.com/rest/2.0/xpan/file?method=precreate&access_token=%s")
        /**
         * Slots are token, server path, upload id and part number; the part number is zero-based,
         * because both upload chains start their counter at 0.
         */
        private val URL_UPLOAD_SEGMENT = ServerHost.map("https://d.pcs.baidu.com/rest/2.0/pcs/superfile2?method=upload&type=tmpfile&access_token=%s&path=%s&uploadid=%s&partseq=%s")
        private val URL_FILE_INFO = ServerHost.map("https://pan.baidu.com/rest/2.0/xpan/multimedia?method=filemetas&dlink=1&access_token=%s&fsids=%s")
        private val URL_FILE_DELETE = ServerHost.map("https://pan.baidu.com/rest/2.0/xpan/file?method=filemanager&opera=delete&access_token=%s")
        /**
         * The search template takes the parent folder as dir and the last path segment as key,
         * plus a page number starting at 1.
         */
        private val URL_FILE_EXIST = ServerHost.map("https://pan.baidu.com/rest/2.0/xpan/file?method=search&access_token=%s&dir=%s&key=%s&page=%s")


        /**
         * Volatile so that a thread reading instance sees a fully built object once another thread
         * has set it.
         */
        @Volatile
        private var instance: BdDiskCtrl? = null

        /**
         * One part of a segmented upload is stored; called by DiskDownloadCallback with the
         * transfer state it captured. The part's reply [res] is not looked at, as in uploadFile.
         * Counts the part ([offset], [length]) as sent, then sends the next part, or after the
         * last one closes the file and asks create to join the parts under [path].
         *
         * [fileRef] holds the URL of the request in use and [valueRef] the block_list JSON that
         * precreate got, which create must repeat.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun onUploadSegmentDone(
            fileMeta: Ref.FileMeta,
            downloadConfig: Ref.DownloadConfig,
            offset: Long,
            length: Long,
            randomAccessFile: RandomAccessFile,
            fileRef: Ref.ObjectRef<String>,
            file: File,
            path: String,
            name: String,
            valueRef: Ref.ObjectRef<String>,
            bdAccountType: BdAccountType,
            networkDiskListener: OnNetDiskListener?,
            bdDiskCtrl: BdDiskCtrl,
            res: ResJson
        ) {
            // The counter goes up before the next part is sent, so uploadSegment stamps the next
            // part with the next number. For example, with a 10 MiB file and 4 MiB parts, parts 0,
            // 1 and 2 go out with offsets 0, 4 and 8 MiB; after part 2, sent is 10 MiB and equals
            // size.
            downloadConfig.partSeq++
            fileMeta.sent = offset + length
            // Once sent reaches size, no part is left, so this branch ends the loop.
            if (fileMeta.sent < fileMeta.size) {
                bdDiskCtrl.uploadSegment(fileMeta, downloadConfig, randomAccessFile, fileRef, file,
                    path, name, valueRef, bdAccountType, networkDiskListener)
            } else {
                // The file is closed before the create request, as in uploadFile.
                randomAccessFile.close()
                // Repeats the fields precreate got (minus autoinit) plus the upload id; create
                // must see the same path, size and block_list for the parts to be joined.
                val createMap : MutableMap<String, String> = mutableMapOf<String, String>()
                    .apply {
                        put("path", URLEncoder.encode(path))
                        put("size", fileMeta.size.toString())
                        put("isdir", "0")
                        put("rtype", "3")
                        put("uploadid", downloadConfig.uploadId)
                        put("block_list", valueRef.element)
                    }
                // fileRef is reused to hold the create URL, so after this point it no longer names
                // the last part's URL.
                fileRef.element = String.format(URL_UPLOAD_CREATE, accessToken)
                val createDisposable: Disposable = Http.newInstance(fileRef.element)
                    .postByForm(fileRef.element, createMap)
                    .compose(RxUtil.observableIO())
                    .subscribe({createJson ->
                               val createElement : JsonObject = JsonParser
                                   .parseString(createJson.data).asJsonObject
                               // errno is compared as its JSON text, so any value other than a
                               // bare 0 is reported as a failure.
                               if("0" != createElement.get("errno").toString()){
                                   networkDiskListener?.onError(Exception("The request maybe has something wrong."))
                               }else{
                                   networkDiskListener?.onSuccess()
                               }
                           },
                           {networkDiskListener?.onError(it)}
                    )
                // Added to the controller that sent the parts, so its clearTask can cancel the
                // create request too.
                bdDiskCtrl.compositeDisposable.add(createDisposable)
            }
        }

    }

    /**
     * Uses clear rather than dispose, so the container stays usable after clearTask and later
     * requests can still be added to it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Null until setAppName runs; purePath dereferences it with !!, so path-based calls made
     * before that throw and end up in their catch block.
     */
    private var rootPath : String? = null
    /**
     * Filled only by a successful getUserInfo; until then uploadFile passes a null vip to
     * BdAccountType.valueOf.
     */
    private var userInfo : NetDiskUser? = null

    override fun setAppName(appName: String) {
        // For example, appName "demo" gives "/apps/demo", and every request path is built on top
        // of it.
        rootPath = "/apps/$appName"
    }

    /**
     * Has no effect here; every URL comes from the fixed companion templates.
     */
    override fun setBaseUrl(baseUrl: String) {
    }

    override fun init(context: Context, appKey: String?) {
        // Cancels anything still running before the app key changes, so replies from an earlier
        // setup never reach listeners.
        clearTask()
        Companion.appKey = appKey
    }

    // Only the secret key is used: it holds the access token.
    override fun setAccount(accessKey: String, secretKey: String) {
        // The value lands in the companion, so it applies to every instance at once.
        accessToken = secretKey
    }

    override fun authLogin(context: Context, authListener: OnNetDiskListener?) {
        Companion.authListener = authListener
        // Only starts the login screen; the result reaches the listener through the companion
        // field, not through this method.
        context.startActivity(Intent(context, BdLoginActivity::class.java))
    }

    override fun clearTask() {
        // Disposing the subscriptions drops their callbacks, so listeners of cancelled requests
        // hear nothing at all.
        compositeDisposable.clear()
    }

    /**
     * Makes two requests in a chain, user info and then quota; only a failed first request reports
     * an error.
     */
    override fun getUserInfo(listener: OnNetDiskListener?) {
        try {
            var url = String.format(URL_USER_INFO, accessToken)
            // If the success lambda throws, for example on a missing field, RxJava sends the error
            // to the error lambda below.
            var disposable: Disposable = Http.newInstance(url)
                .getJson(url)
                .compose(RxUtil.observableIO())
                .subscribe({resJson ->
                           var infoElement : JsonObject = JsonParser
                               .parseString(resJson.data).asJsonObject
                           // A failed user-info reply stops the chain before the quota request is
                           // made.
                           if("0" != infoElement.get("errno").toString()){
                               listener?.onError(Exception("The request maybe has something wrong."))
                           }else{
                               var userInfo = NetDiskUser()
                               userInfo.vip = infoElement.get("vip_type").asInt
                               userInfo.name = infoElement.get("baidu_name").asString
                               userInfo.avatarUrl = infoElement.get("avatar_url").asString
                               // Stored before the quota request, so uploadFile already has the
                               // vip level even if the quota request later fails.
                               this@BdDiskCtrl.userInfo = userInfo

                               url = String.format(URL_CAPACITY_INFO, accessToken)
                               // Runs only after the user info arrives, and adds its disposable
                               // from inside the first callback.
                               var disposable: Disposable = Http.newInstance(url)
                                   .getJson(url)
                                   .compose(RxUtil.observableIO())
                                   .subscribe({resJson ->
                                              var infoElement : JsonObject = JsonParser
                                                  .parseString(resJson.data).asJsonObject
                                              // A quota error still reports success, with the
                                              // user's capacity fields left unset.
                                              if("0" != infoElement.get("errno").toString()){
                                                  listener?.onSuccess(userInfo)
                                              }else{
                                                  userInfo.capacityUsed = infoElement.get("used").asLong
                                                  userInfo.capacityTotal = infoElement.get("total").asLong
                                                  listener?.onSuccess(userInfo)
                                              }
                                          },
                                          {listener?.onSuccess(userInfo)}
                                   )
                               compositeDisposable.add(disposable)
                           }
                       },
                       {listener?.onError(it)}
                )
            compositeDisposable.add(disposable)
        }catch (e: Exception){
            // Catches only errors raised while the request is built; failures after subscribe
            // arrive through the error lambdas.
            listener?.onError(Exception("The request building has something wrong."))
        }
    }

    override fun listFiles(path: String?, listener: OnNetDiskListener?) {
        try {
            // A null path becomes "/", so a null path lists the app root; for example, path
            // "/apps/demo/docs" with root "/apps/demo" becomes "/docs" and then "/apps/demo/docs"
            // again.
            val rPath = rootPath + purePath(path?:"/")
            val url = String.format(URL_FILE_LIST, accessToken, URLEncoder.encode(rPath))
            val disposable: Disposable = Http.newInstance(url)
                .getJson(url)
                .compose(RxUtil.observableIO())
                .subscribe({resJson ->
                           val infoElement : JsonObject = JsonParser
                               .parseString(resJson.data).asJsonObject
                           if("0" != infoElement.get("errno").toString()){
                               listener?.onError(Exception("The request maybe has something wrong."))
                           }else{
                               val files = arrayListOf<NetDiskFile>()
                               // Every entry in list becomes one NetDiskFile; the cast fails if an
                               // entry is not an object, and RxJava routes that to onError.
                               infoElement.get("list").asJsonArray.forEach {
                                   val item = it as JsonObject
                                   var file = NetDiskFile()
                                   file.isDir = (item.get("isdir").asInt != 0)
                                   file.fid = item.get("fs_id").asString
                                   file.path = item.get("path").asString
                                   file.name = item.get("server_filename").asString
                                   if(!file.isDir){
                                       // A folder keeps its default size, and a file whose entry
                                       // has no size field gets 0.
                                       file.size = item.get("size")?.asLong ?: 0L
                                   }
                                   files.add(file)
                               }
                               listener?.onSuccess(files)
                           }
                       },
                       {listener?.onError(it)}
                )
            compositeDisposable.add(disposable)
        }catch (e: Exception ){
            listener?.onError(Exception("The request building has something wrong."))
        }
    }

    /**
     * Strips the app root from the front of a path so callers may pass either a full server path
     * or a path relative to the root. For example, "/apps/demo/a.txt" becomes "/a.txt", "/a.txt"
     * stays the same, and null becomes "".
     */
    override fun purePath(path: String?): String {
        // The null check comes first, so a null path never reaches rootPath!!.
        val isRoot = path?.startsWith(rootPath!!) ?: false
        return if(isRoot){
            path!!.substring(rootPath!!.length)
        }else{
            path ?: ""
        }
    }

    override fun createPath(path: String?, listener: OnNetDiskListener?) {
        try {
            // A folder is made through the same create call as a file, with isdir set to 1 and
            // size 0.
            val rPath = rootPath + purePath(path?:"/")
            val bodyMap : MutableMap<String, String> = mutableMapOf<String, String>()
                .apply {
                    put("path", URLEncoder.encode(rPath))
                    put("size", "0")
                    put("isdir", "1")
                    put("rtype", "3")
                }
            val url = String.format(URL_UPLOAD_CREATE, accessToken)
            val disposable: Disposable = Http.newInstance(url)
                .postByForm(url, bodyMap)
                .compose(RxUtil.observableIO())
                .subscribe({resJson ->
                           // A missing error code counts as success here.
                           val errno : String? = JsonParser
                               .parseString(resJson.data).asJsonObject.get("errno")?.asString
                           if(errno != null && "0" != errno){
                               listener?.onError(Exception("The request maybe has something wrong."))
                           }else{
                               listener?.onSuccess()
                           }
                       },
                       {listener?.onError(it)}
                )
            compositeDisposable.add(disposable)
        }catch (e: Exception){
            listener?.onError(Exception("The request building has something wrong."))
        }
    }

    override fun deleteFile(path: String?, listener: OnNetDiskListener?) {
        try {
            // A null path makes purePath return "", so rPath becomes the app root itself.
            var rPath = rootPath + purePath(path)
            if(rPath.endsWith("/")){
                // Drops one trailing slash so that the server path names the entry itself, e.g.
                // "/apps/demo/docs/" becomes "/apps/demo/docs".
                rPath = rPath.substring(0, rPath.length - 1)
            }
            val bodyMap : MutableMap<String, String> = mutableMapOf<String, String>()
                .apply {
                    put("async", "0")
                    // filelist is a JSON array holding the one path, URL-encoded before it goes
                    // into the form.
                    put("filelist", URLEncoder.encode("[\"${rPath}\"]"))
                }
            val url = String.format(URL_FILE_DELETE, accessToken)
            val disposable: Disposable = Http.newInstance(url)
                .postByForm(url, bodyMap)
                .compose(RxUtil.observableIO())
                .subscribe({resJson ->
                           val infoElement : JsonObject = JsonParser
                               .parseString(resJson.data).asJsonObject
                           if("0" != infoElement.get("errno").toString()){
                               listener?.onError(Exception("The request maybe has something wrong."))
                           }else{
                               val deleteInfo = infoElement.get("info").asJsonArray

                               // The result comes from the first per-file entry of info: an empty
                               // array gives false, and otherwise the entry's errno must be 0.
                               val isDeleteSuccess = if(deleteInfo.firstOrNull() == null) false
                               else deleteInfo.firstOrNull()?.asJsonObject?.get("errno")?.toString() == "0"

                               // A delete the server refused still arrives through onSuccess,
                               // carrying false, so callers must check the boolean.
                               listener?.onSuccess(isDeleteSuccess)
                           }
                       },
                       {listener?.onError(it)}
                )
            compositeDisposable.add(disposable)
        }catch (e: Exception){
            listener?.onError(Exception("The request building has something wrong."))
        }
    }

    override fun uploadFile(path: String?, file: File, listener: OnNetDiskListener?) {
        try {
            // Checks for the local file first; if it is missing, onError gets a
            // FileNotFoundException and no request is sent.
            if(file.exists()) {
                // The vip level from getUserInfo picks the account type, whose segmentSize sets
                // both the hashed blocks and the uploaded parts, so the two always line up.
                val accountType = BdAccountType.valueOf(userInfo?.vip)

                var rPath = rootPath + purePath(path)
                if(rPath.endsWith("/")){
                    rPath = rPath.substring(0, rPath.length - 1)
                }
                val bodyMap : MutableMap<String, String> = mutableMapOf<String, String>()
                    .apply {
                        put("path", URLEncoder.encode(rPath))
                        put("size", file.length().toString())
                        put("isdir", "0")
                        put("rtype", "3")
                        // autoinit is sent to precreate only; the create request later leaves it
                        // out.
                        put("autoinit", "1")
                    }
                val fileLength = file.length()
                val blocks : MutableList<String> = mutableListOf()
                var sizeIndex = 0L
                // Hashes the file in parts of segmentSize bytes, the last part taking what is
                // left. With 4 MiB parts and a 10 MiB file, the loop hashes 0–4, 4–8 and 8–10 MiB,
                // giving three MD5 strings.
                while(sizeIndex < fileLength){
                    val sizeSegment = min(accountType.segmentSize, (fileLength - sizeIndex))
                    val fileMd5 = MD5Utils.getFileMD5(file, sizeIndex.toInt(), sizeSegment.toInt())
                    blocks.add(fileMd5)
                    sizeIndex += sizeSegment
                }
                // The JSON text is built once and reused unchanged in the create request, so
                // precreate and create see the same block list.
                val blockListJson = GsonBuilder()
                    .disableHtmlEscaping()
                    .setPrettyPrinting()
                    .create()
                    .toJson(blocks)

                bodyMap.put("block_list", blockListJson)

                // A var, because the part and create steps below reuse it for their own URLs.
                var urlPre = String.format(URL_UPLOAD_PRE, accessToken)

                val disposable: Disposable = Http.newInstance(urlPre)
                    .postByForm(urlPre, bodyMap)
                    .compose(RxUtil.observableIO())
                    .subscribe({resJson ->
                               val infoElement : JsonObject = JsonParser
                                   .parseString(resJson.data).asJsonObject
                               if("0" != infoElement.get("errno").toString()){
                                   listener?.onError(Exception("The request maybe has something wrong."))
                               }else {
                                   // The upload id ties the parts and the final create to this
                                   // precreate.
                                   val uploadId = infoElement.get("uploadid").asString
                                   // Return type 2 means the server already has the file.
                                   if(infoElement.get("return_type").asInt == 2){
                                       listener?.onSuccess()
                                   }else {
                                       var segmentIndex = 0
                                       val fileSize = file.length()
                                       var sizeOffset = 0L
                                       // Opened only when parts must be sent; each way out of the
                                       // chain (last part sent, a part failing, or disposal)
                                       // closes it.
                                       val raf = RandomAccessFile(file, "r")

                                       // Sends the file part by part; after the last part the file is created from them.
                                       fun uploadSegments(partSeq: Int) {
                                           // The last part takes only the bytes left, e.g. 2 MiB
                                           // of a 10 MiB file with 4 MiB parts.
                                           val count = min(accountType.segmentSize, fileSize - sizeOffset)
                                           raf.seek(sizeOffset)
                                           val buffer = ByteArray(count.toInt())
                                           // readFully throws if the file got shorter since its
                                           // length was read; the exception escapes this callback
                                           // and RxJava hands it to the precreate error lambda.
                                           raf.readFully(buffer, 0, count.toInt())
                                           val body = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), buffer, 0, count.toInt())
                                           val part = MultipartBody.Part.createFormData("file", file.name, body)
                                           // The part number is the running index, starting at 0
                                           // to match the first block in block_list.
                                           urlPre = String.format(URL_UPLOAD_SEGMENT, accessToken, URLEncoder.encode(rPath), uploadId, partSeq)
                                           val segmentDisposable: Disposable = Http.newInstance(urlPre)
                                               .postFileByForm(urlPre, part)
                                               .compose(RxUtil.observableIO())
                                               .doOnDispose { raf.close() }
                                               .subscribe({
                                                          // The part's reply is not read; arriving at the
                                                          // success lambda counts as the part being stored.
                                                          segmentIndex++
                                                          sizeOffset += count
                                                          if(sizeOffset < fileSize){
                                                              uploadSegments(segmentIndex)
                                                          }else{
                                                              // Closed before create, because no more reads are
                                                              // needed once every part has been sent.
                                                              raf.close()
                                                              val createMap : MutableMap<String, String> = mutableMapOf<String, String>()
                                                                  .apply {
                                                                      put("path", URLEncoder.encode(rPath))
                                                                      put("size", file.length().toString())
                                                                      put("isdir", "0")
                                                                      put("rtype", "3")
                                                                      put("uploadid", uploadId)
                                                                      put("block_list", blockListJson)
                                                                  }
                                                              urlPre = String.format(URL_UPLOAD_CREATE, accessToken)
                                                              val createDisposable: Disposable = Http.newInstance(urlPre)
                                                                  .postByForm(urlPre, createMap)
                                                                  .compose(RxUtil.observableIO())
                                                                  .subscribe({createJson ->
                                                                             val createElement : JsonObject = JsonParser
                                                                                 .parseString(createJson.data).asJsonObject
                                                                             if("0" != createElement.get("errno").toString()){
                                                                                 listener?.onError(Exception("The request maybe has something wrong."))
                                                                             }else{
                                                                                 listener?.onSuccess()
                                                                             }
                                                                         },
                                                                         {listener?.onError(it)}
                                                                  )
                                                              compositeDisposable.add(createDisposable)
                                                          }
                                                      },
                                                      {
                                                          // A failed part ends the whole upload; earlier parts
                                                          // are not sent again.
                                                          raf.close()
                                                          listener?.onError(it)
                                                      }
                                               )
                                           compositeDisposable.add(segmentDisposable)
                                       }

                                       uploadSegments(segmentIndex)
                                   }
                               }
                           },
                           {listener?.onError(it)}
                    )
                compositeDisposable.add(disposable)
            }else{
                listener?.onError(FileNotFoundException("The native file not exist."))
            }
        }catch (e: Exception){
            // Also catches failures from the local length and hash steps done before precreate,
            // and replaces them with a generic error.
            listener?.onError(Exception("The request building has something wrong."))
        }
    }

    override fun downloadFile(path: String?, file: File, listener: OnNetDiskListener?) {
        try {
            var rPath = rootPath + purePath(path)
            if(rPath.endsWith("/")){
                rPath = rPath.substring(0, rPath.length - 1)
            }
            // The page counter lives outside the local function, so each recursive call asks for
            // the page after the last one.
            var page = 1

            // Searches the parent folder page by page for the file's id, then downloads it.
            fun existInternal(pageIndex: Int) {
                // Splits the server path at its last slash, e.g. "/apps/demo/docs/a.txt" gives dir
                // "/apps/demo/docs" and key "a.txt".
                val key = rPath.substring(rPath.lastIndexOf("/") + 1)
                val dir = rPath.substring(0, rPath.lastIndexOf("/"))
                val url = String.format(URL_FILE_EXIST, accessToken, URLEncoder.encode(dir), URLEncoder.encode(key), pageIndex)
                val disposable: Disposable = Http.newInstance(url)
                    .getJson(url)
                    .compose(RxUtil.observableIO())
                    .subscribe({resJson ->
                               val infoElement : JsonObject = JsonParser
                                   .parseString(resJson.data).asJsonObject
                               if("0" == infoElement.get("errno").toString()){
                                   var found = false
                                   var fsId : String? = null
                                   for(element in infoElement.get("list").asJsonArray){
                                       val item = element as JsonObject
                                       // Only an entry whose full path equals rPath counts, so
                                       // other entries the search returns are skipped.
                                       if(rPath == item.get("path").asString){
                                           fsId = item.get("fs_id").asString
                                           found = true
                                           break
                                       }
                                   }
                                   if(found){
                                       // found is true only after fsId is set, so the !! cannot
                                       // fail here.
                                       downloadFileByFid(fsId!!, file, listener)
                                   }else if(infoElement.get("has_more").toString() == "1"){
                                       // Each page is a new request; the search stops at the first
                                       // match or when has_more is not 1.
                                       existInternal(++page)
                                   }else{
                                       // A missing file is reported as an error here, while
                                       // existFile reports it as a false result.
                                       listener?.onError(FileNotFoundException("The file not exist."))
                                   }
                               }else{
                                   listener?.onError(Exception("The request maybe has something wrong."))
                               }
                           },
                           {listener?.onError(it)}
                    )
                compositeDisposable.add(disposable)
            }

            existInternal(page)
        }catch (e: Exception){
            listener?.onError(Exception("The request building has something wrong."))
        }
    }

    override fun downloadFile(diskFile: NetDiskFile, file: File, listener: OnNetDiskListener?) {
        // Skips the search, because the fid from listFiles already identifies the file.
        downloadFileByFid(diskFile.fid, file, listener)
    }

    /**
     * Answers true or false through onSuccess; only a request error or a non-zero errno calls
     * onError.
     */
    override fun existFile(path: String?, listener: OnNetDiskListener?) {
        try {
            var rPath = rootPath + purePath(path)
            if(rPath.endsWith("/")){
                rPath = rPath.substring(0, rPath.length - 1)
            }
            var page = 1

            // Searches the parent folder page by page for an entry with exactly this path.
            fun existInternal(pageIndex: Int) {
                val key = rPath.substring(rPath.lastIndexOf("/") + 1)
                val dir = rPath.substring(0, rPath.lastIndexOf("/"))
                val url = String.format(URL_FILE_EXIST, accessToken, URLEncoder.encode(dir), URLEncoder.encode(key), pageIndex)
                val disposable: Disposable = Http.newInstance(url)
                    .getJson(url)
                    .compose(RxUtil.observableIO())
                    .subscribe({resJson ->
                               val infoElement : JsonObject = JsonParser
                                   .parseString(resJson.data).asJsonObject
                               if("0" == infoElement.get("errno").toString()){
                                   // Matches the full path, the same way downloadFile does, before
                                   // asking for further pages.
                                   val exist = infoElement.get("list").asJsonArray.any {
                                       rPath == (it as JsonObject).get("path").asString
                                   }
                                   if(exist){
                                       listener?.onSuccess(true)
                                   }else if(infoElement.get("has_more").toString() == "1"){
                                       existInternal(++page)
                                   }else{
                                       listener?.onSuccess(false)
                                   }
                               }else{
                                   listener?.onError(Exception("The request maybe has something wrong."))
                               }
                           },
                           {listener?.onError(it)}
                    )
                compositeDisposable.add(disposable)
            }

            existInternal(page)
        }catch (e: Exception){
            listener?.onError(Exception("The request building has something wrong."))
        }
    }

    /**
     * Sends the part of [file] that starts at [fileMeta].sent (at most the account's part size) as
     * part number [downloadConfig].partSeq of the upload; DiskDownloadCallback takes the reply on to
     * onUploadSegmentDone. A failed part closes the file and reports the error.
     */
    internal fun uploadSegment(
        fileMeta: Ref.FileMeta,
        downloadConfig: Ref.DownloadConfig,
        raf: RandomAccessFile,
        fileRef: Ref.ObjectRef<String>,
        file: File,
        path: String,
        name: String,
        valueRef: Ref.ObjectRef<String>,
        accountType: BdAccountType,
        listener: OnNetDiskListener?
    ) {
        // Reads from where the last sent part ended, so fileMeta.sent is both the progress count
        // and the read position.
        val offset = fileMeta.sent
        // Same part size as the block hashes, so part N lines up with entry N of the block_list in
        // valueRef.
        val count = min(accountType.segmentSize, fileMeta.size - offset)
        raf.seek(offset)
        val buffer = ByteArray(count.toInt())
        raf.readFully(buffer, 0, count.toInt())
        val body = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), buffer, 0, count.toInt())
        val part = MultipartBody.Part.createFormData("file", name, body)
        // The URL is stored in fileRef so that the callback holds the same request URL that was
        // sent.
        fileRef.element = String.format(URL_UPLOAD_SEGMENT, accessToken, URLEncoder.encode(path),
            downloadConfig.uploadId, downloadConfig.partSeq)
        val segmentDisposable: Disposable = Http.newInstance(fileRef.element)
            .postFileByForm(fileRef.element, part)
            .compose(RxUtil.observableIO())
            .subscribe(
                DiskDownloadCallback(fileMeta, downloadConfig, offset, count, raf, fileRef, file,
                    path, name, valueRef, accountType, listener, this),
                {
                    // Closing here ends the upload; onUploadSegmentDone is never reached for this
                    // part.
                    raf.close()
                    listener?.onError(it)
                }
            )
        // Added to this instance's container, so clearTask on the same controller cancels a part
        // in flight.
        compositeDisposable.add(segmentDisposable)
    }

    private fun downloadFileByFid(fid: String, file: File, listener: OnNetDiskListener?) {
        try {
            // fsids takes a JSON array, here holding the single id.
            val url = String.format(URL_FILE_INFO, accessToken, "[${fid}]")
            val disposable: Disposable = Http.newInstance(url)
                .getJson(url)
                .compose(RxUtil.observableIO())
                .subscribe({resJson ->
                               val infoElement : JsonObject = JsonParser
                                   .parseString(resJson.data).asJsonObject
                               if("0" != infoElement.get("errno").toString()){
                                   listener?.onError(Exception("The request maybe has something wrong."))
                               }else{
                                   // Takes the download link from the first entry only; a missing
                                   // list entry or missing dlink gives null and is caught by the
                                   // check below.
                                   val dlink = infoElement.get("list").asJsonArray.firstOrNull()?.asJsonObject?.get("dlink")?.asString

                                   if(dlink.isNullOrEmpty()){
                                       listener?.onError(Exception("The result has somthing wrong."))
                                   }else{
                                       // The link needs the token added before the download is
                                       // allowed; it is appended as one more query parameter.
                                       val targetUrl = "$dlink&access_token=$accessToken"
                                       val filePath = file.absolutePath
                                       // The download runs outside the RxJava chain and is not
                                       // added to compositeDisposable, so clearTask does not stop
                                       // it.
                                       Http.download(targetUrl, filePath, object : OnHttpListener {
                                           override fun onFailed(error: String) {
                                               listener?.onError(Exception(error))
                                           }

                                           override fun onFinish(json: String?) {
                                               // The json argument is not read; finishing the
                                               // download alone counts as success.
                                               listener?.onSuccess()
                                           }
                                       })
                                   }
                               }
                           },
                           {listener?.onError(it)}
                )
            compositeDisposable.add(disposable)
        }catch (e: Exception){
            listener?.onError(Exception("The request building has something wrong."))
        }
    }

}
