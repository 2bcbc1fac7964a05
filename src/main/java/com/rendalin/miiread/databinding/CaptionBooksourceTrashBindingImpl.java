/*
 * Binds the caption_booksource_trash layout, which has no variables or expressions: the
 * constructor locates the root, the search field and the image view, and executeBindings only
 * clears the dirty flags. It keeps the same dirty-flag protocol as other bindings, so
 * hasPendingBindings reports the initial pass as pending until that pass runs.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CaptionBooksourceTrashBindingImpl extends CaptionBooksourceTrashBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the slots are root 0, searchView 1 and action1 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rendalin.miiread.R.id.searchView, 1);
        sViewsWithIds.put(com.rendalin.miiread.R.id.action1, 2);
    }
    // views
    @NonNull
    private final com.rendalin.miiread.ui.widget.views.UISoftInputConstraintLayout mboundView0;

    public CaptionBooksourceTrashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CaptionBooksourceTrashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[1]
            );
        // The root is a UISoftInputConstraintLayout; its tag is cleared after mapBindings has used
        // it.
        this.mboundView0 = (com.rendalin.miiread.ui.widget.views.UISoftInputConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables are declared, so nothing is stored for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // With no expressions to apply, a pass just marks the binding clean.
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
