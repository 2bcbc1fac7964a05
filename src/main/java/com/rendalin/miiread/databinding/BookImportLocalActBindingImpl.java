/*
 * Concrete binding for book_import_local_act that fills its parent's view fields once and tracks
 * only whether a rebind is pending. Construction runs mapBindings over the root to collect the
 * views into a slot array, casts the slots into the parent constructor, tags the root, and marks
 * the binding dirty. Because executeBindings writes to no view, a rebind does nothing but reset
 * mDirtyFlags.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class BookImportLocalActBindingImpl extends BookImportLocalActBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's value is its index in the mapBindings array. Index 0 is reserved for the root,
        // which becomes llContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.pathlv_ll, 2);
        sViewsWithIds.put(R.id.path_link, 3);
        sViewsWithIds.put(R.id.view_mode, 4);
        sViewsWithIds.put(R.id.choice_mode, 5);
        sViewsWithIds.put(R.id.file_lv, 6);
        sViewsWithIds.put(R.id.bottom_menu, 7);
        sViewsWithIds.put(R.id.selected_count, 8);
        sViewsWithIds.put(R.id.import_selected, 9);
        sViewsWithIds.put(R.id.unselect_all, 10);
        sViewsWithIds.put(R.id.bottom_shadow, 11);
    }

    public BookImportLocalActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots means the root at 0 plus the 11 ids at 1 through 11; for example,
        // R.id.bottom_shadow fills slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BookImportLocalActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // The root's tag is cleared and then replaced by setRootTag with this binding, linking the
        // view back to its binding.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 0x1 makes hasPendingBindings true until executeBindings clears it to
                // 0.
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
