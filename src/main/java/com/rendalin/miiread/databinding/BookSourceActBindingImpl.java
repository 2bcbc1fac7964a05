/*
 * Connects a ViewEvent to the book source screen: setViewEvent stores it and marks it dirty, and
 * executeBindings later wraps it in a reused click listener for the image button and passes it on
 * to the included appbar binding. Dirty bits in mDirtyFlags, guarded by this object's monitor,
 * record what changed between passes. The included appbar binding is invalidated, checked for
 * pending work, executed and given a lifecycle owner together with this one.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BookSourceActBindingImpl extends BookSourceActBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: the root at index 0, the image button at 1, the included
        // appbar_text layout at 2 (declared under the root, slot 0), and the four id-only views at
        // 3 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"appbar_text"},
            new int[] {2},
            new int[] {com.rendalin.miiread.R.layout.appbar_text});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by binding tag; each value is the slot in the
        // bindings array that mapBindings fills.
        sViewsWithIds.put(com.rendalin.miiread.R.id.content, 3);
        sViewsWithIds.put(com.rendalin.miiread.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.rendalin.miiread.R.id.source_list, 5);
        sViewsWithIds.put(com.rendalin.miiread.R.id.load_progress, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    public BookSourceActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BookSourceActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included appbar binding, which
        // onFieldChange routes to onChangeAppbar.
        super(bindingComponent, root, 1
            , (com.rendalin.miiread.databinding.AppbarTextBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Registers appbar as contained by this binding, so its rebind requests are routed through
        // this binding's pass.
        setContainedBinding(this.appbar);
        // The tag was only needed by mapBindings to locate this view, so it is cleared once found.
        this.loadControl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces the first pass to apply every binding, whether or not a viewEvent has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone triggers a full pass because executeBindings tests the mask 0x6,
                // which includes it; the appbar is invalidated too because its bindings run inside
                // this pass.
                mDirtyFlags = 0x4L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included appbar counts as pending here, because its bindings only
        // execute through executeBindingsOn in this binding's pass.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: id of the viewEvent variable
        if (12 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else {
            // Any other id is not a variable of this layout, so false tells the caller it was not
            // taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            // Flag 1 marks viewEvent as changed; notifyPropertyChanged informs observers of the
            // property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0, the appbar, is observed; any other field id reports no change.
                return onChangeAppbar((com.rendalin.miiread.databinding.AppbarTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(com.rendalin.miiread.databinding.AppbarTextBinding Appbar, int fieldId) {
        // 0: any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0, which the 0x6 mask in executeBindings ignores, so an appbar
                    // change reruns only executeBindingsOn(appbar) and not the listener update.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the same owner down so the included binding observes with the same lifecycle as
        // this one.
        this.appbar.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setViewEvent arriving during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        android.view.View.OnClickListener viewEventOnClickAndroidViewViewOnClickListener = null;

        // Runs on a viewEvent change (0x2) or an invalidation (0x4). After construction the flags
        // are 0x4, and 0x4 & 0x6 = 0x4, so the listener is built; with only the appbar bit 0x1 the
        // test fails.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null viewEvent the listener stays null, which removes any click listener
                // from the button; otherwise one OnClickListenerImpl is kept and retargeted rather
                // than allocated on each pass.
                if (viewEvent != null) {
                    // read viewEvent::onClick
                    viewEventOnClickAndroidViewViewOnClickListener = (((mViewEventOnClickAndroidViewViewOnClickListener == null) ? (mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewEventOnClickAndroidViewViewOnClickListener).setValue(viewEvent));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The appbar receives the same viewEvent, possibly null, before its own bindings
            // execute below.
            this.appbar.setViewEvent(viewEvent);
            this.loadControl.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
        // Always runs the included binding's pending work, even when this binding's own flags were
        // clear.
        executeBindingsOn(appbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of clicks, replaced on each setValue.
         */
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        /**
         * Returns null for a null value, so callers install no listener at all in that case.
         */
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the current ViewEvent's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): viewEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
