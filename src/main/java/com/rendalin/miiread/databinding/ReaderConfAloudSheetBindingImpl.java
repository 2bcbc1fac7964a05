/*
 * Concrete binding for the sheet layout: it maps the four views, keeps one handler variable and
 * wires the cancel button's clicks to that handler. setViewEvent sets bit 0x1 and invalidateAll
 * sets bit 0x2, each followed by a rebind request. executeBindings clears the bits under the lock.
 * If either bit was set, it gives cancel a forwarding click adapter, or null when the handler is
 * null.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class ReaderConfAloudSheetBindingImpl extends ReaderConfAloudSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The button area and the divider have ids but no binding expressions, so they are located
        // by id into slots 2 and 3.
        sViewsWithIds.put(R.id.btn_area, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    // variables
    private com.rendalin.miiread.databinding.ReaderConfAloudSheetBindingImpl.OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    public ReaderConfAloudSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 container, 1 cancel, 2 btnArea, 3 divider, in the order the super call
        // unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReaderConfAloudSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            );
        this.cancel.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. The 0x3 mask in executeBindings includes it, so the
                // first pass always sets the cancel listener.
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
        // Only id 12 is recognized. Any other id returns false and changes nothing.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a handler set during binding marks a new bit
            // and schedules a further pass.
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        com.rendalin.miiread.databinding.ReaderConfAloudSheetBindingImpl.OnClickListenerImpl viewEventOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler leaves the local null, so the cancel button's click listener is
                // cleared below.
                if (viewEvent != null) {
                    // read viewEvent::onClick
                    viewEventOnClickAndroidViewViewOnClickListener = (((mViewEventOnClickAndroidViewViewOnClickListener == null) ? (mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewEventOnClickAndroidViewViewOnClickListener).setValue(viewEvent));
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancel.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the handler. This adapter is only installed after setValue
            // received a non-null handler.
            this.value.onClick(arg0); 
        }

        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings pass the result directly to
            // setOnClickListener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
