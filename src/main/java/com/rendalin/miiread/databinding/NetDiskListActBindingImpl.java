/*
 * Wires the list screen so that the floating button and the nested intro binding share one
 * ViewEvent handler. This binding owns the intro: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it, so callers manage only this object.
 * Changes are recorded as bits in mDirtyFlags. executeBindings reads them, passes the handler down
 * to the intro and then runs the intro's own pending bindings.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class NetDiskListActBindingImpl extends NetDiskListActBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The entry for slot 0 (the root) states that its child inflated from
        // net_disk_list_intro fills slot 2 as a nested binding rather than a plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"net_disk_list_intro"},
            new int[] {2},
            new int[] {R.layout.net_disk_list_intro});
        // Slots 3 to 6 are found by view id; slot 0 (the root) and slot 1 (fabUse) are not in this
        // map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.ad_banner_area, 4);
        sViewsWithIds.put(R.id.ad_banner, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.rendalin.miiread.databinding.NetDiskListActBindingImpl.OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings fills the 7-slot array and builds the intro binding for slot 2 from sIncludes.
     */
    public NetDiskListActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NetDiskListActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed field 0 for the intro binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.rendalin.miiread.databinding.NetDiskListIntroBinding) bindings[2]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[6]
            );
        this.fabUse.setTag(null);
        // Registers intro as a contained binding, so changes it reports arrive at onFieldChange as
        // local field 0.
        setContainedBinding(this.intro);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit; 0x4 & 0x6 is nonzero, so the next pass reapplies the
                // fab listener and the intro's handler.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh of this screen also rebinds the intro
        // logos.
        intro.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the intro counts as pending here, because this binding's executeBindings
        // is what runs it.
        if (intro.hasPendingBindings()) {
            return true;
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
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            // Sets only 0x2; the intro sees the new handler only when executeBindings passes it
            // down.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the intro uses the same lifecycle owner as this binding.
        intro.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the intro, is watched; any other id returns false.
                return onChangeIntro((com.rendalin.miiread.databinding.NetDiskListIntroBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIntro(com.rendalin.miiread.databinding.NetDiskListIntroBinding Intro, int fieldId) {
        // Only fieldId 0 is handled: it sets bit 0x1 and returns true, so the base class schedules
        // a rebind. 0x1 lies outside the 0x6 mask, so such a change only leads to
        // executeBindingsOn(intro), not to new listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and zeroed under the lock; bits set afterwards wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        OnClickListenerImpl viewEventOnClickListener = null;
        // 0x6 covers viewEvent (0x2) and invalidate (0x4). For example, after setViewEvent the
        // flags are 0x2, and 0x2 & 0x6 = 2, so both the fab and the intro get the handler; flags
        // of 0x1 alone skip this block.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewEvent != null) {
                // reuse the cached listener wrapper
                if (mViewEventOnClickAndroidViewViewOnClickListener == null) {
                    mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewEventOnClickListener = mViewEventOnClickAndroidViewViewOnClickListener.setValue(viewEvent);
            }
            // A null handler leaves the listener null, which removes the fab's click listener.
            this.fabUse.setOnClickListener(viewEventOnClickListener);
            // The intro receives the handler itself, null included, and builds its own listener
            // wrapper from it.
            this.intro.setViewEvent(viewEvent);
        }
        // Runs after the handler is passed down, so the intro applies it in this same pass; it
        // also runs when the block above was skipped.
        executeBindingsOn(intro);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            // Returns null for a null handler, so no forwarding listener is installed.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is forwarded unchanged; this wrapper is installed only when value
            // is non-null.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): intro
        flag 1 (0x2L): viewEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
