/*
 * Bottom-sheet dialog fragment base that builds its view either from an explicit bindLayout call
 * or by scanning its own fields for BindLayout and BindVModel annotations in onCreateView. View
 * models are either scoped to the fragment or shared process-wide through AppEx.vmStack. Each
 * shared tag is reference-counted: bindVModel records the tag in vmTags, and onDestroy releases
 * it. The isShowing flag is set by show and cleared by dismiss and onDismiss, so a second show
 * call cannot add a duplicate sheet. onStart makes the sheet non-hideable and clears the container
 * background.
 */
package com.briletec.libapparch.ui

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briletec.libapparch.AppEx
import com.briletec.libapparch.R
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.BindVModel
import com.tencent.bugly.crashreport.CrashReport

open class SheetEx : BottomSheetDialogFragment() {

    /**
     * Guards show against re-entry; it stays false if show throws.
     */
    private var isShowing = false

    /**
     * Shared view-model tags taken by this sheet, each released once in onDestroy.
     */
    private var vmTags: MutableSet<String> = mutableSetOf()

    /*** 根view*/
    var rootView: View? = null

    /*** UI线程handler方便执行延时运行*/
    val handler = Handler()

    /**
     * 映射布局并设置为根view
     */
    fun <T : ViewDataBinding> bindLayout(@LayoutRes resId: Int): T {
        // Setting rootView here makes onCreateView return this view and skip the annotation scan,
        // so this must be called before the view is created.
        val binding = DataBindingUtil.inflate<T>(layoutInflater, resId, null, false)
        rootView = binding.root
        return binding
    }

    /**
     * 实例化ViewModel，共享时按标签复用并计数
     *
     * @param clazz     继承ViewModel类名
     * @param singleton 是否共享，即进程中只存在一份
     * @param identify  识别共享标签，共享才起作用，空值采用对应[clazz]的简单类名
     * @return [clazz]对应实例
     */
    fun <T : ViewModel?> bindVModel(
        clazz: Class<out ViewModel>,
        singleton: Boolean = false,
        identify: String? = null
    ): T {
        var vm: T?
        if (singleton) {
            // Tag example: with identify null or "" and clazz MainVm, the tag is "MainVm".
            val tag = if (identify.isNullOrEmpty()) clazz.simpleName else identify
            vmTags.add(tag)
            val pair = AppEx.vmStack[tag]
            if (pair != null) {
                // Each reuse adds one reference that onDestroy must later drop.
                pair.counter++
                vm = pair.instance as T?
                if (vm != null) {
                    return vm
                }
            }
            // The ViewModelStore here is new and not owned by this fragment, so the instance
            // outlives the sheet and lives only as long as vmStack holds it.
            vm = ViewModelProvider(ViewModelStore(), defaultViewModelProviderFactory).get(clazz) as T
            AppEx.vmStack[tag] = AppEx.VMPair(instance = vm)
        } else {
            // Non-shared models are scoped to this fragment and cleared with it.
            vm = ViewModelProvider(this).get(clazz) as T
        }
        return vm as T
    }

    override fun dismiss() {
        isShowing = false
        // Allowing state loss lets dismissal go through even after the host has saved its state.
        super.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShowing = false
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            // Only fields declared on the runtime class itself are scanned, not inherited ones. If
            // several fields carry BindLayout, the last one inflated becomes rootView.
            val fields = this::class.java.declaredFields
            fields.forEach {
                val layoutAnno = it.getAnnotation(BindLayout::class.java)
                if (layoutAnno != null) {
                    it.isAccessible = true
                    val binding =
                        DataBindingUtil.inflate<ViewDataBinding>(
                            inflater,
                            layoutAnno.value,
                            null,
                            false
                        )
                    rootView = binding.root
                    it.set(this, binding)
                }
                val vmAnno = it.getAnnotation(BindVModel::class.java)
                if (vmAnno != null) {
                    // The field's declared type is used as the view model class, so the field must
                    // be typed with a ViewModel subclass.
                    @Suppress("UNCHECKED_CAST")
                    val vm = bindVModel<ViewModel?>(
                        it.type as Class<out ViewModel>,
                        vmAnno.singleton,
                        vmAnno.identify
                    )
                    it.isAccessible = true
                    it.set(this, vm)
                }
            }
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        vmTags.forEach {
            val pair = AppEx.vmStack[it]
            pair?.also { vmPair ->
                vmPair.counter--
                if (vmPair.counter <= 0) {
                    AppEx.vmStack.remove(it)
                }
            }
        }
        vmTags.clear()
        // Clearing rootView lets a recreated sheet inflate its layout and bind its fields again.
        rootView = null
    }

    override fun onStart() {
        super.onStart()
        // Posted so the view is attached to its CoordinatorLayout parent before the behavior is
        // read.
        view?.post {
            // The parent's layout params carry the BottomSheetBehavior; setting isHideable to
            // false stops the user from swiping the sheet away.
            val parent: View? = requireView().parent as View?
            val params =
                parent?.layoutParams as CoordinatorLayout.LayoutParams?
            val behavior: BottomSheetBehavior<*>? =
                params?.behavior as BottomSheetBehavior<*>?
            behavior?.isHideable = false
            // The Material container behind the layout gets a transparent background so the
            // layout's own background and shape show through.
            val drawable = dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)
            drawable?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun setCanceledOnTouchOutside(cancel: Boolean = true) = apply {
        // isCancelable governs both the back press and touches outside the sheet; apply returns
        // this for chaining.
        isCancelable = cancel
    }

    @Synchronized
    fun show(fm: FragmentManager) {
        // Synchronized together with this check, so concurrent callers add the sheet at most once
        // while it is showing.
        if (isShowing) return
        try {
            // The class name serves as the fragment tag. Errors such as showing after state was
            // saved go to CrashReport instead of being thrown.
            show(fm, this::class.java.name)
            isShowing = true
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

}
