/*
 * Binds the text-font sheet layout to a ViewEvent so that its cancel button and more-text view
 * report clicks. Setting the event raises a dirty bit and requests a rebind. executeBindings later
 * reads and clears the bits under the object's lock, then gives both views one shared click
 * listener that forwards to the current event. Views without listeners are reached only through
 * the bindings array handed to the superclass constructor.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class TextFontSheetBindingImpl extends TextFontSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the 8-entry bindings array built by the public constructor.
        // Slots 0 to 2 (the root, moreText and cancel) are not listed here, which is why these ids
        // start at 3.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.cl2, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    private final com.briletec.libapparch.ui.widget.UICardView mboundView0;
    private com.rendalin.miiread.databinding.TextFontSheetBindingImpl.OnClickListenerImpl mViewEventClickListener;

    public TextFontSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TextFontSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.rendalin.miiread.ui.widget.UIRecyclerViewHeightFixed) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Only the three views slotted at 0 to 2 have their tags reset; the views listed in
        // sViewsWithIds are left as they are.
        this.cancel.setTag(null);
        this.mboundView0 = (com.briletec.libapparch.ui.widget.UICardView) bindings[0];
        this.mboundView0.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit means the first executeBindings sets both listeners, to null
        // if no ViewEvent has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 is raised by setViewEvent.
                // executeBindings tests the mask 0x3, so either bit rewires the listeners.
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
        // 12 is the same id that setViewEvent passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable does not belong to this layout.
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
            // Copying and clearing the flags in one locked step keeps a setViewEvent made during
            // binding from being lost: it raises a new bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        com.rendalin.miiread.databinding.TextFontSheetBindingImpl.OnClickListenerImpl viewEventClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewEvent != null) {
                    // One listener object is created lazily and reused across rebinds, with only
                    // its target event swapped. A null event skips this step, leaving the listener
                    // null.
                    viewEventClickListener = (((mViewEventClickListener == null) ? (mViewEventClickListener = new OnClickListenerImpl()) : mViewEventClickListener).setValue(viewEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener. The ViewEvent receives the clicked View and can tell
            // the two apart by it.
            this.cancel.setOnClickListener(viewEventClickListener);
            this.moreText.setOnClickListener(viewEventClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Returning null for a null event lets callers install no listener rather than one
            // whose onClick would have no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because executeBindings only
            // installs it after setValue with a non-null event.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
