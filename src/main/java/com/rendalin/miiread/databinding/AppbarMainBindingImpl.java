/*
 * Concrete binding for the main app bar that wires one click handler to the search icon, the
 * source icon and the logo. The constructor maps the layout's views into a six-slot array, hands
 * the typed ones to the parent and calls invalidateAll. setViewEvent and invalidateAll set bits in
 * mDirtyFlags and request a rebind; executeBindings later consumes those bits and installs the
 * listener. Each read and write of mDirtyFlags inside the methods takes the instance lock.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class AppbarMainBindingImpl extends AppbarMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no bindings go to fixed slots: the status bar at 4 and the toolbar at 5.
     * Slots 0 to 3 hold the root and the three clickable views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final com.rendalin.miiread.ui.widget.views.UISoftInputConstraintLayout rootLayout;
    // variables
    @Nullable
    private OnClickListenerImpl viewEventListener;

    public AppbarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AppbarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the tags used to locate the bound views once mapping is done.
        this.menuSearch.setTag(null);
        this.menuSource.setTag(null);
        this.rootLayout = (com.rendalin.miiread.ui.widget.views.UISoftInputConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; assigning rather than OR-ing drops other bits, but
                // the 0x3 mask in executeBindings still catches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, means executeBindings has not
            // run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id this binding maps to viewEvent; any other id is rejected by
        // returning false.
        if (12 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            // Bit 0x1 marks viewEvent as changed; observers of property 12 are notified before the
            // rebind is requested.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshot and clear under the lock, so a change arriving mid-bind sets fresh bits and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        OnClickListenerImpl viewEventOnClickAndroidViewViewOnClickListener = null;

        // Example: after setViewEvent(e) the flags are 0x1, and 0x1 & 0x3 is nonzero. The holder
        // is created once, pointed at e, and set on all three views. With a null viewEvent the
        // listener stays null, so the views' click listeners are cleared.
        if (((dirtyFlags & 0x3L) != 0) && (viewEvent != null)) {
            // read viewEvent::onClick
            viewEventOnClickAndroidViewViewOnClickListener = (((viewEventListener == null) ? (viewEventListener = new OnClickListenerImpl()) : viewEventListener).setValue(viewEvent));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.menuSearch.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuSource.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.titleLogo.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        /**
         * Returns null for a null value, so the views get no listener rather than one whose target
         * is null.
         */
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view through, so a single ViewEvent can tell the search icon, the
            // source icon and the logo apart.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
