/*
 * Fragment base that builds its view from annotated fields. On first view creation it walks the
 * class and its superclasses, inflates the layout named by a BindLayout field, and inflates and
 * inserts an app bar from a BindAppbar field. It also fills BindVModel fields with view models.
 * Singleton view models are shared through AppEx.vmStack under a tag and counted once per fragment
 * via vmTags, and onDestroy lowers those counts. LiveData observers added through pushObserver are
 * remembered and removed in onDestroyView; the remaining methods are helpers for theme colors,
 * tinted drawables, bitmaps and status bar height.
 */
package com.briletec.libapparch.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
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
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.palette.graphics.Palette
import com.briletec.libapparch.AppEx
import com.briletec.libapparch.R
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.BindVModel
import java.lang.reflect.Field

/**
 * 功能扩展Fragment
 */

open class FrgEx : Fragment() {
    /**
     * Kept across view recreation: onCreateView returns it instead of binding again, and only
     * onDestroy clears it.
     */
    private var rootView: View? = null
    /**
     * The first inflated app bar root; later bindAppbar calls apply their settings to this same
     * view.
     */
    private var appbar: View? = null
    private val handler: Handler = Handler()
    /**
     * Set by bindLayout so that onCreateView still injects BindVModel fields, because a preset
     * rootView skips the annotation pass.
     */
    private var needHandleVModel = false
    /**
     * Each LiveData passed to pushObserver, mapped to its observer, so that onDestroyView can
     * detach them.
     */
    private val observers: MutableMap<MutableLiveData<*>, Observer<*>> = mutableMapOf()
    /**
     * Tags of singleton view models this fragment has counted; being a set, each tag is counted at
     * most once per fragment.
     */
    private var vmTags: MutableSet<String> = mutableSetOf()

    @SuppressLint("ResourceType")
    fun <T : ViewDataBinding> bindAppbar(
        @LayoutRes value: Int = 0,
        @DrawableRes navIcon: Int = 0,
        @StringRes title: Int = 0,
        @StringRes hint: Int = 0,
        titleStr: String? = null,
        hintStr: String? = null,
        @StringRes menuText: Int = 0,
        @StringRes menuIcon: Int = 0,
        fixStatusBar: Boolean = true
    ): T = DataBindingUtil.inflate<T>(layoutInflater, value, null, false).run {
        // Only the first inflated root is kept, even though each call returns its own new binding.
        appbar = appbar ?: root
        // The app bar is added to the layout's appbar FrameLayout only when it has no parent, so
        // repeat calls don't add it twice. If rootView is not set yet, bindLayout inserts it
        // later.
        if (appbar?.parent == null) rootView?.findViewById<FrameLayout>(R.id.appbar)?.addView(appbar)

        appbar?.let {
            // A nonzero resource wins over the plain string. For example, title=0 with titleStr
            // "Home" shows Home, and title=0 with titleStr null sets null text.
            it.findViewById<TextView>(R.id.title)?.text =
                title.takeIf { res -> res != 0 }?.run(it.resources::getString) ?: titleStr
            it.findViewById<EditText>(R.id.search_text)?.hint =
                hint.takeIf { res -> res != 0 }?.run(it.resources::getString) ?: hintStr
            if (menuText != 0) {
                it.findViewById<TextView>(R.id.menu_text)
                    ?.let { view -> view.text = view.resources.getString(menuText) }
            }
            if (menuIcon != 0) {
                it.findViewById<ImageView>(R.id.menu_icon)
                    ?.setImageResource(menuIcon)
            }

            // The icon and the back-press handler are set together; with navIcon 0 the toolbar is
            // left untouched.
            if (navIcon != 0) {
                val toolbar: Toolbar? = it.findViewById(R.id.toolbar)
                toolbar?.run {
                    setNavigationIcon(navIcon)
                    setNavigationOnClickListener { _ -> requireActivity().onBackPressed() }
                }
            }

            // Gives the status_bar view full width and the system status bar height, using
            // ConstraintLayout params, so content starts below the system bar.
            if (fixStatusBar) {
                it.findViewById<View>(R.id.status_bar)?.run {
                    layoutParams =
                        ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight())
                }
            }
        }
        this
    }

    fun <T : ViewDataBinding> bindLayout(@LayoutRes resId: Int): T = DataBindingUtil.inflate<T>(layoutInflater, resId, null, false).run {
        // rootView is set here, which makes onCreateView skip its annotation pass, so this flag
        // asks it to inject view models separately.
        needHandleVModel = true
        rootView = root
        // Covers the order where bindAppbar ran before any layout existed.
        appbar?.let { rootView?.findViewById<FrameLayout>(R.id.appbar)?.addView(it) }
        this
    }

    fun <T : ViewModel> bindVModel(
        clazz: Class<out ViewModel>, singleton: Boolean = false, identify: String? = null
    ): T = if (singleton) {
        // The tag defaults to the class simple name, so fragments asking for the same class share
        // one instance unless identify differs.
        val tag = if (identify.isNullOrEmpty()) clazz.simpleName else identify!!
        // add returns true only on this fragment's first use of the tag, so repeated calls don't
        // raise the count again.
        val isNewTag = vmTags.add(tag)
        val vmPair = AppEx.vmStack[tag]
        if (vmPair != null) {
            // An existing entry gains one user. If its instance is null, a new one is created and
            // stored in a fresh VMPair.
            if (isNewTag) vmPair.counter++
            if (vmPair.instance != null) vmPair.instance as T
            else ViewModelProvider(ViewModelStore(), defaultViewModelProviderFactory).get(clazz).apply {
                // The fresh VMPair replaces the old entry instead of updating its instance.
                AppEx.vmStack[tag] = AppEx.VMPair(instance = this)
            } as T
        } else ViewModelProvider(ViewModelStore(), defaultViewModelProviderFactory).get(clazz).apply {
            AppEx.vmStack[tag] = AppEx.VMPair(instance = this)
        } as T
    } else ViewModelProvider(this).get(clazz) as T

    fun getBitmap(@DrawableRes drawableRes: Int, @AttrRes attrRes: Int): Bitmap {
        val drawable = getDrawableAttr(drawableRes, attrRes)
        // The intrinsic size is used as the bitmap size, so the drawable must report positive
        // dimensions.
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        // ARGB_8888 keeps transparency for non-opaque drawables, while fully opaque ones use the
        // smaller RGB_565.
        return Bitmap.createBitmap(
            width,
            height,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888
            else Bitmap.Config.RGB_565
        ).apply {
            val canvas = Canvas(this)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
        }
    }

    fun getColorAttr(@AttrRes attrRes: Int): Int =
        TypedValue().run {
            // resolveRefs true follows references, so data holds the color value itself rather
            // than a resource id.
            requireActivity().theme.resolveAttribute(attrRes, this, true)
            data
        }

    fun getColorAttrCSL(@AttrRes attrRes: Int): ColorStateList =
        TypedValue().run {
            requireActivity().theme.resolveAttribute(attrRes, this, true)
            // A single color is used for every state.
            ColorStateList.valueOf(data)
        }

    fun getColorCompat(@ColorRes colorRes: Int): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requireActivity().getColor(colorRes)
        // noinspection deprecation
        else resources.getColor(colorRes)

    fun getDrawable(@DrawableRes drawableRes: Int): Drawable =
        resources.getDrawable(drawableRes)!!.run {
            // The drawable is wrapped so DrawableCompat tinting works on it, and its bounds are
            // set to the intrinsic size so it can be drawn at once.
            DrawableCompat.wrap(this).apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
        }

    fun getDrawableAttr(@DrawableRes drawableRes: Int, @AttrRes attrRes: Int): Drawable =
        getDrawable(drawableRes).apply {
            // The tint comes from a theme attribute, so the icon follows the current theme's
            // color.
            DrawableCompat.setTintList(this, getColorAttrCSL(attrRes))
        }

    fun getDrawableRes(@DrawableRes drawableRes: Int): Drawable =
        resources.getDrawable(drawableRes)!!.run {
            DrawableCompat.wrap(this).apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
        }

    fun getDrawableTint(@DrawableRes drawableRes: Int, color: Int): Drawable =
        resources.getDrawable(drawableRes)!!.run {
            DrawableCompat.wrap(this).apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                // One tint color is applied for every state.
                DrawableCompat.setTintList(this, ColorStateList.valueOf(color))
            }
        }

    fun getStatusBarHeight(): Int {
        // The platform dimen status_bar_height is looked up once and cached in AppEx, so later
        // calls return the cached value.
        AppEx.statusBarHeight?.let { return it }
        resources.getIdentifier("status_bar_height", "dimen", "android").let {
            resources.getDimensionPixelSize(it).let {
                AppEx.statusBarHeight = it
                return it
            }
        }
    }

    fun getViewColor(view: View?): Int? {
        // Returns null when the fragment is not attached or no view is given, because resources
        // need an attached fragment.
        if (!isAdded || view == null) return null

        // The bitmap is screen-sized whatever the view's size. The result is the Palette light
        // muted swatch, or null when Palette finds none.
        with(Bitmap.createBitmap(
            resources.displayMetrics.widthPixels,
            resources.displayMetrics.heightPixels,
            Bitmap.Config.ARGB_8888
        )) {
            view.draw(Canvas(this))
            return Palette.from(this).generate().lightMutedSwatch?.rgb
        }
    }

    fun getHandler(): Handler = handler
    fun getRootView(): View? = rootView

    fun setRootView(rootView: View?) {
        this.rootView = rootView
    }

    fun inflateView(@LayoutRes layoutId: Int): View = inflateView(layoutId, null)

    fun inflateView(@LayoutRes layoutId: Int, root: ViewGroup?): View =
        LayoutInflater.from(requireContext()).inflate(layoutId, root, root != null)

    fun isAlive(): Boolean =
        try {
            // requireActivity throws when the fragment is detached, so any exception counts as not
            // alive.
            isAdded && !isRemoving && !isDetached && !requireActivity().isFinishing && !requireActivity().isDestroyed
        } catch (e: Exception) {
            false
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Annotation binding runs only when no rootView is kept, that is on first creation, unless
        // bindLayout set one.
        rootView ?: let {
            val map: MutableMap<String, Field> = mutableMapOf()
            var clazz: Class<*>? = javaClass
            // The walk goes up to Object so base-class fields are found. The first BindLayout and
            // BindAppbar met, starting from the concrete class, win.
            while (clazz != null) {
                clazz.declaredFields.forEach { field ->
                    if (!map.contains("layout")) field.getAnnotation(BindLayout::class.java)?.let {
                        map["layout"] = field
                    }

                    if (!map.contains("appbar")) field.getAnnotation(BindAppbar::class.java)?.let {
                        map["appbar"] = field
                    }

                    // View models are injected during the walk, before layout inflation.
                    field.getAnnotation(BindVModel::class.java)?.let { vmb ->
                        bindVModel<ViewModel>(field.type as Class<out ViewModel>, vmb.singleton, vmb.identify).apply {
                            field.isAccessible = true
                            field.set(this@FrgEx, this)
                        }
                    }
                }
                clazz = clazz.superclass
            }

            map["layout"]?.run {
                getAnnotation(BindLayout::class.java)?.run {
                    isAccessible = true
                    // The layout is inflated against container without attaching; the fragment
                    // manager attaches the returned root. The binding is then stored in the
                    // annotated field.
                    DataBindingUtil.inflate<ViewDataBinding>(inflater, value, container, false)!!
                        .apply {
                            rootView = root
                            set(this@FrgEx, this)
                        }
                }
            }

            // The app bar comes after the layout so rootView already exists and bindAppbar can
            // insert it straight away.
            map["appbar"]?.run {
                getAnnotation(BindAppbar::class.java)?.run {
                    isAccessible = true
                    bindAppbar<ViewDataBinding>(
                        value,
                        navIcon,
                        title,
                        hint,
                        titleStr,
                        hintStr,
                        menuText,
                        menuIcon,
                        fixStatusBar
                    ).apply {
                        set(this@FrgEx, this)
                    }
                }
            }
        }

        // Only for layouts bound through bindLayout, which set rootView before this call and so
        // skipped the pass above.
        if (needHandleVModel) {
            var clazz: Class<*>? = javaClass
            while (clazz != null) {
                clazz.declaredFields.forEach {
                    it.getAnnotation(BindVModel::class.java)?.let { vmb ->
                        bindVModel<ViewModel>(it.type as Class<out ViewModel>, vmb.singleton, vmb.identify).apply {
                            it.isAccessible = true
                            it.set(this@FrgEx, this)
                        }
                    }
                }
                clazz = clazz.superclass
            }
        }

        // This is null when no BindLayout field was found and no rootView was set.
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // rootView is cleared here rather than in onDestroyView, so a kept view is reused when the
        // fragment returns from the back stack.
        rootView = null

        // Each tag this fragment counted loses one user. An entry whose counter drops to zero or
        // below is removed from vmStack.
        vmTags.forEach { tag ->
            AppEx.vmStack[tag]?.let {
                it.counter--
                if (it.counter <= 0) AppEx.vmStack.remove(tag)
            }
        }
    }

    override fun onDestroyView() {
        // Every observer pushed for this view is detached before the view is torn down.
        observers.forEach { (livedata, observer) ->
            (livedata as MutableLiveData<Any?>).removeObserver(observer as Observer<Any?>)
        }
        super.onDestroyView()
    }

    fun pushObserver(liveData: MutableLiveData<*>, observer: Observer<*>) {
        (liveData as MutableLiveData<Any?>).observe(viewLifecycleOwner, observer as Observer<Any?>)
        observers[liveData] = observer
    }
}
