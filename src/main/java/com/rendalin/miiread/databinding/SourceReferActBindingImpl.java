/*
 * Implements the source_refer_act binding by resolving its views into an array and tracking
 * rebinds with one dirty-flag word. The public constructor has mapBindings fill a three-slot
 * array, with the root ConstraintLayout in slot 0 and the ids from sViewsWithIds in slots 1 and 2.
 * The private constructor then casts those slots into the parent's fields. The layout has no
 * variables or observed fields, so a rebind does nothing beyond clearing the flags.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class SourceReferActBindingImpl extends SourceReferActBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array: web_view to 1 and appbar to 2. Slot 0 is
        // left for the root.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.appbar, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public SourceReferActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 covers the root at index 0 plus the two indexes in sViewsWithIds. Adding
        // an id with a higher index needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SourceReferActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The array slots are read in the
        // parent's parameter order (appbar from 2, webView from 1), not in index order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings read. setRootTag then
        // attaches this binding to the root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        // This starts the first rebind, which replaces the all-ones start value of the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the word instead of OR-ing into it is enough, because only one flag
                // exists.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is still due. executeBindings is the only method here
            // that resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id and value are accepted and reported as set without
        // being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change notifications never mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll means an invalidate that lands after
            // this clear keeps its flag for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
