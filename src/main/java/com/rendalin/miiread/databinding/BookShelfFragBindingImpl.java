/*
 * Concrete binding for book_shelf_frag that also owns the binding of an included view_empty layout
 * and passes invalidation, pending checks, lifecycle owner and execution on to it. mapBindings
 * fills six slots, and the include's binding lands in slot 2, inside the ConstraintLayout in slot
 * 1. The child is handled as local field 0, and a change reported for it sets dirty bit 0x1 here.
 * executeBindings clears this object's flags and then executes the child, so one pass on the
 * parent also updates the included layout.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BookShelfFragBindingImpl extends BookShelfFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The include sits inside the view in slot 1, is keyed by the string
        // "view_empty", and its binding goes to slot 2 with layout R.layout.view_empty.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"view_empty"},
            new int[] {2},
            new int[] {com.rendalin.miiread.R.layout.view_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 are the id-mapped views, and the constructor reads these exact indices.
        sViewsWithIds.put(com.rendalin.miiread.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.rendalin.miiread.R.id.forbid_tips, 4);
        sViewsWithIds.put(com.rendalin.miiread.R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public BookShelfFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BookShelfFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the empty binding.
        super(bindingComponent, root, 1
            , (com.rendalin.miiread.databinding.ViewEmptyBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Marks the child as contained in this binding, so the child's rebind requests are routed
        // through this binding rather than scheduled on their own.
        setContainedBinding(this.empty);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also reaches the included layout.
        empty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this object's own flags are
        // clear.
        if (empty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so lifecycle-aware observation inside the included layout
        // follows this binding's owner.
        empty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the empty binding, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((com.rendalin.miiread.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(com.rendalin.miiread.databinding.ViewEmptyBinding Empty, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the all-properties id. It sets bit 0x1 and returns true so that a
            // rebind is requested; any other property id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child runs after this object's flags are cleared, so every parent pass also runs the
        // included layout.
        executeBindingsOn(empty);
    }
    /**
     * Bit 0x1 is set by child changes and bit 0x2 by invalidateAll. Neither bit drives any setter
     * here; any nonzero value only counts as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): null
    flag mapping end*/
}
