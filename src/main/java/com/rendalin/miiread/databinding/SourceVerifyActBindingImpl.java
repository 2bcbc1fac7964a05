/*
 * Implements the source_verify_act binding by resolving its views into a four-slot array and
 * tracking rebinds with one dirty-flag word. The root ConstraintLayout fills slot 0, and the ids
 * in sViewsWithIds fill slots 1 to 3. The private constructor casts those slots into the parent's
 * fields. The layout has no variables or observed fields, so rebinding only clears the flags.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class SourceVerifyActBindingImpl extends SourceVerifyActBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids fill slots 1 to 3: appbar is 1, tv_content is 2 and loading is 3. Slot 0 is kept
        // for the root.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.loading, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public SourceVerifyActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers the root plus indexes 1 to 3. A new id with index 4 would need the
        // count raised to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SourceVerifyActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in the parent's parameter order (appbar from 1, loading from 3,
        // tvContent from 2), so the index order and the argument order differ.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.rendalin.miiread.ui.widget.views.UILoadingView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's layout marker tag lets setRootTag attach this binding to the root
        // view.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, so assigning 0x1 marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags stay nonzero until executeBindings clears them, and while they do, a
            // rebind counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id and value are reported as set and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock shared with invalidateAll means an invalidate that arrives
        // afterward keeps its flag for the next rebind.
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
