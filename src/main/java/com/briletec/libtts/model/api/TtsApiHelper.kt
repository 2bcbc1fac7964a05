/*
 * Turns a configured text-to-speech service into audio on a MediaPlayer. playTts loads the Tts
 * config, and getApiTtsUrl fills its body template into a parameter map. The result is a
 * UrlOriginBean when the GET url is itself the audio, or a JsonRespBean when a GET or POST
 * response must be parsed for the audio url. For a JsonRespBean, an Rx request fetches the text
 * and generateFinalUrlFromPostResponse pulls the url out of the flattened JSON. playWithFinalUrl
 * then streams that url into the player or downloads it to a cache file first, and a new download
 * is refused while the previous one is still running.
 */
package com.briletec.libtts.model.api

import android.media.MediaPlayer
import android.text.TextUtils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.briletec.bookread.data.ConfKeys
import com.briletec.bookread.data.model.tts.Tts
import com.briletec.bookread.data.repo.TtsRepo
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.net.Http
import com.briletec.libapputil.FileUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.TreeMap
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

object TtsApiHelper {
    /**
     * Set in the download observer's onSubscribe; while it is non-null and not disposed,
     * playUrlToFile returns at once.
     */
    private var mediaToFileDisposable: Disposable? = null
    /**
     * Holds the disposable of the latest JSON-response request; each new request overwrites it.
     */
    private var getPostRequestDisposable: Disposable? = null
    @JvmStatic
    fun playTts(s: String?, player: MediaPlayer?) {
        // Nothing plays when no Tts config is returned or when getApiTtsUrl builds no bean, which
        // happens when the method names neither GET nor POST.
        val tts = TtsRepo.getTts(true) ?: return
        when (val apiTtsUrl = TtsApiHelper.getApiTtsUrl(tts, s) ?: return) {
            is UrlOriginBean -> {
                playWithFinalUrl(tts, player, apiTtsUrl.url)
            }
            is JsonRespBean -> {
                val stringObserver = object : Observer<Response<String>> {
                    private var requestDisposable: Disposable? = null
                    override fun onSubscribe(d: Disposable) {
                        requestDisposable = d
                        getPostRequestDisposable = d
                    }

                    override fun onNext(stringResponse: Response<String>) {
                        val body = stringResponse.body()
                        // A null or empty body is ignored, so nothing is played for that response.
                        if (TextUtils.isEmpty(body)) {
                            return
                        }
                        playWithFinalUrl(tts, player, generateFinalUrlFromPostResponse(tts, body))
                    }

                    override fun onError(e: Throwable) {
                        // The disposable saved in onSubscribe is released when the stream ends,
                        // whether it fails or completes.
                        requestDisposable!!.dispose()
                    }

                    override fun onComplete() {
                        requestDisposable!!.dispose()
                    }
                }
                // The branch order matters because "POST-body" also contains "POST". For example,
                // "GET::JSON" does a plain GET of the url that already carries the query,
                // "POST::JSON" posts a form and "POST-body::JSON" posts JSON.
                val observable = if (!tts.method!!.contains("POST")) {
                    Http.newInstance(apiTtsUrl.url, true).getText(apiTtsUrl.url)
                } else if (!tts.method!!.contains("POST-body")) {
                    Http.newInstance(apiTtsUrl.url, true).getTextByPostForm(apiTtsUrl.url, @Suppress("UNCHECKED_CAST") (apiTtsUrl.params as Map<String, String>))
                } else {
                    // The parameter map is serialized as one JSON object and sent as an
                    // application/json body.
                    Http.newInstance(apiTtsUrl.url, true).getTextByPostBody(
                            apiTtsUrl.url,
                            JSONObject(apiTtsUrl.params).toString().toRequestBody("application/json".toMediaTypeOrNull())
                    )
                }
                observable.compose(RxUtil.observableIO()).subscribe(stringObserver)
            }
        }
    }

    // The JSON key holding the audio url sits between the first and last '#' of the method rule
    private fun generateFinalUrlFromPostResponse(tts: Tts, json: String?): String? {
        // The rule needs at least two '#' characters around the key; otherwise the substring
        // bounds are invalid and it throws.
        val rule = tts.method!!
        if (!rule.contains("::JSON")) {
            return null
        }
        val ruleForUrl = rule.substring(rule.indexOf("#") + 1, rule.lastIndexOf("#"))
        val subResponse = JsonParser().parse(json)
        val element = getJsonNoArrOrObjByKey(subResponse, ruleForUrl)
        if (element != null) {
            var url = element.asString
            // A relative value is prefixed with the base url and optional response path. For
            // example, base "B", response "/files/" and value "a.mp3" give "B/files/a.mp3".
            if (!url.startsWith("http")) {
                val builder = StringBuilder(tts.url!!)
                if (!TextUtils.isEmpty(tts.response)) {
                    builder.append(tts.response)
                }
                builder.append(url)
                url = builder.toString()
            }
            return url
        }
        return null
    }

    /**
     * Returns null when the key is absent, when the root is a primitive (the map stays empty), or
     * when any exception occurs during flattening or lookup.
     */
    private fun getJsonNoArrOrObjByKey(je: JsonElement, key: String): JsonElement? {
        return try {
            var eles: MutableMap<String, JsonElement> = TreeMap()
            if (je is JsonArray) {
                eles = getElesFromJsonArr(je)
            } else if (je is JsonObject) {
                eles = getElesFromJsonObj(je)
            }
            // Because flattening drops the nesting path, a key found at several depths keeps only
            // the last value written.
            if (eles.containsKey(key)) {
                eles[key]
            } else null
        } catch (e: Exception) {
            null
        }
    }

    // Flattens nested objects and arrays into one map of their primitive members
    private fun getElesFromJsonObj(jo: JsonObject): MutableMap<String, JsonElement> {
        val result: MutableMap<String, JsonElement> = TreeMap()
        jo.entrySet().forEach { (key1: String, value: JsonElement) ->
            if (value !is JsonObject && value !is JsonArray) {
                result[key1] = value
            } else {
                if (value is JsonObject) {
                    val lookup = getElesFromJsonObj(value)
                    for ((key, value1) in lookup) {
                        result[key] = value1
                    }
                } else {
                    val lookup = getElesFromJsonArr(value as JsonArray)
                    for ((key, value1) in lookup) {
                        result[key] = value1
                    }
                }
            }
        }
        return result
    }

    /**
     * Primitives sitting directly in an array have no key, so they are skipped.
     */
    private fun getElesFromJsonArr(ja: JsonArray): MutableMap<String, JsonElement> {
        val result: MutableMap<String, JsonElement> = TreeMap()
        for (je in ja) {
            if (je is JsonObject) {
                val lookup = getElesFromJsonObj(je)
                for ((key, value) in lookup) {
                    result[key] = value
                }
            } else if (je is JsonArray) {
                val lookup = getElesFromJsonArr(je)
                for ((key, value) in lookup) {
                    result[key] = value
                }
            }
        }
        return result
    }

    // Fills the body template (key=value pairs joined by '&') with the text, token, cuid and fixed params
    private fun getApiTtsUrl(tts: Tts, text: String?): ApiTtsUrlBean? {
        // A fresh random cuid is made for every request.
        val cuid = UUID.randomUUID().toString()
        val paramMap: MutableMap<String, String?> = TreeMap()
        // An example body is "tex=#text#&tok=#token#&spd=java.Range(...)&lan=x".
        val strs = tts.body!!.split("&").toTypedArray()
        val length = strs.size
        var count = 0
        while (count < length) {
            val s1 = strs[count]
            val p = s1.split("=").toTypedArray()
            // A pair that does not split into exactly two parts, such as "a" or "a=b=c", maps its
            // first part to an empty value.
            if (p.size == 2) {
                if (p[1].contains("#text#")) {
                    var encodingRound = 0
                    if (p[1].contains("java.Encode")) {
                        // The round count is the digits between the first '(' and the first ','.
                        // For example, "java.Encode(2,#text#)" gives 2, so the text is URL-encoded
                        // twice.
                        encodingRound = p[1].substring(p[1].indexOf("(") + 1, p[1].indexOf(",")).toInt()
                    }
                    paramMap[p[0]] = encodeURI(encodingRound, text)
                } else if (p[1].contains("#token#")) {
                    val token = tts.token
                    // When the token is empty, the key is left out entirely.
                    if (!TextUtils.isEmpty(token)) {
                        paramMap[p[0]] = token
                    }
                } else if (p[1].contains("#cuid#")) {
                    paramMap[p[0]] = cuid
                } else if (p[1].contains("java.Range")) {
                    // The current value comes from getParamMapFix under the same parameter name;
                    // the key must exist there, or the !! throws.
                    paramMap[p[0]] = tts.getParamMapFix()[p[0]]!!.value
                } else {
                    paramMap[p[0]] = p[1]
                }
            } else {
                paramMap[p[0]] = ""
            }
            count++
        }
        val newUrl: String
        // GET is tested before POST, and only the text value has been encoded; the other values
        // are appended as they are.
        return if (tts.method!!.contains("GET")) {
            val urlBuilder = StringBuilder(tts.url!!)
            if (!TextUtils.isEmpty(tts.request)) {
                urlBuilder.append(tts.request)
            }
            urlBuilder.append("?")
            var index = 0
            // The TreeMap yields keys in sorted order, not in body order.
            for ((key, value) in paramMap) {
                urlBuilder.append(key)
                    .append("=")
                    .append(value)
                // The separator goes only between entries, so {a=1, b=2} gives "?a=1&b=2", and an
                // empty map leaves the url ending in "?".
                if (index < paramMap.entries.size - 1) {
                    urlBuilder.append("&")
                }
                index++
            }
            if (tts.method!!.contains("::JSON")) {
                JsonRespBean(urlBuilder.toString(), paramMap)
            } else {
                UrlOriginBean(urlBuilder.toString(), paramMap)
            }
        } else if (tts.method!!.contains("POST")) {
            val urlBuilder = StringBuilder(tts.url!!)
            if (!TextUtils.isEmpty(tts.request)) {
                urlBuilder.append(tts.request)
            }
            newUrl = urlBuilder.toString()
            JsonRespBean(newUrl, paramMap)
        } else {
            null
        }
    }

    // URL-encodes the content the given number of times; falls back to the raw content on failure
    private fun encodeURI(round: Int, content: String?): String? {
        // Round 0 returns the content unchanged. For example, round 2 turns "a b" into "a+b" and
        // then "a%2Bb".
        var tempContent = content
        var i = 0
        while (i < round) {
            try {
                tempContent = URLEncoder.encode(tempContent, "utf-8")
                i++
                continue
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            // This is reached only after an encoding exception and returns the original content,
            // not the partly encoded one.
            return content
        }
        return tempContent
    }

    // Downloads the audio into a cache file and plays it from there
    private fun playUrlToFile(s: String, player: MediaPlayer?) {
        // A download that is still running blocks a new one, so the text is dropped rather than
        // queued.
        if (mediaToFileDisposable != null) {
            if (!mediaToFileDisposable!!.isDisposed) {
                return
            }
        }
        val cacheFolder = File(ConfKeys.TTS_CACHE_PATH)
        if (!cacheFolder.exists() || !cacheFolder.isDirectory) {
            cacheFolder.mkdirs()
        }
        // One fixed file name is used, so each download replaces the previous audio.
        val cacheFile = File(cacheFolder, "ttscache.mp3")
        Http
                .newInstance(s, true)
                .getBody(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBody> {
                    override fun onSubscribe(d: Disposable) {
                        // The file is recreated empty when subscribing, before any bytes arrive.
                        if (cacheFile.exists()) {
                            cacheFile.delete()
                        }
                        try {
                            cacheFile.createNewFile()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        mediaToFileDisposable = d
                    }

                    override fun onNext(responseBody: ResponseBody) {
                        val stream = responseBody.byteStream()
                        // Writing the stream and preparing the player run on a separate thread,
                        // off the main-thread observer; the player is touched from that thread.
                        Thread(Runnable {
                            FileUtils.writeFile(stream, cacheFile)
                            try {
                                if (player != null) {
                                    player.reset()
                                }
                                if (player != null) {
                                    player.setDataSource(cacheFile.absolutePath)
                                }
                                if (player != null) {
                                    player.prepareAsync()
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            }
                        }).start()
                    }

                    override fun onError(e: Throwable) {
                        // The partial or empty cache file is removed on failure.
                        cacheFile.delete()
                        mediaToFileDisposable!!.dispose()
                    }

                    override fun onComplete() {
                        mediaToFileDisposable!!.dispose()
                    }
                })
    }

    private fun playWithFinalUrl(tts: Tts, player: MediaPlayer?, url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        // A null toFile throws here. In file mode the audio is downloaded even when the player is
        // null.
        if (tts.toFile!!) {
            playUrlToFile(url!!, player)
        } else if (player == null) {
            return
        } else {
            try {
                // Reset returns the player to the idle state that setDataSource requires;
                // prepareAsync returns at once and only prepares, without starting playback.
                player.reset()
                player.setDataSource(url!!)
                player.prepareAsync()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The url and parameters are kept in mutable properties, and the subclass tells how playTts
     * must treat the url.
     */
    abstract class ApiTtsUrlBean(url: String, params: Map<String, String?>) {
        var url = ""
        var params: Map<String, String?> = TreeMap()

        init {
            this.url = url
            this.params = params
        }
    }

    /**
     * The response must be parsed for the audio url, and the parameters may be sent as a form or
     * JSON body.
     */
    class JsonRespBean(url: String, params: Map<String, String?>) : ApiTtsUrlBean(url, params)
    /**
     * The url is the audio source itself and is played directly.
     */
    class UrlOriginBean(url: String, params: Map<String, String?>) : ApiTtsUrlBean(url, params)
}
