/*
 * Builds activities from field annotations. On creation it walks the class hierarchy and fills
 * every BindVModel field with a view model. It then sets the BindLayout data-binding layout and
 * inflates the BindAppbar and BindNavbar layouts into that layout's appbar and navbar containers.
 * Singleton view models live in AppEx.vmStack under a tag; each activity records the tags it used
 * in vmTags and lowers a shared counter for them in onDestroy. The other methods are helpers for
 * theme colors, tinted drawables and palette colors sampled from views, bitmaps and drawables.
 */
package com.briletec.libapparch.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.palette.graphics.Palette
import com.briletec.libapparch.AppEx
import com.briletec.libapparch.R
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.BindNavbar
import com.briletec.libapparch.ui.bind.BindVModel
import com.briletec.libapputil.BitmapUtil
import java.lang.reflect.Field

open class ActEx : AppCompatActivity() {

    private var appbar: View? = null
    private var navbar: View? = null

    val context by lazy { this }

    /**
     * Tags of the singleton view models this activity has bound; because it is a set, each tag
     * adds at most one to the shared counter and is released once in onDestroy.
     */
    private val vmTags = mutableSetOf<String>()

    private var checkBroughtToFront = false // Whether an activity that was only brought to front finishes at once
    /**
     * Set in onCreate when the early finish happens, so isFinishing reports true before the
     * platform does.
     */
    private var finishBroughtToFront = false


    /**
     * The flag is read only in onCreate, so it must be set before ActEx.onCreate runs.
     */
    fun checkBroughtToFront(checkBroughtToFront: Boolean) {
        this.checkBroughtToFront = checkBroughtToFront
    }

    /**
     * Reports finishing as soon as the brought-to-front shortcut fired, so callers such as
     * ActMgr.isExist skip this instance.
     */
    override fun isFinishing(): Boolean {
        if (finishBroughtToFront) {
            return true
        }
        return super.isFinishing()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finish at once when the activity was only brought to front
        if (checkBroughtToFront && (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0)) {
            // Returning right after finish skips every binding below, so no annotated field is set
            // for this instance.
            finishBroughtToFront = true
            finish()
            return
        }

        // Enable vector drawable on older platform
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // First priority : bind fields
        val map = mutableMapOf<String, Field>()
        // Walks from the runtime class up through every superclass, so annotated fields declared
        // at any level of the chain are seen.
        var clazz: Class<*>? = javaClass
        while (clazz != null) {
            for (f in clazz.declaredFields) {
                // Only the first field per annotation is kept; since the walk starts at the
                // subclass, a subclass field wins over one in a parent class.
                if (null == map["layout"]) {
                    f.getAnnotation(BindLayout::class.java)?.let {
                        map["layout"] = f
                    }
                }

                if (null == map["appbar"]) {
                    f.getAnnotation(BindAppbar::class.java)?.let {
                        map["appbar"] = f
                    }
                }

                if (null == map["navbar"]) {
                    f.getAnnotation(BindNavbar::class.java)?.let {
                        map["navbar"] = f
                    }
                }

                // Every BindVModel field in the chain is filled, before the layout exists, and the
                // field's declared type picks the view model class.
                f.getAnnotation(BindVModel::class.java)?.let {
                    @Suppress("UNCHECKED_CAST")
                    val cls = f.type as Class<out ViewModel>
                    val value = bindVModel<ViewModel>(cls, it.singleton, it.identify)
                    f.isAccessible = true
                    f.set(this, value)
                }
            }
            clazz = clazz.superclass
        }

        // The layout is set before the bars because bindAppbar looks up the appbar and navbar
        // containers in the content view.
        map["layout"]?.let {
            val annotation = it.getAnnotation(BindLayout::class.java)?.value ?: return@let
            // A value of 0 returns from onCreate itself, not only from this block, so the appbar
            // and navbar annotations are then not processed.
            if (annotation == 0) return

            it.isAccessible = true
            val value = DataBindingUtil.setContentView<ViewDataBinding>(this, annotation)
            it.set(this, value)
        }

        map["appbar"]?.let {
            val annotation = it.getAnnotation(BindAppbar::class.java) ?: return@let
            // This leaves only the appbar block, so the navbar is still bound.
            if (annotation.value == 0) return@let

            it.isAccessible = true
            val value = bindAppbar<ViewDataBinding>(
                annotation.value, annotation.navIcon, annotation.title, annotation.hint,
                annotation.titleStr, annotation.hintStr,
                annotation.menuText, annotation.menuIcon, annotation.fixStatusBar, false
            )
            it.set(this, value)
        }

        map["navbar"]?.let {
            val annotation = it.getAnnotation(BindNavbar::class.java) ?: return@let
            // As with the layout, 0 here leaves onCreate.
            if (annotation.value == 0) return

            it.isAccessible = true
            // Same builder as the appbar; isNavbar true puts the root into the navbar container
            // and skips sizing the status bar placeholder.
            val value = bindAppbar<ViewDataBinding>(
                annotation.value, annotation.navIcon, annotation.title, annotation.hint,
                annotation.titleStr, annotation.hintStr,
                annotation.menuText, annotation.menuIcon, annotation.fixStatusBar, true
            )
            it.set(this, value)
        }
    }

    override fun onDestroy() {
        // Clear the singleton view models that are associated with the current activity
        super.onDestroy()
        // Each tag this activity bound lowers the shared counter by one, and the entry is dropped
        // from AppEx.vmStack once the counter reaches zero or below.
        vmTags.forEach { id ->
            val value = AppEx.vmStack[id] ?: return@forEach
            value.counter--
            if (value.counter <= 0) {
                AppEx.vmStack.remove(id)
            }
        }
    }


    /**
     * Inflates a bar layout, adds its root to the R.id.appbar or R.id.navbar FrameLayout of the
     * content view when one exists, and fills whichever of the title, search_view, menu_text,
     * menu_icon, toolbar and status_bar children the layout has; missing children are skipped.
     */
    @SuppressLint("ResourceType")
    fun <T : ViewDataBinding> bindAppbar(
        @LayoutRes value: Int = 0, @DrawableRes navIcon: Int = 0,
        @StringRes title: Int = 0, @StringRes hint: Int = 0,
        titleStr: String? = null, hintStr: String? = null,
        @StringRes menuText: Int = 0, @StringRes menuIcon: Int = 0,
        fixStatusBar: Boolean = true, isNavbar: Boolean = false
    ): T {
        // The layout is inflated with no parent, so FrameLayout.addView gives the root default
        // layout params.
        val binding = DataBindingUtil.inflate<T>(layoutInflater, value, null, false)
        if (isNavbar) {
            navbar = binding.root
            findViewById<FrameLayout>(R.id.navbar)?.addView(navbar)
        } else {
            appbar = binding.root
            findViewById<FrameLayout>(R.id.appbar)?.addView(appbar)
        }

        val optionBar = if (isNavbar) navbar else appbar

        optionBar?.let { appbar ->
            appbar.findViewById<TextView>(R.id.title)?.let {
                // A nonzero resource id wins over the string; with id 0 and a null string the
                // title is cleared.
                val value = if (title != 0) appbar.resources.getString(title) else titleStr
                it.text = value
            }

            appbar.findViewById<View>(R.id.search_view)?.let {
                // The hint is set only when search_view is an EditText; any other view with that
                // id is left alone.
                if (it is EditText) {
                    val value = if (hint != 0) appbar.resources.getString(hint) else hintStr
                    it.hint = value
                }
            }

            if (0 != menuText) {
                appbar.findViewById<TextView>(R.id.menu_text)?.let {
                    it.text = it.resources.getString(menuText)
                }
            }

            if (0 != menuIcon) {
                appbar.findViewById<ImageView>(R.id.menu_icon)?.let {
                    it.setImageResource(menuIcon)
                }
            }

            // The icon and the back handling are set together, so with navIcon 0 the toolbar gets
            // no click listener either.
            if (0 != navIcon) {
                appbar.findViewById<Toolbar>(R.id.toolbar)?.let {
                    it.setNavigationIcon(navIcon)
                    it.setNavigationOnClickListener {
                        onBackPressed()
                    }
                }
            }

            if (fixStatusBar && !isNavbar) {
                // Give the status bar placeholder the height of the system status bar
                appbar.findViewById<View>(R.id.status_bar)?.let {
                    // The system status_bar_height dimension is read once and then cached in
                    // AppEx.statusBarHeight for later appbars.
                    val value = AppEx.statusBarHeight ?: it.resources.getDimensionPixelSize(it.resources.getIdentifier("status_bar_height", "dimen", "android")).also { value ->
                        AppEx.statusBarHeight = value
                    }

                    // The new full-width ConstraintLayout params with that height replace those
                    // from the layout file.
                    val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, value)
                    it.layoutParams = layoutParams
                }
            }
        }
        return binding
    }

    /**
     * Unlike the BindLayout path, this inflates first and then passes the root to setContentView,
     * returning the binding.
     */
    fun <T : ViewDataBinding> bindLayout(@LayoutRes resId: Int): T {
        val binding = DataBindingUtil.inflate<T>(layoutInflater, resId, null, false)
        setContentView(binding.root)
        return binding
    }


    /**
     * Singleton view models are shared through AppEx.vmStack under a tag: identify, or the class's
     * simple name when identify is null or empty, so UserVM with no identify uses the tag
     * "UserVM".
     */
    fun <T : ViewModel> bindVModel(clazz: Class<out ViewModel>, singleton: Boolean = false, identify: String? = null): T {
        return if (singleton) {
            val tag = identify.let { if (it.isNullOrEmpty()) clazz.simpleName else it }
            // add returns true only on this activity's first bind of the tag, so repeated binds
            // within one activity raise the counter at most once.
            val firstBind = vmTags.add(tag)
            var value = AppEx.vmStack[tag]
            if (null != value) {
                if (firstBind) value.counter++
                AppEx.vmStack[tag]?.instance?.let {
                    return it as T
                }
            }

            // The shared instance gets a store of its own, so this activity's end does not clear it.
            value = ViewModelProvider(ViewModelStore(), defaultViewModelProviderFactory).get(clazz).let { AppEx.VMPair(instance = it) }.also { AppEx.vmStack[tag] = it }
            value.instance as T
        } else {
            // Non-singleton view models are scoped to this activity through
            // ViewModelProvider(this).
            val value = ViewModelProvider(this).get(clazz)
            value as T
        }
    }

    /**
     * Returns this activity's manifest theme, or the application's theme when the package manager
     * cannot find the component.
     */
    fun getThemeRes(): Int {
        var themeResId: Int
        try {
            val activityInfo = packageManager.getActivityInfo(componentName, 0)
            themeResId = activityInfo.themeResource
        } catch (e: PackageManager.NameNotFoundException) {
            themeResId = applicationInfo.theme
        }
        return themeResId
    }

    /**
     * Renders the view into a screen-sized ARGB_8888 bitmap whatever the view's size, e.g.
     * 1080x2400 gives 1080*2400*4 = 10,368,000 bytes, recycled in finally even if drawing throws;
     * the result is null when the palette has no light muted swatch.
     */
    fun getViewColor(view: View?): Int? {
        view ?: return null
        val bitmap = Bitmap.createBitmap(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        try {
            view.draw(canvas)
            return getBitmapColor(bitmap)
        } finally {
            bitmap.recycle()
        }
    }

    fun getBitmapColor(bmp: Bitmap?): Int? {
        return bmp?.let {
            Palette.from(it).generate().run { lightMutedSwatch?.rgb }
        }
    }

    fun getDrawableColor(drawable: Drawable?): Int? {
        return drawable?.let {
            BitmapUtil.drawableToBitmap(it).let {
                Palette.from(it).generate().run { lightMutedSwatch?.rgb }
            }
        }
    }

    /**
     * The Boolean from resolveAttribute is ignored, so an attribute missing from the theme yields
     * data 0, a transparent color; resolveRefs true follows references to the final value.
     */
    fun getColorAttrCSL(@AttrRes attrRes: Int): ColorStateList {
        val tv = TypedValue()
        theme.resolveAttribute(attrRes, tv, true)
        return ColorStateList.valueOf(tv.data)
    }

    fun getColorAttr(@AttrRes attrRes: Int): Int {
        val tv = TypedValue()
        theme.resolveAttribute(attrRes, tv, true)
        return tv.data
    }

    /**
     * From API 23 the context's getColor is used, which applies the theme; older versions use
     * Resources.getColor.
     */
    fun getColorCompat(@ColorRes colorRes: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.getColor(colorRes)
        } else {
            resources.getColor(colorRes)
        }
    }

    /**
     * Wrapping lets DrawableCompat apply the tint on every API level.
     */
    fun getDrawableAttr(@DrawableRes drawableRes: Int, @AttrRes attrRes: Int): Drawable {
        val drawable = resources.getDrawable(drawableRes)
        val wrapDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(wrapDrawable, getColorAttrCSL(attrRes))
        return wrapDrawable
    }

    fun getDrawableTint(@DrawableRes drawableRes: Int, color: Int): Drawable {
        val drawable = resources.getDrawable(drawableRes)
        val wrapDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(color))
        return wrapDrawable
    }

    fun getDrawableTint(@DrawableRes drawableRes: Int, csl: ColorStateList): Drawable {
        val drawable = resources.getDrawable(drawableRes)
        val wrapDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(wrapDrawable, csl)
        return wrapDrawable
    }

    /**
     * Bounds are set to the intrinsic size so the drawable can be drawn without a further
     * setBounds call.
     */
    fun getDrawableRes(@DrawableRes drawableRes: Int): Drawable {
        val drawable = resources.getDrawable(drawableRes)
        val wrapDrawable = DrawableCompat.wrap(drawable)
        wrapDrawable.setBounds(0, 0, wrapDrawable.intrinsicWidth, wrapDrawable.intrinsicHeight)
        return wrapDrawable
    }

    /**
     * Draws the tinted drawable into a bitmap of its intrinsic size; a drawable with no intrinsic
     * size reports -1, which Bitmap.createBitmap rejects.
     */
    fun getBitmap(@DrawableRes drawableRes: Int, @AttrRes attrRes: Int): Bitmap {
        val drawable = getDrawableAttr(drawableRes, attrRes)
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        // Drawables that are not opaque need alpha and get ARGB_8888 at 4 bytes a pixel; opaque
        // ones get RGB_565 at 2, so a 48x48 icon takes 9,216 or 4,608 bytes.
        val config = if (drawable.opacity != PixelFormat.OPAQUE)
            Bitmap.Config.ARGB_8888
        else
            Bitmap.Config.RGB_565
        val bitmap = Bitmap.createBitmap(w, h, config)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }


}
