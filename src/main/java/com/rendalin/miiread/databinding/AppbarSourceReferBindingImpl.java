/*
 * Binds a click event to an app bar layout that includes a nested link bar binding. The
 * constructor maps the inflated views into an eight-slot array, passes them to the base class,
 * adopts the link bar as a contained binding and schedules a first bind. Setters and field-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, then pushes the event into the link bar and a shared click listener onto the
 * three menu icons. Invalidation and pending-work checks also reach the link bar, so the two
 * bindings stay in step.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppbarSourceReferBindingImpl extends AppbarSourceReferBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots cover the root, three tagged menu icons, the included link bar and three
        // views found by id. The include is declared on slot 0, the root, and its binding is
        // placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"appbar_link_bar_refer"},
            new int[] {4},
            new int[] {com.rendalin.miiread.R.layout.appbar_link_bar_refer});
        // Views located by id rather than by binding tag fill slots 5 to 7. Slots 1 to 3 are left
        // for the tagged menu icons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rendalin.miiread.R.id.status_bar, 5);
        sViewsWithIds.put(com.rendalin.miiread.R.id.toolbar, 6);
        sViewsWithIds.put(com.rendalin.miiread.R.id.title, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // OnClickListener
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    public AppbarSourceReferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppbarSourceReferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, the included link bar, watched as field 0 so that its
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (com.rendalin.miiread.databinding.AppbarLinkBarReferBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Registers the link bar as a child binding so it is treated as part of this binding.
        setContainedBinding(this.linkBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding markers left on the views after mapping, so no stale tag stays on
        // them.
        this.mboundView0.setTag(null);
        this.menuIcon1.setTag(null);
        this.menuIcon2.setTag(null);
        this.menuIcon3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind. Assigning it rather than OR-ing drops narrower
                // bits, since the full pass covers them.
                mDirtyFlags = 0x4L;
        }
        // A full rebind of this bar also marks the included link bar as fully dirty.
        linkBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued only inside the link bar still counts as pending here.
        if (linkBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted. Any other id returns false, so the caller can tell it
        // was not handled.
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
            // Bit 0x2 marks the event as changed. The listener wiring itself waits for
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        linkBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the link bar registered in the constructor. Any other id
                // reports no change.
                return onChangeLinkBar((com.rendalin.miiread.databinding.AppbarLinkBarReferBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLinkBar(com.rendalin.miiread.databinding.AppbarLinkBarReferBinding LinkBar, int fieldId) {
        // Only field id 0 of the link bar sets bit 0x1 and returns true. Other field ids are
        // ignored.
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
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        android.view.View.OnClickListener viewEventOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x6 combines the event bit and the full-rebind bit, so a lone link bar change (0x1)
        // skips both blocks. For example, after construction the flags are 0x4; 0x4 & 0x6 = 4, so
        // the listeners get wired.
        if (((dirtyFlags & 0x6L) != 0) && (viewEvent != null)) {
            // read viewEvent::onClick
            viewEventOnClickAndroidViewViewOnClickListener = (((mViewEventOnClickAndroidViewViewOnClickListener == null) ? (mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewEventOnClickAndroidViewViewOnClickListener).setValue(viewEvent));
        }
        // With a null event the listener stays null, so the icons lose their click handlers
        // instead of keeping an old event.
        if ((dirtyFlags & 0x6L) != 0) {
            this.linkBar.setViewEvent(viewEvent);
            this.menuIcon1.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuIcon2.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuIcon3.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
        // Runs the link bar's own pending bindings on every pass, including when only bit 0x1 was
        // set.
        executeBindingsOn(linkBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        /**
         * Returns itself for a non-null event and null otherwise, so a null event removes the
         * listener rather than installing one with nothing to call.
         */
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having refused null. One instance is shared by all three icons
            // and forwards each click to the latest event.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): linkBar
        flag 1 (0x2L): viewEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
