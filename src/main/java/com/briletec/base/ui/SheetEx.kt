/*
 * Base bottom sheet dialog fragment that builds its view and fills annotated fields by reflection,
 * and hands out view models either scoped to itself or shared app-wide. onCreateView walks the
 * subclass's fields: a BindLayout field gets a data binding whose root becomes the sheet's view,
 * and a BindVModel field gets a view model from initViewModel. Shared view models live in
 * AppEx.vmStack under a key with a use counter. Keys this sheet used are kept in vmTags and
 * counted down in onDestroy. The isShowing flag keeps show from adding the sheet twice until it is
 * dismissed.
 */
package com.briletec.base.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briletec.base.AppEx
import com.briletec.base.ui.bind.BindLayout
import com.briletec.base.ui.bind.BindVModel

open class SheetEx : BottomSheetDialogFragment() {
    /**
     * Set by show and cleared by dismiss and onDismiss, so repeated show calls while the sheet is
     * open do nothing.
     */
    private var isShowing = false

    val handler = Handler()

    /**
     * Keys this sheet registered in AppEx.vmStack, walked in onDestroy to release them.
     */
    private var vmTags = mutableSetOf<String>()

    /**
     * Example: at density 2.0, 100 px gives 50 dp.
     */
    fun px2dp(px: Float): Float {
        return px / resources.displayMetrics.density
    }

    init {
        // Sheets start non-cancelable unless setCanceledOnTouchOutside enables it.
        isCancelable = false
    }

    fun setCanceledOnTouchOutside(
        cancel: Boolean = true
    ): SheetEx {
        // isCancelable governs the back press as well as outside touches; returns this for
        // chaining.
        isCancelable = cancel
        return this
    }

    fun getColorCompat(@ColorRes colorRes: Int): Int {
        // The theme-aware getColor exists from API 23 (M); older devices use the theme-less
        // overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            resources.getColor(colorRes, requireContext().theme)
        else
            resources.getColor(colorRes)
    }

    fun <T : ViewModel> initViewModel(clazz: Class<out ViewModel>, singleton: Boolean = false, identify: String? = null): T = if (singleton) {
        // Example: for class FooVM with no identify the key is "FooVM"; with identify "a" it is
        // "a", so sheets passing the same key share one instance.
        val key = if (identify.isNullOrEmpty()) clazz.simpleName else identify
        vmTags.add(key)
        // An existing entry has its counter raised and its instance reused.
        var vm = AppEx.vmStack[key]?.apply { counter++ }?.instance
        if (vm == null) {
            // The store is new and not owned by this fragment, so the instance outlives the sheet
            // while vmStack holds it.
            vm = ViewModelProvider(ViewModelStore(), defaultViewModelProviderFactory).get(clazz)
            AppEx.vmStack[key] = AppEx.VMPair(instance = vm)
        }
        vm as T
    } else {
        ViewModelProvider(this).get(clazz) as T
    }

    override fun onStart() {
        super.onStart()
        // post defers the lookup until the view is attached to its parent; any null step skips the
        // Oooo0oo(false) call.
        view?.post {
            // The sheet's behavior hangs on the layout params of the view's parent
            val bottomSheet = requireView().parent as View?
            val params = bottomSheet?.layoutParams as CoordinatorLayout.LayoutParams?
            (params?.behavior as BottomSheetBehavior<*>?)?.Oooo0oo(false)
        }
    }

    @Synchronized
    fun show(fm: FragmentManager) {
        if (isShowing) return
        isShowing = true

        // The class name serves as the fragment tag.
        show(fm, this.javaClass.name)
    }

    override fun dismiss() {
        isShowing = false
        // Allowing state loss lets dismiss run even after state has been saved.
        super.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShowing = false
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        vmTags.forEach {
            AppEx.vmStack[it]?.apply {
                // The entry is dropped once its counter reaches zero.
                if (--counter <= 0) AppEx.vmStack.remove(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var inflatedView: View? = null
        // declaredFields only lists the concrete class's own fields, not those inherited from
        // superclasses.
        javaClass.declaredFields.forEach { field ->
            field.getAnnotation(BindLayout::class.java)?.let { bindLayout ->
                field.isAccessible = true
                // Inflated without attaching; the dialog places the returned root itself.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, bindLayout.value, null, false)
                inflatedView = binding.root
                field.set(this, binding)
            }
            field.getAnnotation(BindVModel::class.java)?.let { bindVModel ->
                val vm = initViewModel<ViewModel>(field.type as Class<out ViewModel>, bindVModel.singleton, bindVModel.identify)
                field.isAccessible = true
                field.set(this, vm)
            }
        }

        // Null if no field carries BindLayout; if several do, the root of the last one processed
        // is returned.
        return inflatedView
    }
}
