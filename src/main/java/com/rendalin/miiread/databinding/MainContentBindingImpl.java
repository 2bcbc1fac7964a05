/*
 * Builds the concrete main_content binding. A static table gives each view id a slot, and
 * mapBindings fills an 18-slot array from the root view. The private constructor casts each slot
 * into the parent's fields, with the root in slot 0 going to mainView. setVariable and
 * onFieldChange ignore their arguments, so the rebind cycle tracks one dirty bit. invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, all under the object's lock.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class MainContentBindingImpl extends MainContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 17 and slot 0 is the root, which is why 18 is passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.bottom_navi, 2);
        sViewsWithIds.put(R.id.content_ll, 3);
        sViewsWithIds.put(R.id.sticker, 4);
        sViewsWithIds.put(R.id.revolver_menu, 5);
        sViewsWithIds.put(R.id.top_shadow, 6);
        sViewsWithIds.put(R.id.select_menu, 7);
        sViewsWithIds.put(R.id.nshadow, 8);
        sViewsWithIds.put(R.id.ll_select_menu, 9);
        sViewsWithIds.put(R.id.selected_count, 10);
        sViewsWithIds.put(R.id.dle_all, 11);
        sViewsWithIds.put(R.id.grp_all, 12);
        sViewsWithIds.put(R.id.unselect_all, 13);
        sViewsWithIds.put(R.id.ll_grp_all, 14);
        sViewsWithIds.put(R.id.grp_recyclerview, 15);
        sViewsWithIds.put(R.id.cancel_grp_all, 16);
        sViewsWithIds.put(R.id.bottom_shadow, 17);
    }

    public MainContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MainContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor: appbar gets bindings[1] (R.id.appbar), while
        // mainView, the eleventh view argument, gets bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.rendalin.miiread.ui.widget.views.UIViewPager) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (com.rendalin.miiread.ui.widget.views.UIRevolverMenu) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // The root is reached through mainView because it already has a public field; its mapping
        // tag is cleared before the binding is recorded on root.
        this.mainView.setTag(null);
        setRootTag(root);
        // Swaps the all-ones starting flags for 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings clears under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after every
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is reported as set and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered with a field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there is nothing to write into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
