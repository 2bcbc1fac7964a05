/*
 * Binds the book-reader menu layout: six text views and a container are taken from the view tree,
 * and one click listener that forwards to the bound ViewEvent is attached to all six. setViewEvent
 * stores the event, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears both bits under the instance lock, and reinstalls the listener
 * when either bit was set.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class MenuBookReaderBindingImpl extends MenuBookReaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container is found by id and lands in slot 7, which the private constructor casts to
        // LinearLayout.
        sViewsWithIds.put(R.id.container, 7);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // cached click listener forwarding to the view event
    private com.rendalin.miiread.databinding.MenuBookReaderBindingImpl.OnClickListenerImpl mViewEventOnClickListener;

    public MenuBookReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slot 0 is the root, slots 1 to 6 are the text views,
        // and slot 7 is the container registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MenuBookReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.menuBookInfo.setTag(null);
        this.menuChapterCache.setTag(null);
        this.menuChaptersUpdate.setTag(null);
        this.menuCharsetSet.setTag(null);
        this.menuTextCopy.setTag(null);
        this.menuTextFilter.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind finds every view field assigned; it replaces the all-ones
        // initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 12 is the only id accepted; any other id returns false and changes nothing.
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
            // ORed so that a pending 0x2 survives: if the event is set right after construction,
            // the flags become 0x3 and one pass covers both.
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
            // Snapshot and clear happen in one locked step, so a setViewEvent arriving mid-pass
            // sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        com.rendalin.miiread.databinding.MenuBookReaderBindingImpl.OnClickListenerImpl viewEventOnClickListener = null;

        // Example: after setViewEvent the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
        // refreshed; with a null event it stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewEvent != null) {
                    // read viewEvent::onClick(data)
                    viewEventOnClickListener = (((mViewEventOnClickListener == null) ? (mViewEventOnClickListener = new com.rendalin.miiread.databinding.MenuBookReaderBindingImpl.OnClickListenerImpl()) : mViewEventOnClickListener).setValue(viewEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six views share one listener; passing null removes any listener installed
            // earlier.
            this.menuBookInfo.setOnClickListener(viewEventOnClickListener);
            this.menuChapterCache.setOnClickListener(viewEventOnClickListener);
            this.menuChaptersUpdate.setOnClickListener(viewEventOnClickListener);
            this.menuCharsetSet.setOnClickListener(viewEventOnClickListener);
            this.menuTextCopy.setOnClickListener(viewEventOnClickListener);
            this.menuTextFilter.setOnClickListener(viewEventOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEvent
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Null in, null out, so executeBindings never attaches a listener that has nothing to
            // forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged, which is the only thing that separates the six
            // menu entries sharing this listener.
            this.value.onClick(arg0); 
        }
    }
}
