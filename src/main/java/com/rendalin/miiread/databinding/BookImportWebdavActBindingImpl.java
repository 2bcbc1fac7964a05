/*
 * Concrete binding for the book_import_webdav_act layout: it finds the layout's views and hands
 * them to the superclass, with no variables and no binding expressions. mapBindings fills a
 * twelve-slot array in which slot 0 is the root ConstraintLayout (llContent) and slots 1 to 11
 * come from the id table. The dirty flag only keeps the pending-binding protocol consistent:
 * invalidateAll sets bit 0x1, and executeBindings clears it and does nothing more.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BookImportWebdavActBindingImpl extends BookImportWebdavActBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the array slot the private constructor reads for that id, so changing one
        // here means changing the matching index there too.
        sViewsWithIds.put(com.rendalin.miiread.R.id.appbar, 1);
        sViewsWithIds.put(com.rendalin.miiread.R.id.pathlv_ll, 2);
        sViewsWithIds.put(com.rendalin.miiread.R.id.path_link, 3);
        sViewsWithIds.put(com.rendalin.miiread.R.id.server, 4);
        sViewsWithIds.put(com.rendalin.miiread.R.id.file_lv, 5);
        sViewsWithIds.put(com.rendalin.miiread.R.id.top_shadow, 6);
        sViewsWithIds.put(com.rendalin.miiread.R.id.bottom_menu, 7);
        sViewsWithIds.put(com.rendalin.miiread.R.id.selected_count, 8);
        sViewsWithIds.put(com.rendalin.miiread.R.id.import_selected, 9);
        sViewsWithIds.put(com.rendalin.miiread.R.id.unselect_all, 10);
        sViewsWithIds.put(com.rendalin.miiread.R.id.bottom_shadow, 11);
    }

    public BookImportWebdavActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root in slot 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BookImportWebdavActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. For example, appbar
        // is slot 1 and comes first, bottomMenu is slot 7 and comes second, and llContent is the
        // root in slot 0 and comes sixth. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[11]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Only the root has its tag cleared after mapping.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it is set here and in the field's starting value.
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
        // No variables exist, so every call reports success and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, which counts as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
