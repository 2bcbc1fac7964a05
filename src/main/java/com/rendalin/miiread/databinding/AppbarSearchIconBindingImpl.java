/*
 * Links the search-with-icons app bar layout to a ViewEvent, so that a tap on any of its three
 * menu icons is passed to the event. The constructor fills the superclass fields from seven mapped
 * slots and marks the binding dirty. setViewEvent or setVariable set a dirty bit under the object
 * lock and request a rebind. executeBindings then reads and clears the bits and gives all three
 * icons one shared OnClickListenerImpl. mDirtyFlags is the only state these methods share.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class AppbarSearchIconBindingImpl extends AppbarSearchIconBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 4 to 6 are found by id; the root (slot 0) and the three icons (slots 1 to 3)
        // are picked up by mapBindings without an entry here.
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.search_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.rendalin.miiread.databinding.AppbarSearchIconBindingImpl.OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    public AppbarSearchIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppbarSearchIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuIcon1.setTag(null);
        this.menuIcon2.setTag(null);
        this.menuIcon3.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings runs its listener step even with no ViewEvent, which
        // leaves all three icons with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; assigning it also discards the all-ones
                // initial value.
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
        // Id 12, the one setViewEvent notifies, is the only id accepted; any other returns false.
        // A non-null value of another type fails the cast with ClassCastException.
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
        // Null is allowed, and the next pass then strips the listener from all three icons.
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers learn of the change at once, while requestRebind only schedules
        // executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // One locked read-and-zero, so a setViewEvent landing mid-pass leaves a new bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rendalin.miiread.databinding.AppbarSearchIconBindingImpl.OnClickListenerImpl viewEventOnClickAndroidViewViewOnClickListener = null;
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;

        // Bit 0x1 comes from setViewEvent and 0x2 from invalidateAll. The single listener object
        // is created on first need and afterwards only repointed through setValue.
        if (((dirtyFlags & 0x3L) != 0) && (viewEvent != null)) {
                // read com.briletec.libapparch.ui.bind.ViewEvent.onClick(android.view.View)
                viewEventOnClickAndroidViewViewOnClickListener = (((mViewEventOnClickAndroidViewViewOnClickListener == null) ? (mViewEventOnClickAndroidViewViewOnClickListener = new com.rendalin.miiread.databinding.AppbarSearchIconBindingImpl.OnClickListenerImpl()) : mViewEventOnClickAndroidViewViewOnClickListener).setValue(viewEvent));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three icons share one listener. The only thing that tells the event which icon
            // was tapped is the View passed to onClick.
            this.menuIcon1.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuIcon2.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuIcon3.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Null for a null event, so each icon ends up with no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
