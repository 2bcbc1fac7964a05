/*
 * Implements the finder_frag binding: it maps eleven view slots, wires in four included layouts,
 * and pushes one ViewEvent to a click listener and to three of the included bindings. Setters and
 * included-binding changes set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits, and reapplies the event only when bit 0x10 (event changed) or
 * bit 0x20 (invalidate) is set. Invalidation, pending-state checks, lifecycle owner and
 * executeBindings are all forwarded to the four included bindings, so the parent and its children
 * stay in step.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class FinderFragBindingImpl extends FinderFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots: slot 0 is the root and slot 1 the FrameLayout. Slots 2 to 6 hold the button
        // and the included layouts, and slots 7 to 10 the id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The root (slot 0) includes empty_view, finder_intro and appbar_link_bar, whose bindings
        // go into slots 3, 4 and 6.
        sIncludes.setIncludes(0, 
            new String[] {"empty_view", "finder_intro", "appbar_link_bar"},
            new int[] {3, 4, 6},
            new int[] {R.layout.empty_view, R.layout.finder_intro, R.layout.appbar_link_bar});
        // The FrameLayout in slot 1 includes finder_item_group, whose binding goes into slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"finder_item_group"},
            new int[] {5},
            new int[] {R.layout.finder_item_group});
        // These views are found only by id. They carry no bindings, just references.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.finder_list, 8);
        sViewsWithIds.put(R.id.refer_master, 9);
        sViewsWithIds.put(R.id.bottom_shadow, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewEventListener;

    public FinderFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FinderFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are the included bindings, observed under ids 0 to 3 as dispatched by
        // onFieldChange. Each cast must match the slot given in the static tables.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[10]
            , (com.rendalin.miiread.databinding.EmptyViewBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.rendalin.miiread.databinding.FinderItemGroupBinding) bindings[5]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[8]
            , (com.rendalin.miiread.databinding.FinderIntroBinding) bindings[4]
            , (com.rendalin.miiread.databinding.AppbarLinkBarBinding) bindings[6]
            , (android.webkit.WebView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        // Registers each included binding as a child, so that its rebinds are driven from this
        // binding.
        setContainedBinding(this.empty);
        this.fabMaster.setTag(null);
        this.finderGroup.setTag(null);
        setContainedBinding(this.finderGroupInner);
        setContainedBinding(this.intro);
        setContainedBinding(this.linkBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. Setting it forces executeBindings to reapply the
                // event even when no setter was called.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too. Otherwise they could keep stale values after a full
        // invalidate of the parent.
        empty.invalidateAll();
        intro.invalidateAll();
        finderGroupInner.invalidateAll();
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
        // The parent counts as pending while any included binding is pending, even if its own
        // flags are zero.
        if (empty.hasPendingBindings()) {
            return true;
        }
        if (intro.hasPendingBindings()) {
            return true;
        }
        if (finderGroupInner.hasPendingBindings()) {
            return true;
        }
        if (linkBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the only id this binding accepts. For any other id it returns false and changes
        // nothing.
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
            // Adds bit 0x10 without clearing other pending bits, so earlier marks from included
            // bindings survive.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        // Calls the superclass method directly, which schedules a rebind that will run
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that the included bindings observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.empty.setLifecycleOwner(lifecycleOwner);
        this.intro.setLifecycleOwner(lifecycleOwner);
        this.finderGroupInner.setLifecycleOwner(lifecycleOwner);
        this.linkBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order used when each included binding was registered: 0
        // empty, 1 linkBar, 2 finderGroupInner, 3 intro. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((com.rendalin.miiread.databinding.EmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeLinkBar((com.rendalin.miiread.databinding.AppbarLinkBarBinding) object, fieldId);
            case 2 :
                return onChangeFinderGroupInner((com.rendalin.miiread.databinding.FinderItemGroupBinding) object, fieldId);
            case 3 :
                return onChangeIntro((com.rendalin.miiread.databinding.FinderIntroBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(com.rendalin.miiread.databinding.EmptyViewBinding EmptyViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 of the included binding marks it dirty, and the true
                        // result tells the caller a rebind is needed. The other three handlers
                        // below work the same way with bits 0x2, 0x4 and 0x8.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLinkBar(com.rendalin.miiread.databinding.AppbarLinkBarBinding AppbarLinkBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFinderGroupInner(com.rendalin.miiread.databinding.FinderItemGroupBinding FinderItemGroupBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIntro(com.rendalin.miiread.databinding.FinderIntroBinding FinderIntroBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs while bindings
        // execute then raises fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        OnClickListenerImpl viewEventOnClickListener = null;
        // 0x30 combines the event bit 0x10 with the invalidate bit 0x20. For example, after
        // setViewEvent alone the flags are 0x10 and 0x10 & 0x30 is non-zero, so this block runs;
        // after only an empty-view change the flags are 0x1, and 0x1 & 0x30 is 0, so it is
        // skipped.
        if ((dirtyFlags & 0x30L) != 0) {
            // A null event leaves the listener null, so the button's click listener is removed and
            // the three children receive null.
            if (viewEvent != null) {
                // reuse the cached listener, creating it on first use
                if (mViewEventListener == null) {
                    mViewEventListener = new OnClickListenerImpl();
                }
                viewEventOnClickListener = mViewEventListener.setValue(viewEvent);
            }
            this.fabMaster.setOnClickListener(viewEventOnClickListener);
            this.finderGroupInner.setViewEvent(viewEvent);
            this.intro.setViewEvent(viewEvent);
            this.linkBar.setViewEvent(viewEvent);
        }
        // Each included binding runs its own pending bindings every pass, even when the parent's
        // event block was skipped.
        executeBindingsOn(empty);
        executeBindingsOn(intro);
        executeBindingsOn(finderGroupInner);
        executeBindingsOn(linkBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        /**
         * Returns null for a null value, so callers install no listener rather than one with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the stored event. The listener is only installed while
            // value is non-null.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): linkBar
        flag 2 (0x4L): finderGroupInner
        flag 3 (0x8L): intro
        flag 4 (0x10L): viewEvent
        flag 5 (0x20L): null
    flag mapping end*/
}
