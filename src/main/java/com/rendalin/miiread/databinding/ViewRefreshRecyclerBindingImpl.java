/*
 * Binds the refresh list layout, whose root is a LinearLayout in slot 0. The header LinearLayout,
 * progress bar and recycler view take slots 1 to 3. The private constructor casts each slot and
 * passes them to the base class, then tags the root and schedules a rebind. With no variables,
 * that rebind only clears the dirty flag.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class ViewRefreshRecyclerBindingImpl extends ViewRefreshRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 1 to 3. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // The progress bar is slot 2 and the recycler view slot 3; these numbers are the indices
        // the private constructor casts.
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.rpb, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views

    public ViewRefreshRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewRefreshRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: root bindings[0], ll_header bindings[1],
        // recycler_view bindings[3] as UIRecyclerView, then rpb bindings[2] as RefreshProgressBar.
        // Swapping an index makes the cast throw.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[3]
            , (com.rendalin.miiread.ui.widget.recycler.refresh.RefreshProgressBar) bindings[2]
            );
        // llContent here is the root LinearLayout. Its layout tag is cleared, and setRootTag then
        // lets the view be mapped back to this binding.
        this.llContent.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial dirty value with 0x1 and schedules executeBindings.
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
        boolean variableSet = true;
        // The layout declares no variable, so every id is accepted and dropped.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (count 0), so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the single flag is the whole rebind and makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
