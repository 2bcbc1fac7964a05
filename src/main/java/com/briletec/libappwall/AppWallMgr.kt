package com.briletec.libappwall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.briletec.libapparch.data.RxUtil
import com.briletec.libapparch.data.net.Http
import com.briletec.libapparch.data.observer.CompletableSimpleObserver
import com.briletec.libappwall.model.AppInfo
import com.briletec.libappwall.model.AppStore
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import java.io.File
import java.util.Locale

/**
 * The app wall: the promoted apps (list screen, detail screen, the Mine-page entry) and the app
 * stores to rate the host app in, both read from the config host.
 *
 * Call [init] once at start, with the config host's base URL (scheme + host [+ port]). The last
 * fetched config is kept in the library's own preferences and applied at once, so the entry can
 * show before the network answers; then the config host is asked for newer versions:
 *
 * * `GET <base>/config/conf` - the versions of the shared config, a JSON object; this library
 *   reads its integer fields `appwallConf`, `appwall` and `appstore` (other libraries read their
 *   own, e.g. `ads`).
 * * `GET <base>/config/appwall/conf/conf_v<n>.json` (n = `appwallConf`) - the general settings:
 *   `{"entryTitle": "...", "entryCount": 5}`: the entry's title and how many apps it shows.
 * * `GET <base>/config/appwall/conf/appwall_v<n>.json` (n = `appwall`) - the apps: a JSON array
 *   of [AppInfo].
 * * `GET <base>/config/appwall/conf/appstore_v<n>.json` (n = `appstore`) - the stores: a JSON
 *   array of [AppStore].
 * * `<base>/config/appwall/apks/<code>/<file>` - an app's APK, icon, banner and pictures
 *   ([buildUrl]).
 *
 * A file is fetched only when its version is higher than the kept one; a file that does not parse
 * is not kept. Without a base URL only the kept config is used.
 */
object AppWallMgr {

    private const val PREF_NAME = "lib_app_wall"

    private const val VER_CONF = "appwallConf"

    private const val VER_APP_WALL = "appwall"

    private const val VER_APP_STORE = "appstore"

    /** Apps the entry shows when the general settings don't say. */
    private const val ENTRY_COUNT_DEFAULT = 5

    private var appContext: Context? = null

    private var baseUrl: String? = null

    /** Where downloaded APKs go, ending in a slash; files are named `<md5>.apk`. */
    var downloadRoot: String = ""
        private set

    /**
     * Every promoted app, in config order (the host app itself left out). Replaced as a whole
     * when a newer config arrives, so a screen keeps the list it was given.
     */
    @Volatile
    var apps: List<AppInfo> = emptyList()
        private set

    /** The entry's title; null hides the title line. */
    @Volatile
    var entryTitle: String? = null
        private set

    @Volatile
    private var entryCount: Int = ENTRY_COUNT_DEFAULT

    @Volatile
    private var stores: List<AppStore> = emptyList()

    /** Emits true each time a store list has been applied (kept or fetched). */
    val readyStore = MutableLiveData<Boolean>()

    private val gson = Gson()

    private val prefs: SharedPreferences?
        get() = appContext?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Applies the kept config, then (when [baseUrl] is given) fetches newer versions in the
     * background. [baseUrl] is the config host, e.g. "https://conf.example" - the paths of
     * [Urls] are appended to it.
     */
    @JvmStatic
    fun init(context: Context, baseUrl: String?) {
        val app = context.applicationContext ?: context
        appContext = app
        this.baseUrl = baseUrl?.trimEnd('/')?.takeIf { it.isNotEmpty() }
        val downloads = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(app.filesDir, Environment.DIRECTORY_DOWNLOADS)
        downloadRoot = File(downloads, "appwall").absolutePath + File.separator

        prefs?.let {
            applyConf(it.getString(Keys.CONF_FILE, null))
            applyApps(it.getString(Keys.CONF_APP_WALL_FILE, null))
            applyStores(it.getString(Keys.CONF_APP_STORE_FILE, null))
        }
        readyStore.postValue(true)

        if (this.baseUrl != null) {
            Completable.fromAction { loadRemote() }
                .compose(RxUtil.completableIO())
                .subscribe(object : CompletableSimpleObserver() {
                    override fun onComplete() {
                        readyStore.value = true
                    }
                })
        }
    }

    /** Asks the config host for newer versions and fetches the files that changed. */
    private fun loadRemote() {
        val base = baseUrl ?: return
        val versionsUrl = base + Urls.checkConfRoot
        val versions = JsonParser.parseString(Http.newInstance(versionsUrl, false).getJsonBySingle(versionsUrl).blockingGet().data).asJsonObject

        fun update(verName: String, fileName: String, verKey: String, fileKey: String, apply: (String?) -> Boolean) {
            val ver = try {
                versions.get(verName)?.asInt
            } catch (e: Exception) {
                null
            } ?: return
            val pref = prefs ?: return
            if (ver <= pref.getInt(verKey, 0) && pref.contains(fileKey)) return
            val url = base + Urls.confRoot + "${fileName}_v$ver.json"
            try {
                val text = Http.newInstance(url, false).getJsonBySingle(url).blockingGet().data
                if (apply(text)) {
                    pref.edit().putString(fileKey, text).putInt(verKey, ver).apply()
                }
            } catch (e: Exception) {
                // kept config stays in use
            }
        }

        update(VER_CONF, "conf", Keys.CONF_VER, Keys.CONF_FILE, ::applyConf)
        update(VER_APP_WALL, "appwall", Keys.CONF_APP_WALL_VER, Keys.CONF_APP_WALL_FILE, ::applyApps)
        update(VER_APP_STORE, "appstore", Keys.CONF_APP_STORE_VER, Keys.CONF_APP_STORE_FILE, ::applyStores)
    }

    private fun applyConf(json: String?): Boolean {
        if (json.isNullOrEmpty()) return false
        return try {
            val obj = JsonParser.parseString(json).asJsonObject
            entryTitle = obj.get("entryTitle")?.takeIf { !it.isJsonNull }?.asString
            entryCount = obj.get("entryCount")?.takeIf { !it.isJsonNull }?.asInt ?: ENTRY_COUNT_DEFAULT
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun applyApps(json: String?): Boolean {
        if (json.isNullOrEmpty()) return false
        return try {
            val list: List<AppInfo?> = gson.fromJson(json, object : TypeToken<List<AppInfo?>>() {}.type) ?: return false
            val self = appContext?.packageName
            apps = list.filterNotNull().filter { it.code.isNullOrEmpty() || it.code != self }
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun applyStores(json: String?): Boolean {
        if (json.isNullOrEmpty()) return false
        return try {
            val list: List<AppStore?> = gson.fromJson(json, object : TypeToken<List<AppStore?>>() {}.type) ?: return false
            stores = list.filterNotNull().filter { !it.pkg.isNullOrEmpty() }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** The apps the Mine-page entry shows: the first `entryCount` of [apps]. */
    fun getEntryApps(): List<AppInfo> = apps.take(entryCount.coerceAtLeast(0))

    /** True when the list screen has more apps than the entry shows. */
    fun hasEntryMore(): Boolean = apps.size > getEntryApps().size

    /**
     * The URL of an app's file: [path] itself when it is a full URL, otherwise
     * `<base>/config/appwall/apks/<code>/<path>`; null when there is no path (or no config host
     * for a relative one).
     */
    fun buildUrl(code: String?, path: String?): String? {
        if (path.isNullOrEmpty()) return null
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        val base = baseUrl ?: return null
        val file = path.trimStart('/')
        return if (code.isNullOrEmpty()) {
            base + Urls.apksRoot + file
        } else {
            base + Urls.apksRoot + code + "/" + file
        }
    }

    /** The stores of the config that are installed here; null when there is none. */
    fun getStores(context: Context): List<AppStore>? {
        val pm = context.packageManager
        return stores.filter { isInstalled(pm, it.pkg) }.takeIf { it.isNotEmpty() }
    }

    /**
     * The installed store that is this phone maker's own (its brands name Build.BRAND or
     * Build.MANUFACTURER); null when there is none.
     */
    fun getStoreEqualSystem(context: Context): AppStore? {
        val brand = Build.BRAND?.lowercase(Locale.ROOT)
        val maker = Build.MANUFACTURER?.lowercase(Locale.ROOT)
        return getStores(context)?.firstOrNull { store ->
            store.brands?.any {
                val b = it.lowercase(Locale.ROOT)
                b == brand || b == maker
            } == true
        }
    }

    private fun isInstalled(pm: PackageManager, pkg: String?): Boolean {
        if (pkg.isNullOrEmpty()) return false
        return try {
            pm.getPackageInfo(pkg, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Opens the system installer on [apkFile]. From Android 7 the file goes through the host app's
     * FileProvider (`<package>.fileprovider`, which must cover [downloadRoot]).
     */
    fun installApk(activity: Activity, apkFile: File) {
        if (!apkFile.exists()) return
        val intent = Intent(Intent.ACTION_VIEW)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", apkFile)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
