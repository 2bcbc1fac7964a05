/*
 * Loads colors, drawables, strings, booleans and bitmaps from a separate skin package file, and
 * falls back to the app theme's attributes when no skin is loaded. setSkinResources checks a skin
 * path and stores it in AppConf, skinResources builds a Resources object over that file and keeps
 * it in skinRes, and the get methods read from it. Each lookup goes from name to identifier
 * through skinResIdArray, then from identifier to value through skinResArray, both keyed by the
 * hash of the name joined with the resource kind and guarded by one reentrant lock. After the skin
 * changes, resetSkinRes or clearSkinResIdAndRes has to run so that ids and values cached from the
 * previous skin are dropped. A four-thread executor is also held here and exposed to RxJava as
 * notifyScheduler.
 */
package com.rendalin.miiread.ui.extra.skin

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.SparseArray
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.MApp
import com.rendalin.miiread.R
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.briletec.bookread.data.ConfKeys
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 换肤资源管理
 */
object SkinMgr {

    /**
     * Guards both caches and the reads of skinRes in the getters; it is reentrant because
     * getColor, getBool, getString and getDrawable take it and then call getSkinResourceID, which
     * takes it again.
     */
    private val resLock: ReentrantLock = ReentrantLock()
    /**
     * Null means no skin is active, and the getters then resolve colors and drawables from theme
     * attributes instead.
     */
    private var skinRes: Resources? = null
    /**
     * Package name read from the skin archive; getIdentifier needs it to find names inside the
     * skin package.
     */
    private var skinPkg: String? = null
    /**
     * Value cache mapping a name-and-kind hash to a SkinRes holding the loaded value.
     */
    private var skinResArray: SparseArray<Any>? = SparseArray()
    /**
     * Identifier cache mapping the same hash to the Int id returned by getIdentifier, including 0
     * when the name was not found.
     */
    private var skinResIdArray: SparseArray<Any>? = SparseArray()
    private var assetManager: AssetManager? = null
    /**
     * Replaced with a new pool only by resetSkinRes; after shutdownSkinService, notifyScheduler
     * still wraps the stopped pool until resetSkinRes runs.
     */
    private var skinService: ExecutorService? = Executors.newFixedThreadPool(4)
    /**
     * The private setter means only this object can swap the scheduler, which it does together
     * with the pool.
     */
    var notifyScheduler: Scheduler? = Schedulers.from(skinService!!)
        private set

    /**
     * Names looked up in the skin package and also matched in getDefaultAttrId for the theme
     * fallback; JvmField lets Java code read them as plain static fields.
     */
    object ResourcesName {
        @JvmField
        var colorAccent = "colorAccent"
        @JvmField
        var colorPrimary = "colorPrimary"
        @JvmField
        var colorPrimaryDark = "colorPrimaryDark"
        @JvmField
        var toolbar_bg = "toolbar_bg"
        @JvmField
        var cover_clr = "cover_clr"
        @JvmField
        var readingToolbarColor = "readingToolbarColor"
        @JvmField
        var toolbar_widget = "toolbar_widget"
        @JvmField
        var nav_bar_bg = "nav_bar_bg"
        @JvmField
        var nav_bar_widget = "nav_bar_widget"
        @JvmField
        var nav_bar_widget_selected = "nav_bar_widget_selected"

        @JvmField
        var nav_drawer_header_top = "nav_drawer_header_top"
        @JvmField
        var nav_drawer_header_bottom = "nav_drawer_header_bottom"
        @JvmField
        var nav_drawer_bottom_top = "nav_drawer_bottom_top"
        @JvmField
        var nav_drawer_bottom_bottom = "nav_drawer_bottom_bottom"
        @JvmField
        var nav_drawer_wave_fg = "nav_drawer_wave_fg"
        @JvmField
        var nav_drawer_wave_bg = "nav_drawer_wave_bg"
        @JvmField
        var divider = "divider"

        @JvmField
        var foreground = "foreground"
        @JvmField
        var foreground_light = "foreground_light"
        @JvmField
        var foreground_dark = "foreground_dark"

        @JvmField
        var background = "background"
        @JvmField
        var background_clone = "background_clone"
        @JvmField
        var background_light = "background_light"
        @JvmField
        var background_dark = "background_dark"

        @JvmField
        var list_item = "list_item"
        @JvmField
        var list_item_pressed = "list_item_pressed"
        @JvmField
        var list_item_focus = "list_item_focus"

        @JvmField
        var text_default = "text_default"
        @JvmField
        var text_secondary = "text_secondary"
        @JvmField
        var text_summary = "text_summary"
        @JvmField
        var text_reverse = "text_reverse"
        @JvmField
        var text_light = "text_light"

        @JvmField
        var button_widget = "button_widget"
        @JvmField
        var button_widget_dlg_stroke = "button_widget_dlg_stroke"
        @JvmField
        var button_widget_dlg_solid = "button_widget_dlg_solid"
        @JvmField
        var colorControlActivated = "colorControlActivated"
        @JvmField
        var colorControlActivatedRipple = "colorControlActivatedRipple"
        @JvmField
        var colorControlActivatedRippleMul = "colorControlActivatedRippleMul"
        @JvmField
        var error = "error"
        @JvmField
        var success = "success"
        @JvmField
        var transparent30 = "transparent30"
        @JvmField
        var transparentCover = "transparentCover" // 封面透明度

        @JvmField
        var main_content_bg = "main_content_bg"
        @JvmField
        var ic_app_icon_txt_drawer = "ic_app_icon_txt_drawer"

        @JvmField
        var drawer_bg = "drawer_bg"
        @JvmField
        var bottom_navi_bg = "bottom_navi_bg"
        @JvmField
        var card_bg = "card_bg"
        @JvmField
        var bottomsheet_bg = "bottomsheet_bg"
        @JvmField
        var navi_bg = "navi_bg"
        @JvmField
        var drawer_card_bg = "drawer_card_bg"
        @JvmField
        var reading_interface_bg = "reading_interface_bg"
        @JvmField
        var ic_launcher_title = "ic_launcher_title"
        @JvmField
        var main_float = "main_float"
        @JvmField
        var menu_float = "menu_float"


        @JvmField
        var float_btn_tint = "float_btn_tint"
        @JvmField
        var rippleColor = "rippleColor"
        @JvmField
        var floatBtnUnPressSolidColor = "floatBtnUnPressSolidColor"
        @JvmField
        var floatBtnPressSolidColor = "floatBtnPressSolidColor"
        @JvmField
        var control_active_clr = "control_active_clr"
        @JvmField
        var control_normal_clr = "control_normal_clr"
        @JvmField
        var chapter_list_read_clr = "chapter_list_read_clr"
        @JvmField
        var chapter_list_no_cache_clr = "chapter_list_no_cache_clr"
        @JvmField
        var chapter_list_cache_clr = "chapter_list_cache_clr"
        @JvmField
        var pop_bg_clr = "pop_bg_clr"
        @JvmField
        var pop_text_default_clr = "pop_text_default_clr"
        @JvmField
        var pop_text_second_clr = "pop_text_second_clr"
        @JvmField
        var pop_subtext_clr = "pop_subtext_clr"
        @JvmField
        var pop_btn_nag_bg_clr = "pop_btn_nag_bg_clr"
        @JvmField
        var pop_btn_nag_txt_clr = "pop_btn_nag_txt_clr"
        @JvmField
        var pop_btn_pos_bg_clr = "pop_btn_pos_bg_clr"
        @JvmField
        var pop_btn_pos_txt_clr = "pop_btn_pos_txt_clr"
        @JvmField
        var pop_divider_clr = "pop_divider_clr"
        @JvmField
        var book_read_bottom_menu_action_item_tint = "book_read_bottom_menu_action_item_tint"
        @JvmField
        var searchview_bg_clr = "searchview_bg_clr"
        @JvmField
        var searchview_txt_clr = "searchview_txt_clr"
        @JvmField
        var searchview_txt_hint_clr = "searchview_txt_hint_clr"
        @JvmField
        var bottom_navi_no_tint = "bottom_navi_no_tint"
        @JvmField
        var navi_shelf_normal = "navi_shelf_normal"
        @JvmField
        var navi_find_normal = "navi_find_normal"
        @JvmField
        var navi_shelf_selected = "navi_shelf_selected"
        @JvmField
        var navi_find_selected = "navi_find_selected"
        @JvmField
        var navi_books_selected = "navi_books_selected"
        @JvmField
        var navi_books_normal = "navi_books_normal"
        @JvmField
        var navi_mine_selected = "navi_mine_selected"
        @JvmField
        var navi_mine_normal = "navi_mine_normal"
    }

    /**
     * Tags what a cached SkinRes holds, so a getter only takes a cache entry whose tag matches the
     * kind it was asked for.
     */
    enum class SkinResType {
        Invalid,
        Color,
        IntVal,
        Drawable,
        Bool,
        String,
        Bitmap
    }

    /**
     * Cache entry pairing a resource name with its type tag and the loaded value; res stays null
     * unless a value is passed.
     */
    class SkinRes @JvmOverloads constructor(
        var resName: String,
        var resType: SkinResType,
        var res: Any? = null,
    ) {
        companion object {
            /**
             * The custom getter builds a new instance on every access rather than sharing one.
             */
            val invalidInstance: SkinRes
                get() = SkinRes("invalid", SkinResType.Invalid)
        }
    }

    /**
     * Maps a skin resource name to the theme attribute used when no skin is loaded; any name not
     * listed, such as colorAccent or cover_clr, gives -1, which the callers treat as having no
     * fallback.
     */
    private fun getDefaultAttrId(resName: String): Int {
        return when (resName) {
            ResourcesName.toolbar_bg -> R.attr.toolbar_bg
            ResourcesName.toolbar_widget -> R.attr.toolbar_widget
            ResourcesName.nav_bar_bg -> R.attr.nav_bar_bg
            ResourcesName.nav_bar_widget -> R.attr.nav_bar_widget
            ResourcesName.nav_bar_widget_selected -> R.attr.nav_bar_widget_selected

            ResourcesName.nav_drawer_header_top -> R.attr.nav_drawer_header_top
            ResourcesName.nav_drawer_header_bottom -> R.attr.nav_drawer_header_bottom
            ResourcesName.nav_drawer_bottom_top -> R.attr.nav_drawer_bottom_top
            ResourcesName.nav_drawer_bottom_bottom -> R.attr.nav_drawer_bottom_bottom
            ResourcesName.nav_drawer_wave_fg -> R.attr.nav_drawer_wave_fg
            ResourcesName.nav_drawer_wave_bg -> R.attr.nav_drawer_wave_bg

            // Two names share one attribute, so without a skin rippleColor resolves to the same
            // color as divider.
            ResourcesName.divider, ResourcesName.rippleColor -> R.attr.divider

            ResourcesName.foreground -> R.attr.foreground
            ResourcesName.foreground_light -> R.attr.foreground_light
            ResourcesName.foreground_dark -> R.attr.foreground_dark

            ResourcesName.background -> R.attr.background
            ResourcesName.background_clone -> R.attr.background_clone
            ResourcesName.background_light -> R.attr.background_light
            ResourcesName.background_dark -> R.attr.background_dark

            ResourcesName.list_item -> R.attr.list_item
            ResourcesName.list_item_pressed -> R.attr.list_item_pressed
            ResourcesName.list_item_focus -> R.attr.list_item_focus

            ResourcesName.text_default -> R.attr.text_default
            ResourcesName.text_secondary -> R.attr.text_secondary
            ResourcesName.text_summary -> R.attr.text_summary
            ResourcesName.text_reverse -> R.attr.text_reverse
            ResourcesName.text_light -> R.attr.text_light

            ResourcesName.button_widget -> R.attr.button_widget
            ResourcesName.button_widget_dlg_stroke -> R.attr.button_widget_dlg_stroke
            ResourcesName.button_widget_dlg_solid -> R.attr.button_widget_dlg_solid

            ResourcesName.colorControlActivatedRipple -> R.attr.colorControlActivatedRipple
            ResourcesName.colorControlActivatedRippleMul -> R.attr.colorControlActivatedRippleMul

            ResourcesName.error -> R.attr.error
            ResourcesName.success -> R.attr.success

            ResourcesName.transparent30 -> R.attr.transparent30

            // From here on, names reuse the attributes of other names, e.g. main_content_bg,
            // drawer_bg and pop_btn_nag_bg_clr all resolve to the background attribute.
            ResourcesName.main_content_bg -> R.attr.background
            ResourcesName.drawer_bg -> R.attr.background
            ResourcesName.bottom_navi_bg -> R.attr.nav_bar_bg
            ResourcesName.control_active_clr -> R.attr.colorControlActivated
            ResourcesName.control_normal_clr -> R.attr.colorControlActivatedRippleMul

            ResourcesName.pop_btn_nag_bg_clr -> R.attr.background
            ResourcesName.pop_btn_nag_txt_clr -> R.attr.button_widget_dlg_stroke

            ResourcesName.pop_btn_pos_bg_clr -> R.attr.foreground

            ResourcesName.pop_btn_pos_txt_clr -> R.attr.button_widget_dlg_solid
            else -> -1
        }
    }

    /*set skin resources*/
    fun setSkinResources(path: String?) {
        // Every failed check returns silently, leaving the stored skin path and skinRes as they
        // were.
        if (path == null) return
        val skinFile = File(path)
        if (!skinFile.exists()) return
        val context = MApp.getInstance().applicationContext
        // The skin folder has to exist as a directory; if it is missing it is created and the call
        // returns without applying the given skin.
        val skinFolder = ConfKeys.BOOK_SKIN_PATH ?: return

        val bg = File(skinFolder)
        if (!bg.isDirectory) {
            bg.mkdirs()
            return
        }

        val list = bg.listFiles()
        // listFiles gives null when the folder cannot be listed, and that also ends the call.
        if (list == null) {
            return
        }

        // The file has to parse as a package archive before its path is stored.
        context.packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
            ?: return
        // The path is stored first because skinResources reads it back from AppConf; caches from
        // an earlier skin stay in place until clearSkinResIdAndRes or resetSkinRes is called.
        AppConf.skinFilePath = path
        skinResources()
    }

    /**
     * Reloads the skin from the stored path, empties both caches and starts a fresh pool and
     * scheduler.
     */
    fun resetSkinRes() {
        // skinResources already sets skinRes when it succeeds; assigning its result here also sets
        // skinRes to null when loading fails, so the getters fall back to the theme.
        skinRes = skinResources()
        clearSkinResIdAndRes()
        // The earlier pool is not shut down here; shutdownSkinService handles that separately.
        skinService = Executors.newFixedThreadPool(4)
        notifyScheduler = Schedulers.from(skinService!!)
    }

    /**
     * Builds a new Resources over the stored skin file each time it is called and, on success,
     * replaces skinRes and skinPkg as a side effect.
     */
    fun skinResources(): Resources? {
        var rtRes: Resources? = null
        val context = MApp.getInstance().applicationContext
        // A null stored path, a null skin folder setting or a folder that cannot be listed all
        // return null and leave skinRes untouched.
        val skinFilePath = AppConf.skinFilePath ?: return null
        val skinFolder = ConfKeys.BOOK_SKIN_PATH ?: return null

        val bg = File(skinFolder)
        if (!bg.isDirectory) {
            bg.mkdirs()
            return null
        }

        val list = bg.listFiles()
        if (list == null) {
            return null
        }

        try {
            // Only the package name is needed from the archive info; a null result means the file
            // is not a readable package.
            val info =
                context.packageManager.getPackageArchiveInfo(
                    skinFilePath,
                    PackageManager.GET_ACTIVITIES
                )
                    ?: return null
            skinPkg = info.packageName
            // AssetManager has no public way to add an outside file, so its addAssetPath method is
            // called by reflection with the skin file path.
            val manager = AssetManager::class.java.newInstance()
            val addAssetPath =
                manager::class.java.getMethod("addAssetPath", String::class.java)
            addAssetPath.invoke(manager, skinFilePath)
            // The display metrics and configuration come from the app, so skin values are chosen
            // for the same screen and locale as the app's own resources.
            rtRes = Resources(
                manager,
                context.resources.displayMetrics,
                context.resources.configuration
            )
            skinRes = rtRes
        } catch (e: Exception) {
        }
        // Any exception is swallowed, so the result is null and skinRes keeps whatever it held
        // before.
        return rtRes
    }

    private fun loadSkin(context: Context, path: String): AssetManager? {
        try {
            val info = context.packageManager
                .getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
            if (info == null) {
                return null
            }
            skinPkg = info.packageName
            assetManager = AssetManager::class.java.newInstance()
            val addAssetPath =
                assetManager!!::class.java.getMethod("addAssetPath", String::class.java)
            addAssetPath.invoke(assetManager, path)
            skinRes = Resources(
                assetManager,
                context.resources.displayMetrics,
                context.resources.configuration
            )
        } catch (e: Exception) {
            assetManager = null
        }
        return assetManager
    }

    /**
     * Returns the skin identifier for a name and resource type, or 0 when there is no skin, the
     * name is missing or the lookup throws; onlyNew forces a fresh getIdentifier call instead of
     * using the cached id.
     */
    @JvmOverloads
    fun getSkinResourceID(type: String, resName: String, onlyNew: Boolean = false): Int {
        // Checked before taking the lock, so with no skin the caches are never touched.
        if (skinRes == null) return 0
        try {
            resLock.lock()
            // The key is the hash of the name plus the kind, e.g. "divider-Color" for a color, so
            // the same name used as a color and as a drawable gets separate slots; an unmatched
            // type falls back to the bare name's hash.
            val hashCode = when (type) {
                SkinType.Color.value -> "$resName-${SkinType.Color.name}".hashCode()
                SkinType.Drawable.value -> "$resName-${SkinType.Drawable.name}".hashCode()
                SkinType.String.value -> "$resName-${SkinType.String.name}".hashCode()
                SkinType.Bool.value -> "$resName-${SkinType.Bool.name}".hashCode()
                else -> resName.hashCode()
            }
            // A missing name is cached as 0, which still counts as an Int, so later calls return 0
            // without asking the skin again unless onlyNew is set.
            if (onlyNew || skinResIdArray!!.get(hashCode) !is Int) {
                skinResIdArray!!.put(
                    hashCode,
                    skinRes!!.getIdentifier(resName, type, skinPkg)
                )
            }
            // Returning inside the try still runs the finally block, so the lock is released on
            // every path.
            return skinResIdArray!!.get(hashCode) as Int
        } catch (e: Exception) {
        } finally {
            resLock.unlock()
        }
        return 0
    }

    /**
     * Returns a color int: the theme color when no skin is loaded, the cached skin color if
     * present, otherwise a fresh skin lookup that is then cached; 0 when nothing is found.
     */
    fun getColor(context: Context?, resName: String): Int {
        var rt = 0
        try {
            resLock.lock()
            // With no skin, a name that has a default attribute resolves through the given
            // context's theme, and any other name gives 0.
            if (skinRes == null) {
                val attrId = getDefaultAttrId(resName)
                if (attrId != -1) {
                    rt = ThemeUtil.resolveColor(context, attrId)
                }
                return rt
            }
            // Must build the same key as getSkinResourceID for colors, so the value cache and the
            // id cache stay in step.
            val hashCode = "$resName-${SkinType.Color.name}".hashCode()
            val ret = skinResArray!!.get(hashCode)
            val rtResVal = if (ret is SkinRes) ret else null
            // The type check makes an entry stored under this key with another tag count as a
            // miss.
            if (rtResVal != null && rtResVal.resType == SkinResType.Color) {
                rt = rtResVal.res as Int
                return rt
            }
            val skinId = getSkinResourceID(SkinType.Color.value, resName)
            // getIdentifier gives 0 for a missing name; only a real id is loaded and cached, so a
            // missing color returns 0 and is not stored in the value cache.
            if (skinId != -1 && skinId != 0) {
                // Unlike the other getters this method has no catch, so an exception from the skin
                // Resources reaches the caller after the lock is released.
                rt = skinRes!!.getColor(skinId)
                skinResArray!!.put(hashCode, SkinRes(resName, SkinResType.Color, rt))
            }
            return rt
        } finally {
            resLock.unlock()
        }
    }

    /**
     * Returns 0 for a null context; otherwise it chooses between the theme attribute and the skin
     * by whether skinResources can build a skin right now.
     */
    fun getColor(context: Context?, resName: String, themeAttr: Int): Int {
        context ?: return 0
        // This rebuilds the skin Resources from the file on every call and replaces skinRes as it
        // goes.
        return if (skinResources() == null) {
            ThemeUtil.resolveColor(context, themeAttr)
        } else {
            getColor(context, resName)
        }
    }

    /**
     * Returns false when there is no skin, the name is missing or the lookup throws.
     */
    fun getBool(context: Context?, resName: String): Boolean {
        var rt = false
        try {
            resLock.lock()
            if (skinRes == null) return rt
            val skinId = getSkinResourceID(SkinType.Bool.value, resName)
            // The id is checked before the cache is read, so a missing name returns false without
            // touching the value cache.
            if (skinId != -1 && skinId != 0) {
                val hashCode = "$resName-${SkinType.Bool.name}".hashCode()
                if (skinResArray!!.get(hashCode) is Boolean) {
                    return skinResArray!!.get(hashCode) as Boolean
                }
                // The loaded value is stored as a SkinRes with the Bool tag.
                rt = skinRes!!.getBoolean(skinId)
                skinResArray!!.put(hashCode, SkinRes(resName, SkinResType.Bool, rt))
            }
            return rt
        } catch (e: Exception) {
        } finally {
            resLock.unlock()
        }
        return rt
    }

    /**
     * Returns an empty string when there is no skin, the name is missing or the lookup throws; it
     * follows the same steps as getBool.
     */
    fun getString(context: Context?, resName: String): String {
        var rt = ""
        try {
            resLock.lock()
            if (skinRes == null) { return rt }
            val skinId = getSkinResourceID(SkinType.String.value, resName)
            if (skinId != -1 && skinId != 0) {
                val hashCode = "$resName-${SkinType.String.name}".hashCode()
                if (skinResArray!!.get(hashCode) is String) {
                    return skinResArray!!.get(hashCode) as String
                }
                rt = skinRes!!.getString(skinId)
                skinResArray!!.put(hashCode, SkinRes(resName, SkinResType.String, rt))
            }
            return rt
        } catch (e: Exception) {
        } finally {
            resLock.unlock()
        }
        return rt
    }

    /**
     * Always returns a drawable object: a theme-colored or empty ColorDrawable without a skin, the
     * cached or freshly loaded skin drawable when one exists, and an empty ColorDrawable when the
     * name is missing or loading throws.
     */
    fun getDrawable(context: Context?, resName: String): Drawable? {
        try {
            resLock.lock()
            val rtDrawable: Drawable?
            if (skinRes == null) {
                val defaultAttrId = getDefaultAttrId(resName)
                // A name with no default attribute gives a ColorDrawable with no color set instead
                // of null.
                if (defaultAttrId == -1) {
                    return ColorDrawable()
                }
                val resolveColor = ThemeUtil.resolveColor(context, defaultAttrId)
                return ColorDrawable(resolveColor)
            }
            // Shares its key with getSkinBitmap; the resType check tells a cached Drawable apart
            // from a cached Bitmap.
            val hashCode = "$resName-${SkinType.Drawable.name}".hashCode()
            val ret = skinResArray!!.get(hashCode)
            val rtResVal = if (ret is SkinRes) ret else null
            if (rtResVal != null && rtResVal.resType == SkinResType.Drawable) {
                return rtResVal.res as Drawable?
            }
            val skinId = getSkinResourceID(SkinType.Drawable.value, resName)
            if (skinId != -1 && skinId != 0) {
                rtDrawable = skinRes!!.getDrawable(skinId)
                skinResArray!!.put(hashCode, SkinRes(resName, SkinResType.Drawable, rtDrawable))
                return rtDrawable
            }
            // A missing name is not stored in the value cache, so each call repeats the id lookup,
            // which the id cache answers with its stored 0.
            return ColorDrawable()
        } catch (e: Exception) {
        } finally {
            resLock.unlock()
        }
        // Reached only after an exception, once the lock has been released.
        return ColorDrawable()
    }

    /**
     * Returns the bitmap behind a skin drawable, or null when the drawable is not a
     * BitmapDrawable, which includes every ColorDrawable fallback from getDrawable.
     */
    fun getSkinBitmap(context: Context?, resName: String): Bitmap? {
        try {
            resLock.lock()
            var rtBitmap: Bitmap? = null
            // Uses the same key as getDrawable, and the Bitmap tag is what tells the two kinds of
            // entry apart.
            val hashCode = "$resName-${SkinType.Drawable.name}".hashCode()
            val ret = skinResArray!!.get(hashCode)
            val rtResVal = if (ret is SkinRes) ret else null
            if (rtResVal != null && rtResVal.resType == SkinResType.Bitmap) {
                rtBitmap = rtResVal.res as Bitmap?
                return rtBitmap
            }

            val drawable = getDrawable(context, resName)
            // Only a BitmapDrawable has a bitmap to take, so only that case is cached.
            if (drawable is BitmapDrawable) {
                rtBitmap = drawable.bitmap
                skinResArray!!.put(hashCode, SkinRes(resName, SkinResType.Bitmap, rtBitmap))
            }
            return rtBitmap
        } finally {
            resLock.unlock()
        }
    }

    /**
     * True only when a skin is loaded and the color can actually be read from it; any exception
     * counts as absent.
     */
    fun existColor(context: Context?, resName: String): Boolean {
        try {
            if (skinRes == null) return false
            // onlyNew bypasses the cached id so the answer reflects the current skin rather than
            // an earlier lookup.
            val skinId = getSkinResourceID(SkinType.Color.value, resName, true)
            if (skinId == -1 || skinId == 0) return false
            // The value is read only to see whether it throws; it is not cached.
            skinRes!!.getColor(skinId)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * Same steps as existColor, but it probes a drawable instead.
     */
    fun existDrawable(context: Context?, resName: String): Boolean {
        try {
            if (skinRes == null) return false
            val skinId = getSkinResourceID(SkinType.Drawable.value, resName, true)
            if (skinId == -1 || skinId == 0) return false
            skinRes!!.getDrawable(skinId)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * Stops the pool only if it is not already shut down; the scheduler is not replaced here.
     */
    fun shutdownSkinService() {
        if (skinService != null && skinService!!.isShutdown.not()) {
            skinService!!.shutdown()
            try {
                // A zero wait checks termination once without blocking.
                if (!skinService!!.awaitTermination(0, TimeUnit.MILLISECONDS)) {
                    skinService!!.shutdownNow()
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } finally {
                // Runs whatever the wait returned, so queued tasks are dropped and running ones
                // are interrupted.
                skinService!!.shutdownNow()
            }
        }
    }

    /**
     * Runs under the lock so no getter sees a half-cleared cache; afterwards every name is looked
     * up again in the current skin.
     */
    fun clearSkinResIdAndRes() {
        resLock.withLock {
            skinResIdArray?.clear()
            skinResArray?.clear()
            // Fresh arrays replace the cleared ones, so both fields are non-null again.
            skinResIdArray = SparseArray()
            skinResArray = SparseArray()
        }
    }
}
