/*
 * Holds the views of the read-menu popup layout. A static table assigns 24 view ids to slots 1–24,
 * mapBindings walks the root's view tree to fill a 25-slot array, and the private constructor
 * casts each slot into the superclass fields, keeping slot 0 as the root LinearLayout. There are
 * no variables and no observed fields, so mDirtyFlags is the only state. invalidateAll sets it and
 * asks for a rebind, hasPendingBindings reads it, and executeBindings clears it, each under this
 * object's lock.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class PopReadMenuBindingImpl extends PopReadMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array. Each index must be
        // unique and below the size 25 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timer_changeOrigin_ll, 1);
        sViewsWithIds.put(R.id.ll_read_aloud_timer, 2);
        sViewsWithIds.put(R.id.fab_read_aloud_timer, 3);
        sViewsWithIds.put(R.id.tv_read_aloud_timer, 4);
        sViewsWithIds.put(R.id.change_origin_ll, 5);
        sViewsWithIds.put(R.id.fab_change_origin, 6);
        sViewsWithIds.put(R.id.ll_floating_button, 7);
        sViewsWithIds.put(R.id.fabReadAloud, 8);
        sViewsWithIds.put(R.id.fabTTSSetting, 9);
        sViewsWithIds.put(R.id.fabAutoPage, 10);
        sViewsWithIds.put(R.id.fabNightTheme, 11);
        sViewsWithIds.put(R.id.bottom_shadow, 12);
        sViewsWithIds.put(R.id.llNavigationBar, 13);
        sViewsWithIds.put(R.id.ll_notify_mode, 14);
        sViewsWithIds.put(R.id.notify_def_check, 15);
        sViewsWithIds.put(R.id.cancel_notify_tip, 16);
        sViewsWithIds.put(R.id.tv_pre, 17);
        sViewsWithIds.put(R.id.hpb_read_progress, 18);
        sViewsWithIds.put(R.id.tv_next, 19);
        sViewsWithIds.put(R.id.ll_catalog, 20);
        sViewsWithIds.put(R.id.ll_refresh, 21);
        sViewsWithIds.put(R.id.ll_replace, 22);
        sViewsWithIds.put(R.id.ll_download, 23);
        sViewsWithIds.put(R.id.ll_setting, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopReadMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one root slot plus the 24 indexed views. An index of 25 or more in sViewsWithIds
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PopReadMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // view is slot 12, the id mapped to bottom_shadow, and the second is slot 16. The 0 means
        // no observed fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root, so later
        // bind calls on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so a new binding reports pending bindings until its first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag this binding has, and it stands for a full invalidation.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released. It schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is no variable to store. Every id, known or not, yields true and leaves the
        // binding unchanged.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing bindings only clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
