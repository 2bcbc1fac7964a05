/*
 * Wires the number picker sheet's buttons to a ViewEvent through a dirty-flag word and a deferred
 * rebind. The constructor maps the inflated views into a seven-slot array and hands them to the
 * base fields. Setting viewEvent, by setViewEvent or by setVariable with id 12, sets bit 0x1 and
 * schedules a rebind; invalidateAll sets 0x2 instead. executeBindings then wraps the event in one
 * reused click listener and installs it on both cancel and submit, or clears them when the event
 * is null. No observable fields are tracked, so onFieldChange returns false.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class NumberPickerSheetBindingImpl extends NumberPickerSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 are filled by view id; slots 0 to 2 hold the root card and the two buttons,
        // the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.picker, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    @NonNull
    private final com.briletec.libapparch.ui.widget.UICardView mboundView0;
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    public NumberPickerSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each index 0 to 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private NumberPickerSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.NumberPicker) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clearing the tags after mapping frees these views for ordinary tags, while setRootTag
        // keeps the root linked to this binding.
        this.cancel.setTag(null);
        this.mboundView0 = (com.briletec.libapparch.ui.widget.UICardView) bindings[0];
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // Runs before any setter, so the first pass applies every binding even if viewEvent is
        // never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the bits rather than adding to them; 0x2 lies inside the 0x3
                // mask in executeBindings, so both listeners get reset.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewEvent
        if (12 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            // False for any id other than 12, so a caller can tell the variable does not belong to
            // this layout.
            return variableSet;
    }

    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            // OR keeps a pending 0x2 from being lost when the event is set before a full pass
            // runs.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change now, while the buttons only pick up the new listener on the
        // scheduled pass.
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
            // Reading and clearing the flags under one lock means a setter running during this
            // pass sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        android.view.View.OnClickListener viewEventOnClickAndroidViewViewOnClickListener = null;

        // Example: after setViewEvent the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener
        // is rebuilt; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewEvent != null) {
                // One listener instance is reused across passes and only its event is swapped;
                // setValue returns that instance for a non-null event.
                viewEventOnClickAndroidViewViewOnClickListener = (((mViewEventOnClickAndroidViewViewOnClickListener == null) ? (mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewEventOnClickAndroidViewViewOnClickListener).setValue(viewEvent));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null event leaves the local null, which removes the click listener from both
            // buttons.
            this.cancel.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.submit.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Both buttons share this listener, so the event gets the clicked view and must tell cancel
     * from submit itself.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Returning null for a null event means a listener without an event is never
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // 0x1: viewEvent changed, 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
