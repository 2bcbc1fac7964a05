/*
 * Concrete binding for book_import_net_disk_act that resolves its views into the parent's fields
 * at construction and then keeps only a pending-rebind flag. mapBindings walks the root and fills
 * a slot array. The private constructor casts those slots in the parent's parameter order, tags
 * the root and calls invalidateAll. executeBindings only zeroes mDirtyFlags, since no view values
 * are bound.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class BookImportNetDiskActBindingImpl extends BookImportNetDiskActBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every id is paired with its slot in the mapBindings array, and slot 0 stays reserved for
        // the root view, llContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.pathlv_ll, 2);
        sViewsWithIds.put(R.id.path_link, 3);
        sViewsWithIds.put(R.id.server, 4);
        sViewsWithIds.put(R.id.file_list, 5);
        sViewsWithIds.put(R.id.bottom_menu, 6);
        sViewsWithIds.put(R.id.selected_count, 7);
        sViewsWithIds.put(R.id.import_selected, 8);
        sViewsWithIds.put(R.id.unselect_all, 9);
        sViewsWithIds.put(R.id.bottom_shadow, 10);
    }

    public BookImportNetDiskActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are the root at 0 plus the 10 ids at 1 through 10; for example, R.id.server
        // maps to slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BookImportNetDiskActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[10]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // The root's tag is cleared and setRootTag then attaches this binding to the root view.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings stays true while this is nonzero, and executeBindings sets it
                // back to 0.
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
