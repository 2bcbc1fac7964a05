/*
 * Concrete binding for the prompt dialog: it maps the inflated layout's views into slots, fills
 * the base class fields from them, and keeps the ViewEvent handler attached to submit. Setting the
 * handler or invalidating sets a bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears those bits and resets submit's listener through one reused OnClickListenerImpl. No
 * observable fields are tracked, so only setViewEvent and invalidateAll cause binding work.
 */
package com.briletec.libappshell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.libappshell.BR;
import com.briletec.libappshell.R;

public class LasPromptDialogBindingImpl extends LasPromptDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 2 to 6. Slot 0 is the root, and 1 is found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.message_layout, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.message_extra, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // OnClickListener
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root once and fills a slot array for the private constructor;
     * mDirtyFlags starts with every bit set until invalidateAll narrows it to 0x2.
     */
    public LasPromptDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the base constructor's order: message 5, messageExtra 6,
     * messageLayout 4, scrollView 3, submit 1, title 2.
     */
    private LasPromptDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no fields are observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.briletec.libapparch.ui.widget.UIScrollViewHeightFixed) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags mapBindings used to find the root and submit; setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // Makes the first bind due even with no handler set, in which case submit's listener is
        // set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with flag 1 alone; executeBindings tests the mask 0x3,
                // so this still forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts: right after construction the flags are 0x2, so this is true
            // until the first executeBindings.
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
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            // Flag 0 records a handler change. For example, after construction 0x2 becomes 0x3,
            // and the next executeBindings sees 0x3 & 0x3 = 0x3 and rebinds submit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of viewEvent first, then requests the rebind that applies
        // the new handler.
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
        // Copies and zeroes the flags under the lock, so a setViewEvent arriving during binding
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the listener built below matches a single handler.
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        android.view.View.OnClickListener viewEventOnClickAndroidViewViewOnClickListener = null;

        // With a null handler this block is skipped and the listener stays null, so submit's click
        // listener is removed below.
        if (((dirtyFlags & 0x3L) != 0) && (viewEvent != null)) {
            // read viewEvent::onClick
            viewEventOnClickAndroidViewViewOnClickListener = (((mViewEventOnClickAndroidViewViewOnClickListener == null) ? (mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewEventOnClickAndroidViewViewOnClickListener).setValue(viewEvent));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only submit is wired; title, message, messageExtra and messageLayout get no listener
            // from this binding.
            this.submit.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler clicks are forwarded to; the instance is reused across rebinds and only its
         * target changes.
         */
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Returning null for a null value lets the result go straight to setOnClickListener to
            // clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view; value is set non-null before this listener is installed
            // on submit.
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
