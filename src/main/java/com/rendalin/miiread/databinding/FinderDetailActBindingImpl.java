/*
 * Fills the eight view fields of FinderDetailActBinding from an inflated tree and keeps the base
 * class rebind cycle running, with no variables. mapBindings fills an eight-slot array from the id
 * table, and the private constructor casts each slot and passes it to the superclass. The
 * constructor then schedules a rebind, and executeBindings only clears the dirty flag.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

@SuppressWarnings("unchecked")
public class FinderDetailActBindingImpl extends FinderDetailActBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 follow this table, and the constructor reads bindings[n] with the same
        // indexes. For example, v_pager is slot 2 and is cast to UIViewPager for vPager, and
        // closeV is slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.v_pager, 2);
        sViewsWithIds.put(R.id.tab_strip, 3);
        sViewsWithIds.put(R.id.cato_lv_parent, 4);
        sViewsWithIds.put(R.id.lv_topV, 5);
        sViewsWithIds.put(R.id.cato_lv, 6);
        sViewsWithIds.put(R.id.closeV, 7);
    }

    public FinderDetailActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FinderDetailActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so bindings[0], the root
        // ConstraintLayout, becomes llContent, the fifth view parameter. No local fields are
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.PagerTabStrip) bindings[3]
            , (com.rendalin.miiread.ui.widget.views.UIViewPager) bindings[2]
            );
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for binding everything, and it keeps hasPendingBindings true
                // until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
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
        // Returns true for any id without storing anything, since this class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing the flags is the whole binding pass; there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
