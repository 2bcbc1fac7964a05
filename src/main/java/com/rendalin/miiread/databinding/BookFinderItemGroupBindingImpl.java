/*
 * Binds a list-group row whose root ConstraintLayout holds a fold image, a checked text, a switch
 * and a text view, and uses one ViewEvent as the click handler for both the fold image and the
 * switch. setViewEvent stores the event and sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings reads and clears the flags under the object lock. If either bit was set, it
 * attaches a reused OnClickListenerImpl that wraps the event, or null when no event is set. The
 * setters only schedule a rebind through requestRebind; the listeners change on the next
 * executeBindings.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BookFinderItemGroupBindingImpl extends BookFinderItemGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings places these two ids in slots 3 and 4; slots 0 to 2 are filled without an
        // entry in this table.
        sViewsWithIds.put(com.rendalin.miiread.R.id.name, 3);
        sViewsWithIds.put(com.rendalin.miiread.R.id.suggest_text, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListenerValue;

    public BookFinderItemGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the switch, the fold image and the two id-mapped views. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookFinderItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Tags are cleared only on the three views filled from slots 0 to 2, after mapping has
        // read them.
        this.groupFold.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.suggestSwitch.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings pass sets the click listeners,
        // which stay null until a ViewEvent is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is assigned rather than OR-ed, so a pending 0x1 is dropped. No update is
                // lost, because executeBindings tests both bits together with mask 0x3.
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
        // Id 1 is the only variable here. Any other id returns false and changes nothing, and a
        // value that is not a ViewEvent makes the cast throw ClassCastException.
        if (1 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent viewEvent) {
        this.mViewEvent = viewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified first. requestRebind only schedules the pass, so
        // the listeners change on the next executeBindings.
        notifyPropertyChanged(1);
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
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass sets new bits that trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        android.view.View.OnClickListener mViewEventOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null event leaves the listener null, which removes the click handling from
                // both views. Otherwise the one cached OnClickListenerImpl is pointed at the new
                // event, so repeated binds allocate only once.
                if (viewEvent != null) {
                    // read viewEvent::onClick
                    mViewEventOnClickAndroidViewViewOnClickListener = (((mViewEventOnClickAndroidViewViewOnClickListenerValue == null) ? (mViewEventOnClickAndroidViewViewOnClickListenerValue = new OnClickListenerImpl()) : mViewEventOnClickAndroidViewViewOnClickListenerValue).setValue(viewEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share the same listener, so a click on either one reaches
            // ViewEvent.onClick with the clicked view as its argument.
            this.groupFold.setOnClickListener(mViewEventOnClickAndroidViewViewOnClickListener);
            this.suggestSwitch.setOnClickListener(mViewEventOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Returns null for a null value, so the caller can hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /**
     * Starts with every bit set, which counts as pending. The constructor's invalidateAll then
     * replaces this value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
