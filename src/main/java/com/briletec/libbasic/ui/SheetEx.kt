/*
 * Bottom-sheet dialog base class that starts out non-cancelable, builds its content by reflection
 * over annotated fields, and supplies theme-resolved colors and tinted drawables. onCreateView
 * inflates the @BindLayout field's binding as the sheet's root view and fills @BindVModel fields
 * through initViewModel. initViewModel returns either a fragment-scoped ViewModel or a
 * reference-counted shared one kept in AppEx.vmStack. Shared keys are recorded in vmTags so that
 * onDestroy can release them. The isShowing flag, set by show and cleared on dismissal, makes
 * repeated show calls do nothing while the sheet is up.
 */
package com.briletec.libbasic.ui

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briletec.libbasic.AppEx
import com.briletec.libbasic.R
import com.briletec.libbasic.ui.bind.BindLayout
import com.briletec.libbasic.ui.bind.BindVModel
import com.tencent.bugly.crashreport.CrashReport

open class SheetEx : BottomSheetDialogFragment() {

    init {
        // Back press and outside touches cannot cancel the sheet until setCanceledOnTouchOutside
        // enables it.
        setCancelable(false)
    }

    val handler = Handler()
    /**
     * Keys of the shared ViewModels this fragment took; onDestroy releases each one.
     */
    private var vmTags = mutableSetOf<String>()
    private var isShowing: Boolean = false

    override fun dismiss() {
        isShowing = false
        // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws once
        // the host state has been saved.
        super.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also clears the flag for dismissals that do not pass through dismiss().
        isShowing = false
    }

    fun getColorAttr(@AttrRes resid: Int): Int {
        val tv = TypedValue()
        // With resolveRefs set to true, references are followed, so tv.data holds the final color
        // value.
        requireActivity().theme.resolveAttribute(resid, tv, true)
        return tv.data
    }

    fun getColorAttrCSL(@AttrRes resid: Int): ColorStateList {
        val tv = TypedValue()
        requireActivity().theme.resolveAttribute(resid, tv, true)
        return ColorStateList.valueOf(tv.data)
    }

    fun getColorCompat(@ColorRes colorRes: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The theme-aware overload exists only from API 23; older devices use the theme-less
            // call.
            resources.getColor(colorRes, requireContext().theme)
        } else {
            @Suppress("DEPRECATION")
            resources.getColor(colorRes)
        }
    }

    fun getDrawable(@DrawableRes resid: Int): Drawable {
        var r = resources.getDrawable(resid)
        // The drawable is wrapped so tinting also works on older APIs, and its bounds are set to
        // its intrinsic size so it can be drawn without further measuring.
        r = DrawableCompat.wrap(r)
        r.setBounds(0, 0, r.intrinsicWidth, r.intrinsicHeight)
        return r
    }

    fun getDrawableAttr(@DrawableRes drawableRes: Int, @AttrRes attr: Int): Drawable {
        val d = getDrawable(drawableRes)
        DrawableCompat.setTintList(d, getColorAttrCSL(attr))
        return d
    }

    fun getDrawableRes(@DrawableRes resid: Int): Drawable {
        @Suppress("DEPRECATION")
        var r = resources.getDrawable(resid)
        r = DrawableCompat.wrap(r)
        r.setBounds(0, 0, r.intrinsicWidth, r.intrinsicHeight)
        return r
    }

    fun getDrawableTint(@DrawableRes resid: Int, color: Int): Drawable {
        @Suppress("DEPRECATION")
        var r = resources.getDrawable(resid)
        r = DrawableCompat.wrap(r)
        // Unlike getDrawableRes, this does not set bounds.
        DrawableCompat.setTintList(r, ColorStateList.valueOf(color))
        return r
    }

    fun <T : ViewModel> initViewModel(clazz: Class<out ViewModel>, singleton: Boolean = false, identify: String? = null): T {
        var key = identify
        var vm: T?
        if (singleton) {
            // The default key is the class's simple name, so every singleton request for one class
            // without an identify value shares a single instance.
            if (key.isNullOrEmpty()) key = clazz.simpleName
            vmTags.add(key!!)
            // An existing entry is reused, and each later taker raises its counter by one.
            vm = AppEx.vmStack[key]?.let {
                it.counter++
                it.counter
                @Suppress("UNCHECKED_CAST")
                it.instance as T?
            }
            if (vm == null) {
                @Suppress("UNCHECKED_CAST")
                vm = defaultViewModelProviderFactory.create(clazz) as T?
                AppEx.vmStack[key] = AppEx.VMPair(instance = vm!!)
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            vm = ViewModelProvider(this).get(clazz) as T?
        }
        return vm!!
    }

    // Inflates @BindLayout fields and injects @BindVModel fields by reflection
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var contentView: View? = null
        // declaredFields covers only this class's own fields, not inherited ones. If no field
        // carries @BindLayout, null is returned and the sheet has no content view.
        javaClass.declaredFields.forEach {
            val bl: BindLayout? = it.getAnnotation(BindLayout::class.java)
            if (bl != null) {
                it.isAccessible = true
                // The binding is inflated without a parent; the dialog attaches its root view
                // later.
                val binder = DataBindingUtil.inflate<ViewDataBinding>(inflater, bl.value, null, false)
                contentView = binder.root
                it.set(this, binder)
            }
            val bvm: BindVModel? = it.getAnnotation(BindVModel::class.java)
            if (bvm != null) {
                @Suppress("UNCHECKED_CAST")
                val clazz = it.type as Class<out ViewModel>
                val vmInstance = initViewModel<ViewModel>(clazz, bvm.singleton, bvm.identify)
                it.isAccessible = true
                it.set(this, vmInstance)
            }
        }
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        vmTags.forEach {
            val vm = AppEx.vmStack[it]
            if (vm != null) {
                vm.counter--
                if (vm.counter <= 0) {
                    AppEx.vmStack.remove(it)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        view?.apply {
            // Posting waits until the view sits inside the bottom-sheet container. Setting
            // isHideable to false stops a swipe down from hiding the sheet.
            post {
                val parent = requireView().parent as View?
                val params = parent?.layoutParams as CoordinatorLayout.LayoutParams?
                val behavior = params?.behavior as BottomSheetBehavior<*>?
                if (behavior != null) {
                    behavior.isHideable = false
                }
            }
        }
        if (dialog?.window?.findViewById<View>(R.id.design_bottom_sheet) != null) {
            // The container is made transparent so that the layout's own background shows.
            dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun px2dp(px: Float): Float {
        // For example, 30 px at density 3.0 gives 10 dp.
        return px / resources.displayMetrics.density
    }

    fun setCanceledOnTouchOutside(cancelable: Boolean = true): SheetEx {
        // setCancelable covers both back press and outside touches; returning this allows call
        // chaining.
        this.setCancelable(cancelable)
        return this
    }

    /**
     * Synchronized on this instance so that concurrent callers cannot both pass the isShowing
     * check.
     */
    @Synchronized
    fun show(fm: FragmentManager) {
        if (isShowing) return
        try {
            // The class name serves as the fragment tag. If showing throws, the exception is sent
            // to the Bugly crash reporter and isShowing stays false, so a later show call tries
            // again.
            show(fm, javaClass.name)
            isShowing = true
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }
}
