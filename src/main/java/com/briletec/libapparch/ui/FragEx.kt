/*
 * Provides a base Fragment that builds its view from data-binding layouts, attaches an optional
 * appbar, hands out ViewModels and offers small resource, drawing and unit helpers. onCreateView
 * walks the declared fields of the runtime class and every superclass. The first @BindLayout field
 * and the first @BindAppbar field get inflated bindings, and each @BindVModel field gets a
 * ViewModel from bindVModel. Singleton ViewModels live in the shared AppEx.vmStack under a tag,
 * with a counter. bindVModel raises that counter once per fragment instance, and onDestroy lowers
 * it. LiveData observers added through pushObserver are removed in onDestroyView.
 */
package com.briletec.libapparch.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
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

open class FragEx : Fragment() {

    /**
     * Created when the fragment is constructed, so it is tied to the looper of that thread.
     */
    protected val handler = Handler()

    /**
     * Kept across onDestroyView, so a fragment coming back from the back stack returns the same
     * view; it is cleared only in onDestroy.
     */
    protected var rootView: View? = null
    /**
     * Holds the first appbar root that bindAppbar inflated, so bindLayout can attach it when
     * bindAppbar ran first.
     */
    private var appbar: View? = null
    /**
     * Set only by a direct call to bindLayout; the annotation path inflates without it, so the
     * second ViewModel pass in onCreateView runs only after a manual bindLayout.
     */
    private var needHandleVModel = false

    /**
     * Tags of singleton ViewModels this instance has bound; onDestroy releases each one once.
     */
    private var vmTags: MutableSet<String> = mutableSetOf()

    /**
     * Keyed by LiveData, so a second pushObserver on the same LiveData replaces the stored
     * observer.
     */
    private val observers: MutableMap<MutableLiveData<*>, Observer<*>> = mutableMapOf()

    /**
     * Inflates with no parent, so the caller must return or attach the root; setting rootView here
     * makes onCreateView skip the annotation inflation.
     */
    protected fun <T : ViewDataBinding> bindLayout(@LayoutRes resId: Int): T {
        needHandleVModel = true

        // set layout
        val binding = DataBindingUtil.inflate<T>(layoutInflater, resId, null, false)
        rootView = binding.root

        // set appbar
        appbar?.let {
            // Lets bindAppbar run before bindLayout: an appbar made earlier is placed into the
            // layout's R.id.appbar frame once that frame exists.
            rootView?.findViewById<FrameLayout>(R.id.appbar)
                    ?.addView(it)
        }

        return binding
    }

    /**
     * Each resource argument counts as absent when it is 0. Title and hint fall back to the string
     * arguments, and the navigation icon, menu entries and status-bar fix are skipped. Views the
     * layout lacks are skipped silently.
     */
    @SuppressLint("ResourceType")
    protected fun <T : ViewDataBinding> bindAppbar(@LayoutRes value: Int = 0,
                                                   @DrawableRes navIcon: Int = 0,
                                                   @StringRes title: Int = 0,
                                                   @StringRes hint: Int = 0,
                                                   titleStr: String? = null,
                                                   hintStr: String? = null,
                                                   @StringRes menuText: Int = 0,
                                                   @StringRes menuIcon: Int = 0,
                                                   fixStatusBar: Boolean = true): T {
        // set appbar
        val binding = DataBindingUtil.inflate<T>(layoutInflater, value, null, false)
        // Only the first inflated root is stored; later calls configure that stored view.
        appbar = appbar ?: binding.root
        // Adds the view only when it has no parent, so a second call does not add it twice; with
        // rootView still null nothing is added here.
        if (appbar?.parent == null) {
            rootView?.findViewById<FrameLayout>(R.id.appbar)?.addView(appbar)
        }

        appbar?.apply {
            // set title
            findViewById<TextView>(R.id.title)
                    ?.let {
                        // With title 0 and titleStr null, the text is set to null, which clears
                        // it.
                        it.text = if (title == 0) {
                            titleStr
                        } else {
                            resources.getString(title)
                        }
                    }

            // set hint
            findViewById<EditText>(R.id.search_text)
                    ?.let {
                        it.hint = if (hint == 0) {
                            hintStr
                        } else {
                            resources.getString(hint)
                        }
                    }

            // set menu text
            if (menuText != 0) {
                findViewById<TextView>(R.id.menu_text)
                        ?.let {
                            it.text = it.resources.getString(menuText)
                        }
            }

            // set menu icon
            if (menuIcon != 0) {
                findViewById<ImageView>(R.id.menu_icon)
                        ?.let {
                            it.setImageResource(menuIcon)
                        }
            }

            // set toolbar navigation icon
            if (navIcon != 0) {
                findViewById<Toolbar>(R.id.toolbar)
                        ?.let {
                            it.setNavigationIcon(navIcon)
                            // Navigation goes through the activity's back handling rather than
                            // popping a fragment directly.
                            it.setNavigationOnClickListener { requireActivity().onBackPressed() }
                        }
            }

            // fix status bar height
            if (fixStatusBar) {
                findViewById<View>(R.id.status_bar)
                        ?.let {
                            // Gives the status_bar spacer full width and the measured status bar
                            // height; the spacer must sit in a ConstraintLayout for these params
                            // to apply.
                            it.layoutParams = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    statusBarHeight)
                        }
            }
        }

        return binding
    }

    /**
     * Truncates rather than rounds: at density 1.5, 3dp gives 4.5 and returns 4.
     */
    protected fun dp2px(dp: Int): Int {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(), resources.displayMetrics
        ).toInt()
    }

    protected fun dp2pxf(dp: Float): Float {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp, resources.displayMetrics
        )
    }

    /**
     * Gives the same result as sp2pxf; both scale by the user's font size setting as well as
     * density.
     */
    protected fun sp2px(sp: Float): Float {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp, resources.displayMetrics
        )
    }

    protected fun sp2pxf(sp: Float): Float {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp, resources.displayMetrics
        )
    }

    protected fun getColorCompat(@ColorRes colorRes: Int): Int {
        // API 23 added Context.getColor, which resolves against the theme; older releases use the
        // Resources overload.
        return if (Build.VERSION.SDK_INT >= 23) {
            requireActivity().getColor(colorRes)
        } else {
            resources.getColor(colorRes)
        }
    }

    /**
     * Resolves references, so an attribute pointing at a color resource yields its ARGB value; for
     * an unresolved attribute data keeps its default of 0.
     */
    protected fun getColorAttr(@AttrRes attrRes: Int): Int {
        val typedValue = TypedValue()
        requireActivity().theme.resolveAttribute(attrRes, typedValue, true)

        return typedValue.data
    }

    protected fun getColorAttrCSL(@AttrRes attrRes: Int): ColorStateList {
        val typedValue = TypedValue()
        requireActivity().theme.resolveAttribute(attrRes, typedValue, true)

        return ColorStateList.valueOf(typedValue.data)
    }

    /**
     * Wrapped for DrawableCompat tinting and given its intrinsic size as bounds so it can be drawn
     * or set as a compound drawable at once; getDrawableRes below does the same.
     */
    protected fun getDrawable(@DrawableRes drawableRes: Int): Drawable {
        return DrawableCompat.wrap(resources.getDrawable(drawableRes)).apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    protected fun getDrawableRes(@DrawableRes drawableRes: Int): Drawable {
        return DrawableCompat.wrap(resources.getDrawable(drawableRes)).apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    /**
     * Tints the wrapped drawable with the color resolved from a theme attribute.
     */
    protected fun getDrawableAttr(@DrawableRes drawableRes: Int, @AttrRes attrRes: Int): Drawable {
        return getDrawable(drawableRes).apply {
            DrawableCompat.setTintList(this, getColorAttrCSL(attrRes))
        }
    }

    protected fun getDrawableTint(@DrawableRes drawableRes: Int, color: Int): Drawable {
        return DrawableCompat.wrap(resources.getDrawable(drawableRes)).apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            DrawableCompat.setTintList(this, ColorStateList.valueOf(color))
        }
    }

    protected fun getBitmap(@DrawableRes drawableRes: Int, @AttrRes attrRes: Int): Bitmap {
        val drawable = getDrawableAttr(drawableRes, attrRes)
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // An opacity of -1 is PixelFormat.OPAQUE, so opaque drawables use RGB_565 with no alpha
        // and all others use ARGB_8888. A drawable with no intrinsic size reports -1, and
        // createBitmap then throws.
        val bitmap = Bitmap.createBitmap(width, height,
                if (drawable.opacity != -1) Bitmap.Config.ARGB_8888
                else Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)

        return bitmap
    }

    protected fun getViewColor(view: View?): Int? {
        if (!isAdded) {
            return null
        }

        if (view == null) {
            return null
        }

        // Draws into a bitmap the size of the screen, not the view, so space the view leaves
        // uncovered stays transparent in the sample.
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // draw view
        view.draw(canvas)

        // Null when Palette finds no light muted swatch.
        return Palette.from(bitmap)
                .generate()
                .lightMutedSwatch?.rgb
    }

    protected val statusBarHeight: Int
        get() {
            // Uses the process-wide cache in AppEx, so the lookup runs only once for all
            // fragments.
            var height = AppEx.statusBarHeight
            if (height == null) {
                // Reads the platform's own dimension; if the id is 0, getDimensionPixelSize throws
                // Resources.NotFoundException.
                val id = resources.getIdentifier("status_bar_height", "dimen", "android")
                height = resources.getDimensionPixelSize(id)
                AppEx.statusBarHeight = height
            }

            return height
        }

    fun inflateView(@LayoutRes layoutId: Int): View {
        return inflateView(layoutId, null)
    }

    /**
     * Attaches only when a root is given; LayoutInflater then returns the root itself, not the
     * inflated child.
     */
    fun inflateView(@LayoutRes layoutId: Int, root: ViewGroup?): View {
        return LayoutInflater.from(requireContext())
                .inflate(layoutId, root, root != null)
    }

    protected fun isAlive(): Boolean {
        return try {
            // requireActivity throws once the fragment is detached; the catch turns that into
            // false.
            isAdded && !isRemoving && !isDetached && requireActivity().let {
                !it.isFinishing && !it.isDestroyed
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Non-singleton models are scoped to this fragment. Singleton models are shared through
     * AppEx.vmStack under a tag, and two fragments asking for the same tag get the same instance.
     * The caller chooses T, and the cast is unchecked.
     */
    protected fun <T : ViewModel> bindVModel(clazz: Class<out ViewModel>, singleton: Boolean = false,
                                             identify: String? = null): T {
        if (singleton) {
            // The default tag is the class's simple name, so two singleton classes with the same
            // simple name share one entry unless identify differs.
            val tag = if (identify.isNullOrEmpty()) clazz.simpleName else identify
            // True only on this instance's first bind of the tag, so a rebind while the view is
            // recreated does not raise the counter again.
            val firstBind = vmTags.add(tag)

            // get from stack or generate one
            val pair = AppEx.vmStack[tag]
            // Reusing a stored instance bumps its counter once per fragment instance, and onDestroy
            // decrements it again. The entry is dropped once the counter reaches zero or below.
            var vmIns = pair?.apply { if (firstBind) ++counter }?.instance
            if (vmIns == null) {
                // generate and save
                vmIns = ViewModelProvider(ViewModelStore(), defaultViewModelProviderFactory).get(clazz)
                AppEx.vmStack[tag] = AppEx.VMPair(instance = vmIns)
            }

            @Suppress("UNCHECKED_CAST")
            return vmIns as T
        } else {
            @Suppress("UNCHECKED_CAST")
            return ViewModelProvider(this).get(clazz) as T
        }
    }

    /**
     * Must be called while the view exists, because viewLifecycleOwner throws otherwise.
     */
    protected fun pushObserver(liveData: MutableLiveData<*>, observer: Observer<*>) {
        @Suppress("UNCHECKED_CAST")
        liveData.observe(viewLifecycleOwner, observer as Observer<Any>)

        observers[liveData] = observer
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Skipped when bindLayout already made the view or a kept view is reused, so annotations
        // are processed at most once per view.
        if (rootView == null) {
            val annotations = mutableMapOf<String, Field>()
            var clazz: Class<*>? = javaClass
            do {
                // handle annotation
                clazz?.declaredFields?.forEach { field ->
                    if (annotations["layout"] == null && field.getAnnotation(BindLayout::class.java) != null) {
                        annotations["layout"] = field
                    }

                    if (annotations["appbar"] == null && field.getAnnotation(BindAppbar::class.java) != null) {
                        annotations["appbar"] = field
                    }

                    // Every @BindVModel field at any level gets a model; the field's declared type
                    // must be a ViewModel class.
                    field.getAnnotation(BindVModel::class.java)
                            ?.let {
                                @Suppress("UNCHECKED_CAST")
                                val vModel = bindVModel<ViewModel>(field.type as Class<out ViewModel>,
                                        it.singleton, it.identify)
                                field.isAccessible = true
                                field.set(this, vModel)
                            }
                }
            } while (clazz?.superclass?.also { clazz = it } != null)

            // handle layout annotation
            annotations["layout"]
                    ?.let {
                        it.getAnnotation(BindLayout::class.java)
                                ?.let { anno ->
                                    it.isAccessible = true
                                    // Inflated against the container for layout params but not
                                    // attached; the fragment manager adds the view.
                                    val binding = DataBindingUtil.inflate<ViewDataBinding>(
                                            inflater, anno.value, container, false)
                                    rootView = binding.root

                                    it.set(this, binding)
                                }
                    }

            // handle appbar annotation
            annotations["appbar"]
                    ?.let {
                        it.getAnnotation(BindAppbar::class.java)
                                ?.let { anno ->
                                    it.isAccessible = true
                                    // Runs after the layout, so bindAppbar finds rootView and
                                    // places the appbar into its R.id.appbar frame.
                                    val binding = bindAppbar<ViewDataBinding>(anno.value,
                                            anno.navIcon, anno.title, anno.hint, anno.titleStr,
                                            anno.hintStr, anno.menuText, anno.menuIcon,
                                            anno.fixStatusBar)

                                    it.set(this, binding)
                                }
                    }
        }

        // handle binding viewModel
        if (needHandleVModel) {
            // Runs only after a manual bindLayout, whose early rootView made the first pass skip
            // these fields, and runs again on each view recreation.
            var clazz: Class<*>? = javaClass
            do {
                clazz?.declaredFields?.forEach { field ->
                    field.getAnnotation(BindVModel::class.java)
                            ?.let {
                                @Suppress("UNCHECKED_CAST")
                                val vModel = bindVModel<ViewModel>(field.type as Class<out ViewModel>,
                                        it.singleton, it.identify)
                                field.isAccessible = true
                                field.set(this, vModel)
                            }
                }
            } while (clazz?.superclass?.also { clazz = it } != null)
        }

        // Null when neither bindLayout nor @BindLayout supplied a view, which leaves the fragment
        // without UI.
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        // The view is dropped here, not in onDestroyView, so it lasts while the fragment sits on
        // the back stack.
        rootView = null

        vmTags.forEach { tag ->
            val pair = AppEx.vmStack[tag] ?: return@forEach
            // The entry is dropped when the counter falls to zero or below, so the last fragment
            // holding the tag frees the instance.
            if (--pair.counter <= 0) {
                AppEx.vmStack.remove(tag)
            }
        }
    }

    override fun onDestroyView() {
        // Removal is explicit even though the observers use viewLifecycleOwner; entries stay in
        // the map, and the next pushObserver on the same LiveData overwrites them.
        observers.forEach { (liveData, observer) ->
            @Suppress("UNCHECKED_CAST")
            liveData.removeObserver(observer as Observer<Any>)
        }

        super.onDestroyView()
    }
}
