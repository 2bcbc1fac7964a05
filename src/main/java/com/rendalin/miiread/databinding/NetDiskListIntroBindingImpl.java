/*
 * Makes the three logo images of the intro layout clickable through one shared ViewEvent handler.
 * The root and the logos sit in slots 0 to 3 and are found through binding tags. The introduction
 * text sits in slot 4, is found by id and receives no binding. setViewEvent and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings, which the list screen binding also
 * runs through executeBindingsOn, reads those bits and sets or clears the three click listeners.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class NetDiskListIntroBindingImpl extends NetDiskListIntroBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no nested includes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the text view is found by id, at slot 4. 4 is the highest index, which is why
        // mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.introduce, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.rendalin.miiread.databinding.NetDiskListIntroBindingImpl.OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    public NetDiskListIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NetDiskListIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: bddiskLogo is slot 1,
        // boxLogo slot 3, introduce slot 4 and nutstoreLogo slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.bddiskLogo.setTag(null);
        this.boxLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nutstoreLogo.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit, so the first pass installs the logo listeners, or clears them
        // if no handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is nonzero, so the next pass rewires all three logos.
                mDirtyFlags = 0x2L;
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
        if (12 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        // null is accepted; the next pass then removes the three listeners.
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0, so nothing is observed and no field change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock so bits set during the pass are kept for the next one.
            mDirtyFlags = 0;
        }
        // field variables
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        OnClickListenerImpl viewEventOnClickListener = null;
        // For example, invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so the listeners are set;
        // after the parent passes a handler the flags hold 0x1 and the same block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewEvent != null) {
                // reuse the cached listener wrapper
                if (mViewEventOnClickAndroidViewViewOnClickListener == null) {
                    mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // One wrapper serves all three logos; only its target handler is replaced.
                viewEventOnClickListener = mViewEventOnClickAndroidViewViewOnClickListener.setValue(viewEvent);
            }
            this.bddiskLogo.setOnClickListener(viewEventOnClickListener);
            this.boxLogo.setOnClickListener(viewEventOnClickListener);
            this.nutstoreLogo.setOnClickListener(viewEventOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // null in gives null out, so a null handler installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped logo view; this wrapper is installed only after a non-null
            // handler was set.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
