/*
 * Keeps the read-style panel's cover and style list in step with a page color and a ViewEvent. The
 * setters set bit 0x1 or 0x2 and request a rebind. executeBindings swaps the bits out under the
 * lock, then gives the click handler to cover and uses the color as the style list's background.
 * The constructor's invalidateAll sets only 0x4, which both masks contain, so the first pass sets
 * both.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ReaderConfReadStyleFragBindingImpl extends ReaderConfReadStyleFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits are set at construction, so a pending bind is reported until the first pass clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public ReaderConfReadStyleFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root cover and 1 is the style list, both found by binding tags since
        // no id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ReaderConfReadStyleFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[1]
            );
        this.cover.setTag(null);
        this.styleList.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the views pick up any variables set before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (4 == variableId) {
            setMenuPageColor((java.lang.Integer) variable);
        }
        else if (12 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuPageColor(@Nullable java.lang.Integer MenuPageColor) {
        this.mMenuPageColor = MenuPageColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local observable fields were registered, so no field change ever needs handling.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps bits set by a concurrent setter for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer menuPageColor = mMenuPageColor;
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;

        if ((dirtyFlags & 0x6L) != 0) {
            // cover takes the ViewEvent itself as its click listener, so a null value removes the
            // listener.
            this.cover.setOnClickListener(viewEvent);
        }
        // For example, setMenuPageColor alone gives dirtyFlags 0x1: 0x1 & 0x6 is 0 and 0x1 & 0x5
        // is 1, so only the background is redone. A null color unboxes to 0.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.styleList, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
        }
    }
    /* flag mapping
        flag 0 (0x1L): menuPageColor
        flag 1 (0x2L): viewEvent
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
