/*
 * Routes clicks on the cancel and timerStop views to whichever ViewEvent the caller supplies.
 * setViewEvent stores the handler, sets dirty bit 0x1, notifies property 12 and requests a rebind.
 * executeBindings then wraps the handler in one reused OnClickListenerImpl and installs it on both
 * views. When the handler is null, both listeners are cleared. mDirtyFlags is read and written
 * only under the lock on this.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class AloudTimerSheetBindingImpl extends AloudTimerSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The named views take slots 3 to 10. Slots 0, 1 and 2 are the root card, timerStop and
        // cancel, which carry binding tags.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.title_cover, 5);
        sViewsWithIds.put(R.id.count_down, 6);
        sViewsWithIds.put(R.id.count_desc, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.cl2, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    // views
    @NonNull
    private final com.briletec.libapparch.ui.widget.UICardView mboundView0;
    // listeners
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    /**
     * The array needs 11 slots to hold indices 0 to 10.
     */
    public AloudTimerSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AloudTimerSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[10]
            , (com.rendalin.miiread.ui.widget.UIRecyclerViewHeightFixed) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears the binding tags only on the three tag-resolved views, which are cancel, the root
        // card and timerStop.
        this.cancel.setTag(null);
        this.mboundView0 = (com.briletec.libapparch.ui.widget.UICardView) bindings[0];
        this.mboundView0.setTag(null);
        this.timerStop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x2. That bit falls inside the 0x3 mask, so a full invalidate re-applies the
     * current click listener.
     */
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * For example, after setViewEvent(e) the dirty bits are 0x1. The next pass sees 0x1 & 0x3 as
     * nonzero and installs a listener that calls e.onClick. Notifying id 12 lets observers of this
     * binding react to the new handler.
     */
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

    /**
     * Reads mViewEvent after clearing the bits. A setViewEvent that lands mid-pass sets 0x1 again
     * and causes another pass, so the newest handler is not missed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        OnClickListenerImpl eventAdapterJavaLangObjectNullViewEventNull = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // The listener stays null when viewEvent is null. The same OnClickListenerImpl
                // object is created at most once per binding and is re-pointed on each pass
                // instead of reallocated.
                if (viewEvent != null) {
                    // read viewEvent::onClick
                    eventAdapterJavaLangObjectNullViewEventNull = (((mViewEventOnClickAndroidViewViewOnClickListener == null) ? (mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewEventOnClickAndroidViewViewOnClickListener).setValue(viewEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener, so ViewEvent.onClick receives the clicked view and
            // must tell cancel and timerStop apart itself.
            this.cancel.setOnClickListener(eventAdapterJavaLangObjectNullViewEventNull);
            this.timerStop.setOnClickListener(eventAdapterJavaLangObjectNullViewEventNull);
        }
    }
    /**
     * Adapts a View.OnClickListener callback into a ViewEvent call. The value is swapped through
     * setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        /**
         * Returns null for a null value, so callers attach no listener rather than one that would
         * dereference null.
         */
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here whenever this listener is attached, because setValue hands
            // out the listener only after storing a non-null value.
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
