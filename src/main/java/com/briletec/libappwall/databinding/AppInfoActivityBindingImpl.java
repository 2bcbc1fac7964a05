/*
 * Concrete binding for app_info_activity. The constructor maps the inflated tree into a 24-slot
 * array, hands those slots to the base constructor, clears the tags used to find bound views and
 * schedules a first binding pass. setViewEvent and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, and when either bit is set
 * it installs or removes the click listener on installAction. The listener is one reused
 * OnClickListenerImpl that forwards clicks to the ViewEvent it last received.
 */
package com.briletec.libappwall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.libappwall.BR;
import com.briletec.libappwall.R;

public class AppInfoActivityBindingImpl extends AppInfoActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's R.id to its slot in the bindings array, so mapBindings can place views that
     * are located by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Id-only views take slots 2 to 23. Slot 0 is the root, and 1 is found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.owner, 7);
        sViewsWithIds.put(R.id.rating, 8);
        sViewsWithIds.put(R.id.rating_label, 9);
        sViewsWithIds.put(R.id.divider1, 10);
        sViewsWithIds.put(R.id.install, 11);
        sViewsWithIds.put(R.id.install_label, 12);
        sViewsWithIds.put(R.id.divider2, 13);
        sViewsWithIds.put(R.id.size, 14);
        sViewsWithIds.put(R.id.size_label, 15);
        sViewsWithIds.put(R.id.image_list, 16);
        sViewsWithIds.put(R.id.version_name, 17);
        sViewsWithIds.put(R.id.update_time, 18);
        sViewsWithIds.put(R.id.update_info_label, 19);
        sViewsWithIds.put(R.id.update_info, 20);
        sViewsWithIds.put(R.id.introduce_label, 21);
        sViewsWithIds.put(R.id.introduce, 22);
        sViewsWithIds.put(R.id.web_view, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // OnClickListener
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the tree under root and fills the slots: by tag for the root and
     * installAction, by id through sViewsWithIds for the rest.
     */
    public AppInfoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots, indices 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast must read the slot that sViewsWithIds gave that view. For example, R.id.appbar
     * was put at 3, so bindings[3] becomes appbar; a mismatched index would throw
     * ClassCastException or bind the wrong view.
     */
    private AppInfoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.webkit.WebView) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that let mapBindings find these two views are cleared once mapping is done, and
        // setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.installAction.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind the listener, even though viewEvent has not been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, included in the 0x3 mask.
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
        // BR.viewEvent is viewEvent, the only variable. Other ids are reported as not set.
        if (BR.viewEvent == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        // The field is written before the flag is set, so the pass that picks up the flag reads
        // the new value.
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            // Flag 0 (0x1) marks viewEvent as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewEvent);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset atomically, so updates made mid-pass are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewEvent is read once into a local, so the whole pass sees a single value even if
        // setViewEvent runs concurrently.
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        android.view.View.OnClickListener viewEventOnClickAndroidViewViewOnClickListener = null;

        // Reuses one listener instance. A null viewEvent yields a null listener.
        if (((dirtyFlags & 0x3L) != 0) && (viewEvent != null)) {
            // read viewEvent::onClick
            viewEventOnClickAndroidViewViewOnClickListener = (((mViewEventOnClickAndroidViewViewOnClickListener == null) ? (mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewEventOnClickAndroidViewViewOnClickListener).setValue(viewEvent));
        }
        // This check does not require viewEvent, so a cleared viewEvent replaces the old listener
        // with null instead of leaving it attached.
        if ((dirtyFlags & 0x3L) != 0) {
            this.installAction.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Overwritten by every setValue; the view shares this one instance across passes.
         */
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Returns null for a null value, so the view is never given a listener without a
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
