package com.briletec.libads

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.briletec.libads.controller.AdsSiteCtrl
import com.briletec.libads.loader.AdsCsj
import com.briletec.libads.loader.AdsGdt
import com.briletec.libads.loader.AdsKuaiShou
import com.briletec.libads.loader.AdsLoader
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSite
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.model.AdsSlotType
import com.briletec.libads.plat.AdsPlat
import com.briletec.libads.plat.AdsPlatBaidu
import com.briletec.libads.plat.AdsPlatGdt
import com.briletec.libads.plat.AdsPlatHuaWei
import com.briletec.libads.plat.AdsPlatKuaiShou
import com.briletec.libads.plat.AdsPlatSigmob
import com.briletec.libads.util.AdsSplashPlus
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.net.Http
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * Entry point of the ad library. init loads the ads config (see ConfLoader), sets up the SDK of
 * each platform it names, and keeps one AdsSiteCtrl per site, which picks the slot of each
 * request.
 *
 * The config (the body of Urls.confRoot + confFile) is JSON:
 * {"plats": [{"type": "csj", "appId": "...", "appKey": "..."}, ...],
 *  "sites": [{"code": "splash", "circleIndex": 100, "slots": [{"plat": "csj", "type": "splash",
 *             "slotId": "...", "weight": 1, ...AdsSlot fields}, ...]}, ...]}
 * Plats and slot types go by their code (AdsPlatType.code, AdsSlotType.code); slots naming an
 * unknown plat or type are dropped.
 */
object AdsMgr {
    private const val PREFS_NAME = "LIB_ADS"
    private const val CIRCLE_INDEX_DEFAULT = 100

    var context: Context? = null
        private set

    /** Set once a config (cached or none) has been applied; splash pages wait for it. */
    var initialized = false
        internal set

    /** Called each time a config has been applied. */
    var initCallback: (() -> Unit)? = null

    /** The splash ad that goes on shrunk into the next page, if any. */
    var splashPlus: AdsSplashPlus? = null

    /** Name of this app's config file under Urls.confRoot. */
    private var confFile = ""
    private val siteCtrls = ConcurrentHashMap<String, AdsSiteCtrl>()
    private val siteSlots = ConcurrentHashMap<String, List<AdsSlot>>()

    /**
     * Keeps the application context, then loads the config: the cached one at once if the
     * server cannot be reached, otherwise the server's when its version is newer. confFile
     * defaults to "<package name>.json".
     */
    fun init(context: Context, confFile: String? = null, callback: (() -> Unit)? = null) {
        this.context = context.applicationContext
        this.confFile = confFile ?: (context.packageName + ".json")
        if (callback != null) initCallback = callback
        ConfLoader.load()
    }

    fun initialized(): Boolean = initialized

    /** Checks the server for a newer config. */
    fun updateConfig() {
        if (context == null) return
        ConfLoader.load()
    }

    internal fun prefs(): SharedPreferences? =
        context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getSiteCtrl(siteCode: String): AdsSiteCtrl? = siteCtrls[siteCode]

    /**
     * True when the site has a slot whose platform is set up and supports the slot's type.
     */
    fun isSiteReady(siteCode: String): Boolean {
        val slots = siteSlots[siteCode] ?: return false
        return slots.any { slot ->
            slot.weight != 0 && getLoader(slot.plat)?.let { it.isInitialized() && it.isSupport(slot.type) } == true
        }
    }

    private fun getLoader(plat: AdsPlatType?): AdsLoader? = when (plat) {
        AdsPlatType.Gdt -> AdsGdt.getInstance()
        AdsPlatType.Csj -> AdsCsj.getInstance()
        AdsPlatType.KuaiShou -> AdsKuaiShou.getInstance()
        else -> null
    }

    /**
     * The platform that shows the slot straight into a container, or null for CSJ, which only
     * shows through its loader.
     */
    fun getAdsPlat(slot: AdsSlot): AdsPlat? = when (slot.plat) {
        AdsPlatType.Gdt -> AdsPlatGdt.getInstance()
        AdsPlatType.KuaiShou -> AdsPlatKuaiShou.getInstance()
        AdsPlatType.HuaWei -> AdsPlatHuaWei.getInstance()
        AdsPlatType.Baidu -> AdsPlatBaidu.getInstance()
        AdsPlatType.Sigmob -> AdsPlatSigmob.getInstance()
        else -> null
    }

    /**
     * Mutes the music stream while a slot marked mute shows, and restores it afterwards.
     */
    fun toggleVolume(context: Context, mute: Boolean, slot: AdsSlot) {
        if (slot.mute != true) return
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        try {
            audio.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                if (mute) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE,
                0
            )
        } catch (e: SecurityException) {
            // Do-not-disturb refuses volume changes; the ad then plays at the current volume.
        }
    }

    /**
     * Sets each platform's keys and starts its SDK (a platform already started is left as is),
     * then replaces the sites.
     */
    private fun applyConf(conf: Conf) {
        val ctx = context ?: return
        conf.plats.forEach { plat ->
            val type = plat.type ?: return@forEach
            type.appId = plat.appId
            type.appKey = plat.appKey
            if (plat.appId.isNullOrEmpty()) return@forEach
            when (type) {
                AdsPlatType.Gdt -> AdsGdt.getInstance().init(ctx)
                AdsPlatType.Csj -> AdsCsj.getInstance().init(ctx)
                AdsPlatType.KuaiShou -> AdsKuaiShou.getInstance().init(ctx)
                AdsPlatType.HuaWei -> AdsPlatHuaWei.getInstance().init(ctx)
                AdsPlatType.Baidu -> AdsPlatBaidu.getInstance().init(ctx)
                AdsPlatType.Sigmob -> AdsPlatSigmob.getInstance().init(ctx)
            }
        }
        siteCtrls.keys.retainAll(conf.sites.keys.map { it.code }.toSet())
        siteSlots.keys.retainAll(conf.sites.keys.map { it.code }.toSet())
        conf.sites.forEach { (site, slots) ->
            siteSlots[site.code] = slots
            siteCtrls[site.code] = AdsSiteCtrl(site, slots)
        }
    }

    private class Conf(val plats: List<AdsPlat.Plat>, val sites: Map<AdsSite, List<AdsSlot>>)

    /**
     * Parses a config; null or blank text is the empty config (no ads). Throws on malformed JSON.
     */
    private fun parseConf(text: String?): Conf {
        if (text.isNullOrBlank()) return Conf(emptyList(), emptyMap())
        val gson = Gson()
        val root = JsonParser.parseString(text).asJsonObject
        val plats = (root.get("plats") as? JsonArray)?.mapNotNull { element ->
            gson.fromJson(element, AdsPlat.Plat::class.java)?.takeIf { it.type != null }
        } ?: emptyList()
        val sites = LinkedHashMap<AdsSite, List<AdsSlot>>()
        (root.get("sites") as? JsonArray)?.forEach { element ->
            val obj = element as? JsonObject ?: return@forEach
            val code = obj.get("code")?.asString ?: return@forEach
            val circleIndex = obj.get("circleIndex")?.asInt ?: CIRCLE_INDEX_DEFAULT
            // Only slots with a known plat and type are kept, so every AdsSlot has both.
            val known = JsonArray()
            (obj.get("slots") as? JsonArray)?.forEach { slot ->
                if (slot is JsonObject
                    && AdsPlatType.labelOf(slot.get("plat")?.asString) != null
                    && AdsSlotType.labelOf(slot.get("type")?.asString) != null
                ) {
                    known.add(slot)
                }
            }
            val slots: List<AdsSlot> = gson.fromJson(known, ConfLoaderSiteListToken().type)
            sites[AdsSite(code, circleIndex)] = slots
        }
        return Conf(plats, sites)
    }

    /**
     * Loads the ads config. The server's /config/conf answers the current version ({"ads": n});
     * a newer version is fetched from Urls.confRoot and cached in the preferences. The cached
     * config is then applied, and that marks the library initialized, also when no config could
     * be had.
     */
    object ConfLoader {

        fun load() {
            try {
                Http.getInstance()
                    .getJsonBySingle(Urls.checkConfRoot)
                    .map(ConfLoaderLoadJsonMapper<String, Any>())
                    .compose(RxUtil.singleIO())
                    .subscribe(ConfLoaderLoadObserver())
            } catch (e: Exception) {
                // No server set up (Http.init not called): the cached config is all there is.
                loadVersion(loadLocal = true)
            }
        }

        /**
         * With loadLocal, or when version is not newer than the cached one, applies the cached
         * config; otherwise fetches the new one first.
         */
        fun loadVersion(version: Int = 0, loadLocal: Boolean = false) {
            val prefs = prefs() ?: return
            if (!loadLocal && version > prefs.getInt(AdsKeys.ADS_CONF_VER, 0)) {
                val remote: Single<Any> = try {
                    Http.getInstance()
                        .getJsonBySingle(Urls.confRoot + confFile)
                        .map(ConfLoaderJsonMapper1<String, Any>())
                        .map<Any> { text ->
                            // A config that does not parse is not cached.
                            parseConf(text)
                            prefs.edit()
                                .putString(AdsKeys.ADS_CONF_FILE, text)
                                .putInt(AdsKeys.ADS_CONF_VER, version)
                                .apply()
                            text
                        }
                } catch (e: Exception) {
                    Single.error(e)
                }
                remote.compose(RxUtil.singleIO())
                    .doAfterTerminate { loadVersion(loadLocal = true) }
                    .subscribe(ConfLoaderChannelObserver(false))
            } else {
                Single.fromCallable<Any> { parseConf(prefs.getString(AdsKeys.ADS_CONF_FILE, null)) }
                    .compose(RxUtil.singleIO())
                    .doOnSuccess { applyConf(it as Conf) }
                    .subscribe(ConfLoaderChannelObserver(true))
            }
        }
    }
}
