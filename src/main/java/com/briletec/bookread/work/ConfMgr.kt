/*
 * Fetches a remote master configuration and fans it out into local state. `loadConf` downloads the
 * top-level `Conf`, copies its scalar values into `PrefUtil`, and then starts separate loaders for
 * forbidden books, forbidden sites, TTS engines, read styles and, on internal channels, test
 * flags. Each loader compares a version number cached in preferences with the one in `Conf` and
 * reuses cached data or downloads fresh JSON. `init` must supply a `Context` before any read-style
 * work that reads bundled assets. `loadConfShare` and `loadConfSkin` fetch their own documents and
 * report to the caller's observer.
 */
package com.briletec.bookread.work

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.briletec.bookread.data.ForbidMgr
import com.briletec.bookread.data.Urls
import com.briletec.bookread.data.model.ReadStyle
import com.briletec.bookread.data.model.ReadStyleMode
import com.briletec.bookread.data.model.Skin
import com.briletec.bookread.data.model.conf.Conf
import com.briletec.bookread.data.model.conf.ConfForbidBook
import com.briletec.bookread.data.model.conf.ConfForbidSite
import com.briletec.bookread.data.model.conf.ConfReadStyle
import com.briletec.bookread.data.model.conf.ConfShare
import com.briletec.bookread.data.model.conf.ConfSkin
import com.briletec.bookread.data.model.conf.ConfTest
import com.briletec.bookread.data.model.conf.ConfTts
import com.briletec.bookread.data.model.tts.Tts
import com.briletec.bookread.data.model.tts.TtsParam
import com.briletec.bookread.data.repo.AppRepo
import com.briletec.bookread.data.repo.TtsRepo
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.net.Http
import com.briletec.libapparch.data.observer.SimpleObserver
import com.briletec.libapparch.data.observer.SingleSimpleObserver
import com.briletec.libapputil.AppUtil
import com.briletec.libapputil.BitmapUtil
import com.briletec.libapputil.FileUtils
import com.briletec.libapputil.PrefUtil
import io.reactivex.Observable
import io.reactivex.Single
import java.net.HttpURLConnection
import java.net.URL
import java.util.TreeMap

@SuppressLint("StaticFieldLeak")
object ConfMgr {

    /**
     * Set by `init`. The read-style code dereferences it with `!!` for bundled assets, so those
     * paths throw if `init` has not run first.
     */
    private var context: Context? = null

    private var conf: Conf? = null

    /**
     * Returns true only when a previous update time is stored and less than the interval has
     * passed since then. With no stored time (-1) it returns false, so the first run always
     * fetches. With the default 86400000 ms, a `lasttime` of 1000 and a current time of 5000 give
     * true.
     */
    private fun checkUpdateTimeUp(intervalKey: String, lastUpdateKey: String): Boolean {
        val interval = PrefUtil.getLong(intervalKey, 86400000L)
        val lasttime = PrefUtil.getLong(lastUpdateKey, -1)
        return lasttime != -1L && System.currentTimeMillis() - lasttime < interval
    }

    /**
     * Treats the cached list as current when the cached version is at least the remote one; a
     * missing remote version counts as 1. For example, cached 3 and remote 4 trigger a download.
     */
    private fun loadConfForbidBook(conf: Conf?) {
        val forbidBookVerCached = PrefUtil.getInt("VER_FORBID_BOOK", 1)
        val isCached = forbidBookVerCached >= (conf?.forbidBook?.v ?: 1)
        (if (isCached) {
            Single.fromCallable {
                PrefUtil.getString("FORBID_BOOK_CONF", null) ?: ""
            }
        } else {
            Http.getJsonByGet<String>(Urls.URL_CONF_FORBID_BOOK)
        }).doOnSuccess {
            // Covers an empty cache on the cached path: nothing is parsed or added.
            if (it.isNullOrEmpty()) return@doOnSuccess
            val data = ConfForbidBook.fromJson(it)
            // The version and raw JSON are stored only after a fresh download has been parsed. A
            // cached read re-adds the same entries without rewriting preferences.
            if (!isCached) {
                PrefUtil.put("VER_FORBID_BOOK", conf?.forbidBook?.v ?: forbidBookVerCached)
                PrefUtil.put("FORBID_BOOK_CONF", it)
            }
            ForbidMgr.addBookAll(data.data)
        }.compose(RxUtil.singleIO())
                .subscribe(SingleSimpleObserver())
    }

    /**
     * Works like the forbidden-book loader, but against the site list and its own preference keys.
     */
    private fun loadConfForbidSite(conf: Conf?) {
        val forbidSiteVerCached = PrefUtil.getInt("VER_FORBID_SITE", 1)
        val isCached = forbidSiteVerCached >= (conf?.forbidSite?.v ?: 1)
        (if (isCached) {
            Single.fromCallable {
                PrefUtil.getString("FORBID_SITE_CONF", null) ?: ""
            }
        } else {
            Http.getJsonByGet<String>(Urls.URL_CONF_FORBID_SITE)
        }).doOnSuccess {
            if (it.isNullOrEmpty()) return@doOnSuccess
            val data = ConfForbidSite.fromJson(it)
            if (!isCached) {
                PrefUtil.put("VER_FORBID_SITE", conf?.forbidSite?.v ?: forbidSiteVerCached)
                PrefUtil.put("FORBID_SITE_CONF", it)
                // Each freshly downloaded site list adds one to `pk_book_source_version`.
                // `loadConf` writes that key from `Conf.source` before starting this loader, so
                // the increment lands on top of the master value. The inner `it` here is
                // `PrefUtil`, not the JSON.
                PrefUtil.let { it.put("pk_book_source_version", it.getInt("pk_book_source_version", 1) + 1) }
            }
            ForbidMgr.addSiteAll(data.data)
        }.compose(RxUtil.singleIO())
                .subscribe(SingleSimpleObserver())
    }

    /**
     * Skips all work when some styles are stored and the cached version is current. `rsAction`
     * runs only after a successful download; it does not run on the early return or on the asset
     * fallback.
     */
    private fun loadConfReadStyle(conf: Conf?, rsAction: () -> Unit) {
        val styleCount = AppRepo.countReadStyle()
        val verCached = PrefUtil.getInt("pk_style_read_ver", 1)
        if (styleCount > 0 && verCached >= (conf?.styleRead?.v ?: 1)) return

        Http.getJsonByGet<String>(Urls.URL_CONF_STYLE_READ)
                .doOnSuccess {
                    // Passes `assets = false`, so page images are fetched from `styleRead.url`
                    // instead of the bundled `read_style` folder.
                    loadConfReadStyleParser(conf, it, false)
                    PrefUtil.put("pk_style_read_ver", conf?.styleRead?.v ?: verCached)
                    PrefUtil.put("pk_style_read_url", conf?.styleRead?.url)
                }.doOnError {
                    // Fall back to the bundled styles when none are stored yet
                    if (styleCount > 0) return@doOnError
                    // Parses the bundled `read_style.json` with its bundled images. No version is
                    // stored, so a later call tries the download again.
                    loadConfReadStyleParser(conf, FileUtils.getAssetsFile2String(context!!, "read_style.json"))
                }.compose(RxUtil.singleIO())
                .subscribe(object : SingleSimpleObserver<String>() {
                    override fun onSuccess(t: String) {
                        // Notify the caller once the read styles are refreshed
                        rsAction()
                    }
                })
    }

    /**
     * Turns each parsed entry into either a removal by id or a saved `ReadStyle`. All entries are
     * processed in list order on the calling thread, including any image downloads.
     */
    private fun loadConfReadStyleParser(conf: Conf?, json: String, assets: Boolean = true) {
        val confStyleRead = ConfReadStyle.fromJson2List(json)
        confStyleRead.forEach {
            if (it.remove) {
                AppRepo.removeReadStyle(it.id)
            } else {
                val style = ReadStyle()
                style.rid = it.id
                style.index = it.index
                style.name = it.name
                style.author = it.author
                // The mode string must match a `ReadStyleMode` constant name exactly; `valueOf`
                // throws otherwise. That call sits outside the `try`, so the throw ends the loop.
                style.mode = ReadStyleMode.valueOf(it.mode)
                style.textColor = it.textColor
                style.readTextColor = it.readTextColor
                style.menuTextColor = it.menuTextColor
                style.menuPageColor = it.menuPageColor
                style.menuHintColor = it.menuHintColor
                style.menuHighColor = it.menuHighColor
                style.pageColor = it.pageColor
                style.pageName = it.pageName
                style.statusFontDark = it.statusFontDark
                // Id -1 seeds the night style, and checked entries seed the light and skin styles.
                // The value -2 marks an unset key, so a stored choice is never overwritten. If
                // checked entries 5 and 7 arrive with nothing set, light and skin both become 5.
                if (it.id == -1L) {
                    if (PrefUtil.getLong("pk_style_read_id_night", -2) == -2L) {
                        PrefUtil.put("pk_style_read_id_night", it.id)
                    }
                } else if (it.checked) {
                    if (PrefUtil.getLong("pk_style_read_id_light", -2) == -2L) {
                        PrefUtil.put("pk_style_read_id_light", it.id)
                    }
                    if (PrefUtil.getLong("pk_style_read_id_skin", -2) == -2L) {
                        PrefUtil.put("pk_style_read_id_skin", it.id)
                    }
                }
                if (it.pageName.isNotEmpty()) {
                    try {
                        val bytes: ByteArray?
                        if (assets) {
                            val bitmap = FileUtils.getAssetsFile2Bitmap(context!!, "read_style/${it.pageName}")
                            bytes = if (bitmap == null) null
                            else BitmapUtil.readBitmap(bitmap)
                        } else {
                            // Builds the image address by plain concatenation of the style base
                            // URL and the page name.
                            val connection = URL("${conf?.styleRead?.url}${it.pageName}")
                                    .openConnection() as HttpURLConnection
                            connection.connectTimeout = 5 * 1000
                            connection.requestMethod = "GET"
                            bytes = try {
                                // Uses only a 200 response; any other status leaves `bytes` null.
                                // The connection is closed in `finally` either way.
                                if (connection.responseCode == 200) {
                                    connection.inputStream.use { stream ->
                                        val bitmap = BitmapFactory.decodeStream(stream)
                                        if (bitmap == null) null
                                        else BitmapUtil.readBitmap(bitmap)
                                    }
                                } else null
                            } finally {
                                connection.disconnect()
                            }
                        }
                        // Any failure in this block is swallowed, and the style is still saved,
                        // just without `pageBytes`.
                        if (bytes != null) style.pageBytes = bytes
                    } catch (e: Exception) {
                    }
                }
                AppRepo.saveReadStyle(style)
            }
        }
    }

    private fun loadConfTest(context: Context, conf: Conf) {
        val testVerCached = PrefUtil.getInt("pk_test_ver", 1)
        // Here the cache must pass two checks: the version must be current and `checkUpdateTimeUp`
        // must report that the stored interval has not yet elapsed.
        val isCached = testVerCached >= (conf.test?.v ?: 1)
                && checkUpdateTimeUp("pk_test_update_interval", "pk_test_update_lasttime")
        (if (isCached) {
            Single.fromCallable {
                PrefUtil.getString("pk_test_conf", null) ?: ""
            }
        } else {
            Http.getJsonByGet<String>(Urls.URL_CONF_TEST)
        }).compose(RxUtil.singleIO())
                .doOnSuccess {
                    if (it.isNullOrEmpty()) return@doOnSuccess
                    val data = ConfTest.fromJson(it)
                    if (!isCached) {
                        PrefUtil.put("pk_test_ver", conf.test?.v ?: testVerCached)
                        // Stores the download's own interval and timestamp, which
                        // `checkUpdateTimeUp` reads on the next call.
                        PrefUtil.put("pk_test_update_interval", data.interval)
                        PrefUtil.put("pk_test_update_lasttime", System.currentTimeMillis())
                        PrefUtil.put("pk_test_conf", it)
                    }
                    // Recomputed on every call, cached or not: the flag is true when this build's
                    // version name appears in the test list.
                    PrefUtil.put("pk_test_on", data.versions.contains(AppUtil.getVerName(context)))
                }.subscribe(SingleSimpleObserver())
    }

    private fun loadConfTts(conf: Conf?) {
        val verCached = PrefUtil.getInt("VER_TTS", 1)
        // Does nothing while the cached TTS version is at least the remote one.
        if (verCached >= (conf?.tts?.v ?: 1)) return

        Http.getJsonByGet<String>(Urls.URL_CONF_TTS)
                .doOnSuccess {
                    val confTts = ConfTts.fromJson2List(it)
                    // All stored parameters are cleared before the engine sync and rebuilt from
                    // the engine bodies below.
                    TtsRepo.removeAllParam()

                    // Sync stored engines with the remote list: remove, update or save each one
                    val oldTtsMap = TreeMap<Long, Tts>()
                    TtsRepo.listTts()?.forEach {
                        oldTtsMap[it.tid] = it
                    }
                    val removeTts = ArrayList<Long>()
                    val updateTts = ArrayList<Long>()
                    val saveTts = ArrayList<Long>()
                    // Keeps remote order, which decides the fallback default when no old selection
                    // survives.
                    val newTtsMap = LinkedHashMap<Long, Tts>()
                    confTts.forEach {
                        val newTts = Tts(it.id, it.name, it.url, it.request, it.response, null, null,
                                it.method, it.toFile, it.body, false)
                        if (it.tokenPath != null) newTts.tokenPath = it.tokenPath!!
                        newTtsMap[it.id] = newTts
                        // A remote id already stored becomes an update, otherwise a save. Old ids
                        // missing from the remote list are marked for removal below.
                        if (oldTtsMap.containsKey(it.id)) updateTts.add(it.id)
                        else saveTts.add(it.id)
                    }
                    oldTtsMap.forEach {
                        var match = false
                        val oldId = it.key
                        newTtsMap.forEach {
                            if (oldId == it.key) {
                                match = true
                                return@forEach
                            }
                        }
                        if (!match) removeTts.add(oldId)
                    }
                    // Keep the previous selection if it survives, else pick a default engine
                    val oldChecked = oldTtsMap.entries.find { it.value.checked && !removeTts.contains(it.key) }
                    var defChecked = -1L
                    if (oldChecked == null) {
                        // Prefers this fixed id when the remote list has it, then the first remote
                        // id, else -1. With -1 no entry in `newTtsMap` matches, and no engine is
                        // marked checked.
                        defChecked = if (newTtsMap.containsKey(1602829889041L)) 1602829889041L
                        else newTtsMap.keys.firstOrNull() ?: -1L
                        newTtsMap[defChecked]?.checked = true
                    } else {
                        newTtsMap[oldChecked.key]?.checked = true
                    }

                    oldTtsMap.forEach {
                        if (removeTts.contains(it.key)) {
                            TtsRepo.removeTts(it.value)
                        }
                    }
                    newTtsMap.forEach {
                        if (updateTts.contains(it.key)) TtsRepo.updateTts(it.value)
                        else if (saveTts.contains(it.key)) TtsRepo.saveTts(it.value)

                        val body = it.value.body
                        if (!TextUtils.isEmpty(body)) {
                            val ttsParams = ArrayList<TtsParam>()
                            // Only bodies containing `&` are scanned, so a body holding a single
                            // parameter yields no `TtsParam`.
                            if (body!!.contains("&")) {
                                // Extract the range parameters declared in the request body
                                body.split("&").forEach { param ->
                                    if (param.contains("java.Range")) {
                                        // For a part such as `spd=$speed#java.Range-in-0..9(5)`,
                                        // the key is `spd`, the name is `speed` (the first
                                        // character is dropped), the body is `java.Range` and the
                                        // default is `5`. A part missing `#`, `-in-`, `(` or `)`
                                        // makes `substring` throw.
                                        val paramKey = param.split("=").toTypedArray()[0]
                                        val paramName = param.split("=").toTypedArray()[1]
                                                .substring(1, param.split("=").toTypedArray()[1].indexOf("#"))
                                        val paramBody = param.split("=").toTypedArray()[1]
                                                .substring(param.split("=").toTypedArray()[1].indexOf("#") + 1, param.split("=").toTypedArray()[1].indexOf("-in-"))
                                        val paramDef = param.split("=").toTypedArray()[1]
                                                .substring(param.split("=").toTypedArray()[1].indexOf("(") + 1, param.split("=").toTypedArray()[1].indexOf(")"))
                                        ttsParams.add(TtsParam(it.key, paramName, paramKey, param.split("=").toTypedArray()[1], paramBody, paramDef))
                                    }
                                }
                                // Called once per engine whose body contains `&`, even when no
                                // range parameter matched and the list is empty.
                                TtsRepo.saveParam(ttsParams)
                            }
                        }
                    }
                    // Written last, so an exception earlier in the sync leaves the old version in
                    // place and the next call retries.
                    PrefUtil.put("VER_TTS", conf?.tts?.v ?: verCached)
                }.compose(RxUtil.singleIO())
                .subscribe(SingleSimpleObserver())
    }

    fun init(context: Context) {
        this.context = context
    }

    /**
     * Each sub-loader subscribes independently, so they finish in no fixed order. `rsAction` is
     * passed only to the read-style loader.
     */
    fun loadConf(context: Context, rsAction: () -> Unit) {
        Http.getJsonByGet<Conf>(Urls.URL_CONF)
                .compose(RxUtil.singleIO())
                .doOnSuccess {
                    // Outside internal channels the test flag is forced off and no test config is
                    // fetched.
                    if (SoftUtil.isChannelInternal(context)) {
                        loadConfTest(context, it)
                    } else {
                        PrefUtil.put("pk_test_on", false)
                    }
                    PrefUtil.put("pk_source_repo", it.sourceRepo)
                    PrefUtil.put("pk_source_system", it.sourceSystem)
                    PrefUtil.put("pk_source_manual", it.sourceManual)
                    PrefUtil.put("pk_source_hackon", it.sourceHackOn)
                    PrefUtil.put("pk_app_website", it.website)
                    PrefUtil.put("pk_app_handbook_conf", it.handbook)
                    PrefUtil.put("pk_app_wx_oa", it.wxOa)
                    // The optional source blocks overwrite their keys only when present, so
                    // earlier stored values survive a `Conf` that omits them.
                    it.source?.let { PrefUtil.put("pk_book_source_version", it.v) }
                    it.source?.url?.let { PrefUtil.put("pk_book_source_url", it) }
                    it.sourcePatch?.let { PrefUtil.put("pk_source_pack_v", it.v) }
                    it.sourcePatch?.url?.let { PrefUtil.put("pk_book_source_pack_url", it) }
                    it.sourceRefer?.let { PrefUtil.put("pk_source_refer_v", it.v) }
                    it.sourceRefer?.url?.let { PrefUtil.put("pk_source_refer_url", it) }

                    loadConfForbidBook(it)
                    loadConfForbidSite(it)
                    loadConfTts(it)
                    loadConfReadStyle(it, rsAction)
                }.subscribe(SingleSimpleObserver())
    }

    /**
     * On success, the share fields are stored before the observer receives a single `true`
     * followed by completion. A failure is forwarded to the observer as an error.
     */
    fun loadConfShare(observer: SimpleObserver<Any>) {
        Http.getJsonByGet<ConfShare>(Urls.URL_CONF_SHARE)
                .compose(RxUtil.singleIO())
                .doOnSuccess {
                    PrefUtil.put("pk_share_title", it.title)
                    PrefUtil.put("pk_share_message", it.msg)
                    PrefUtil.put("pk_share_subtitle", it.subtitle)
                    PrefUtil.put("pk_share_thumb_url", it.thumbUrl)
                    PrefUtil.put("pk_share_url", it.shareUrl)
                    PrefUtil.put("pk_share_thumb_local", it.thumbLocal)
                    Observable.create<Any> {
                        it.onNext(true)
                        it.onComplete()
                    }.subscribe(observer)
                }.doOnError {
                    Observable.create<Any> { obj -> obj.onError(it) }.subscribe(observer)
                }.subscribe(SingleSimpleObserver())
    }

    /**
     * The skin list reaches the observer through `onNext` only, with no `onComplete`. A failure is
     * sent to the observer as an error.
     */
    fun loadConfSkin(observer: SimpleObserver<List<Skin>>) {
        Http.getJsonByGet<ConfSkin>(Urls.URL_CONF_SKIN)
                .compose(RxUtil.singleIO())
                .doOnSuccess { skin ->
                    Observable.create<List<Skin>> { it.onNext(skin.skins) }.subscribe(observer)
                }.doOnError {
                    Observable.create<List<Skin>> { obj -> obj.onError(it) }.subscribe(observer)
                }.subscribe(SingleSimpleObserver())
    }
}
