/*
 * Concrete binding for book_group_edit_act: it resolves the layout's views once and afterwards
 * keeps only a dirty flag, because executeBindings pushes no values into any view. The public
 * constructor scans the root with mapBindings into a slot array. The private constructor casts
 * each slot into the parent's fields, tags the root and calls invalidateAll. When a rebind runs,
 * executeBindings simply clears mDirtyFlags.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class BookGroupEditActBindingImpl extends BookGroupEditActBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root view, which becomes llContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.iconv, 3);
        sViewsWithIds.put(R.id.seticon, 4);
        sViewsWithIds.put(R.id.save, 5);
        sViewsWithIds.put(R.id.delete, 6);
        sViewsWithIds.put(R.id.pathlv_ll, 7);
        sViewsWithIds.put(R.id.path_link, 8);
        sViewsWithIds.put(R.id.view_mode, 9);
        sViewsWithIds.put(R.id.view_sys, 10);
        sViewsWithIds.put(R.id.file_lv, 11);
    }

    public BookGroupEditActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are the root at index 0 plus the 11 ids mapped above at indices 1 through
        // 11; for example, R.id.file_lv lands in slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BookGroupEditActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The root's tag is cleared before setRootTag stores this binding on it, so the root view
        // can later be resolved back to this binding.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means hasPendingBindings reports true until executeBindings
                // runs and resets the flag to 0.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
