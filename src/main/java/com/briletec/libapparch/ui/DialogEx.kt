/*
 * A dialog-fragment base that keeps an isShowing flag so repeated show and dismiss calls are
 * ignored, and offers unit, theme-colour and drawable helpers for subclasses. show sets the flag
 * after the fragment transaction is posted, and dismiss or onDismiss clears it. onCreateDialog
 * applies canceledOnTouchOutside, so setCanceledOnTouchOutside must be called before the dialog is
 * created. onCreateView returns the root from bindLayout, or uses reflection to inflate
 * @BindLayout fields and fill @BindVModel fields. Singleton view models are shared through
 * AppEx.vmStack by tag with a use counter, and onDestroy releases this dialog's tags.
 */
package com.briletec.libapparch.ui

import android.app.Dialog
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
import android.view.WindowManager

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.briletec.libapparch.AppEx
import com.briletec.libapparch.R
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.BindVModel
import com.tencent.bugly.crashreport.CrashReport

open class DialogEx : AppCompatDialogFragment() {
    /**
     * Marked volatile because dismiss reads it without the lock that the synchronized show methods
     * hold.
     */
    @Volatile
    private var isShowing = false
    val handler = Handler()

    var canceledOnTouchOutside = true

    /**
     * Holds the tags of singleton view models this dialog requested; as a set, each tag is
     * released once in onDestroy.
     */
    private var vmTags = mutableSetOf<String>()

    init {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog)
        // This is only the starting value; onCreateDialog overwrites it with
        // canceledOnTouchOutside.
        isCancelable = false
    }

    /**
     * Dismisses only when a show overload marked the dialog as showing, and allows state loss so
     * it does not throw after onSaveInstanceState.
     */
    override fun dismiss() {
        if (isShowing) {
            super.dismissAllowingStateLoss()
            isShowing = false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also runs after a back press or an outside touch, so a later show is not blocked by a
        // stale flag.
        isShowing = false
    }

    /**
     * Truncates toward zero; for example, 10 dp at density 2.75 gives 27.5, which becomes 27.
     */
    fun dp2px(dpValue: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue.toFloat(),
        resources.displayMetrics
    ).toInt()

    fun dp2pxf(dpValue: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue,
        resources.displayMetrics
    )

    fun fixStatusBar() {
        // Needs the dialog and its window to exist, so call it only after onCreateDialog;
        // otherwise the !! throws.
        val window = dialog!!.window!!

        if (Build.VERSION.SDK_INT >= 16) {
            val uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            val decorView = window.decorView
            decorView.systemUiVisibility = uiFlags
        }
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, the translucent flag set by the API 19 step is cleared again,
            // and a transparent colour is drawn instead.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // 状态栏文字高亮
            val uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            val decorView = window.decorView
            decorView.systemUiVisibility = uiFlags
        }
    }

    fun getColorAttr(@AttrRes attr: Int): Int {
        val tv = TypedValue()
        // Uses the activity theme with references resolved, so it throws if the fragment is not
        // attached.
        requireActivity().theme.resolveAttribute(attr, tv, true)
        return tv.data
    }

    fun getColorAttrCSL(@AttrRes attr: Int): ColorStateList {
        val tv = TypedValue()
        requireActivity().theme.resolveAttribute(attr, tv, true)
        return ColorStateList.valueOf(tv.data)
    }

    fun getColorCompat(@ColorRes colorResource: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requireActivity().getColor(colorResource)
        else
            resources.getColor(colorResource)
    }

    fun getDrawable(@DrawableRes id: Int): Drawable {
        val drawable = resources.getDrawable(id)!!
        val dr = DrawableCompat.wrap(drawable)
        // Bounds are set to the intrinsic size so the wrapped drawable can be drawn or tinted
        // without the caller sizing it.
        dr.setBounds(0, 0, dr.intrinsicWidth, dr.intrinsicHeight)
        return dr
    }

    fun getDrawableAttr(@DrawableRes id: Int, @AttrRes attr: Int): Drawable {
        val dr = getDrawable(id)
        DrawableCompat.setTintList(dr, getColorAttrCSL(attr))
        return dr
    }

    fun getStatusBarHeight(): Int {
        // Looks up the system dimension once and caches it in AppEx for every later caller.
        return AppEx.statusBarHeight
            ?: resources.getDimensionPixelSize(
                resources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
            ).also {
                AppEx.statusBarHeight = it
            }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> initViewModel(
        clazz: Class<out ViewModel>,
        singleton: Boolean = false,
        identify: String? = null
    ): T {
        return if (singleton) {
            // An empty or null identify falls back to the class name; for example, a class named
            // LoginVM gives the tag "LoginVM".
            val tag = identify.takeIf { !it.isNullOrEmpty() } ?: clazz.simpleName
            vmTags.add(tag)

            val vmPair = AppEx.vmStack[tag]
            var vm: Any? = vmPair?.run {
                // When the tag already has an entry, the existing instance is reused and its
                // counter is raised.
                counter++
                instance
            }

            if (vm == null) {
                // A fresh ViewModelStore ties the instance to no lifecycle, so it lives while the
                // vmStack entry exists.
                vm = ViewModelProvider(ViewModelStore(), defaultViewModelProviderFactory).get(clazz)
                AppEx.vmStack[tag] = AppEx.VMPair(instance = vm)
            }
            vm as T
        } else ViewModelProvider(this).get(clazz) as T
    }

    fun isShowing(): Boolean = isShowing

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // Back-key cancelling follows the same setting as touch-outside cancelling.
        isCancelable = canceledOnTouchOutside
        return dialog
    }

    /** The root a subclass bound itself with [bindLayout]; onCreateView returns it. */
    private var rootView: View? = null

    /** Inflates [resId] as this dialog's content and returns its binding. */
    fun <T : ViewDataBinding> bindLayout(@LayoutRes resId: Int): T {
        // Inflated with no parent, so the root's own layout params are not applied; call this
        // before onCreateView runs.
        val binding = DataBindingUtil.inflate<T>(layoutInflater, resId, null, false)
        rootView = binding.root
        return binding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view: View? = rootView
        // Only fields declared on the runtime class are scanned; if several carry @BindLayout, the
        // last one inflated becomes the returned view.
        javaClass.declaredFields.forEach { field ->
            field.getAnnotation(BindLayout::class.java)?.let {
                field.isAccessible = true
                val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    it.value,
                    container,
                    false
                )
                view = dataBinding.root
                field.set(this, dataBinding)
            }

            field.getAnnotation(BindVModel::class.java)?.let {
                @Suppress("UNCHECKED_CAST")
                val vm: ViewModel = initViewModel(field.type as Class<out ViewModel>, it.singleton, it.identify)
                field.isAccessible = true
                field.set(this, vm)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        vmTags.forEach {
            val vmPair = AppEx.vmStack[it]
            if (vmPair != null) {
                // The entry is dropped once its counter reaches zero or less, so the next request
                // creates a new instance.
                vmPair.counter--
                if(vmPair.counter <= 0){
                    AppEx.vmStack.remove(it)
                }
            }
        }
    }

    fun px2dp(pxValue: Float): Float = pxValue / resources.displayMetrics.density

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean = true): DialogEx {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    /**
     * Uses the class name as the fragment tag; if the transaction throws, the exception is
     * reported and the flag stays false.
     */
    @Synchronized
    fun show(fm: FragmentManager) {
        if (isShowing) return
        try {
            super.show(fm, this.javaClass.name)
            isShowing = true
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * SP units scale with the user's font size as well as display density.
     */
    fun sp2px(spValue: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        spValue,
        resources.displayMetrics
    )

    fun sp2pxf(spValue: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        spValue,
        resources.displayMetrics
    )

    @Synchronized
    override fun show(fm: FragmentManager, tag: String?) {
        if (isShowing) return
        try {
            super.show(fm, tag)
            isShowing = true
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }
}
