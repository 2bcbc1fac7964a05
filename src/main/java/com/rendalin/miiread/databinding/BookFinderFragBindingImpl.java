/*
 * Concrete binding for book_finder_frag that sends clicks on the three image buttons to the
 * current ViewEvent and passes the same ViewEvent to the included item-group binding. setViewEvent
 * stores the value, sets a dirty bit and requests a rebind. executeBindings later reads and clears
 * the bits under the lock, and rebuilds the listeners only when the event changed or a full
 * invalidation is pending. The included binding is linked at construction, and invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to it.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public class BookFinderFragBindingImpl extends BookFinderFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots. Slot 1, the finderGroup frame, includes book_finder_item_group,
        // and that binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"book_finder_item_group"},
            new int[] {5},
            new int[] {com.rendalin.miiread.R.layout.book_finder_item_group});
        // The frame in slot 1 and the buttons in slots 2 to 4 have no entry here. mapBindings
        // finds them by the tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.finder_list, 7);
        sViewsWithIds.put(R.id.refer_master, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single reused listener, created on the first non-null event and pointed at later events
     * through setValue.
     */
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 means the included binding changed, 0x2 means viewEvent was set and 0x4 means a full
     * invalidation. The initial -1 sets all of them until the first pass.
     */
    private long mDirtyFlags = -1L;

    public BookFinderFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BookFinderFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed field: the included binding, as id 0,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.rendalin.miiread.databinding.BookFinderItemGroupBinding) bindings[5]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[7]
            , (android.webkit.WebView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        // Clears the marker tags that mapBindings used to find these views.
        this.fabBrowser.setTag(null);
        this.fabBrowserBack.setTag(null);
        this.fabMaster.setTag(null);
        this.finderGroup.setTag(null);
        // Links the included binding to this one, so that its rebind requests go through this
        // binding.
        setContainedBinding(this.finderGroupInner);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidation bit, and invalidates the included binding too so both
                // are refreshed on the next pass.
                mDirtyFlags = 0x4L;
        }
        finderGroupInner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (finderGroupInner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        finderGroupInner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the one this binding maps to viewEvent, the same id notifyPropertyChanged uses
        // below. Any other id returns false.
        if (1 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewEvent(@Nullable ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            // Sets only the event bit, which lies inside the 0x6 mask that executeBindings checks.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the included binding, and every other id is ignored.
                return onChangeFinderGroupInner((com.rendalin.miiread.databinding.BookFinderItemGroupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFinderGroupInner(BookFinderItemGroupBinding FinderGroupInner, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1. Other field ids return false and leave the flags
            // unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so changes made during the pass set fresh
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        android.view.View.OnClickListener viewEventOnClickAndroidViewViewOnClickListener = null;

        // The 0x6 mask covers the event bit and the full-invalidation bit. For example, after
        // setViewEvent alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the listener is rebuilt.
        // After only an included-binding change the flags are 0x1, and 0x1 & 0x6 = 0, so this step
        // is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewEvent != null ? viewEvent::onClick : null
                viewEventOnClickAndroidViewViewOnClickListener = ((viewEvent) != (null)) ? ((mViewEventOnClickAndroidViewViewOnClickListener == null) ? (mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(viewEvent) : mViewEventOnClickAndroidViewViewOnClickListener.setValue(viewEvent)) : null;
        }
        // A null event gives a null listener, which removes click handling from all three buttons.
        if ((dirtyFlags & 0x6L) != 0) {
            this.fabBrowser.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.fabBrowserBack.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.fabMaster.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            // Hands the same event object to the included binding.
            this.finderGroupInner.setViewEvent(viewEvent);
        }
        // Runs the included binding's pass whatever bits were set here.
        executeBindingsOn(finderGroupInner);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that clicks are forwarded to.
         */
        private ViewEvent value;
        /**
         * Returns this when value is non-null and null otherwise, so the result can be passed
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this code the listener is installed only after setValue received a non-null
            // event.
            this.value.onClick(arg0); 
        }
    }
}
