/*
 * Binds the source-list import menu: ten action text views are taken from the view tree, and each
 * receives the same click listener, which forwards every click to the bound ViewEvent.
 * setViewEvent records the event, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears both bits under the instance lock and, when
 * either was set, reinstalls the listener on all ten views. A null event leaves every view with a
 * null listener.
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

public class MenuSourceListImportBindingImpl extends MenuSourceListImportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container is found by id at the last slot, 11, after the root at 0 and the ten
        // action views at 1 to 10.
        sViewsWithIds.put(R.id.container, 11);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // cached click listener forwarding to the view event
    private com.rendalin.miiread.databinding.MenuSourceListImportBindingImpl.OnClickListenerImpl mViewEventOnClickListener;

    public MenuSourceListImportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 12 has to cover the highest index used, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MenuSourceListImportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order: for example, actionAdd comes from slot 6 and
        // actionSelectAll from slot 1, so each cast must keep its own index.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[11]
            );
        this.actionAdd.setTag(null);
        this.actionClearSelect.setTag(null);
        this.actionImportCloud.setTag(null);
        this.actionImportLocal.setTag(null);
        this.actionImportQr.setTag(null);
        this.actionSelectAll.setTag(null);
        this.actionSortAuto.setTag(null);
        this.actionSortManual.setTag(null);
        this.actionSortPinyin.setTag(null);
        this.actionVerify.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first executeBindings can reach all ten
        // views; it replaces the all-ones initial flags with 0x2.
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
        // Any variable id other than 12 returns false and changes nothing.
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
            // ORed so that a pending full invalidation (0x2) survives; if the event is set right
            // after construction, the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under the same id that setVariable matches.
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
            // Taking and clearing in one locked step means a concurrent setViewEvent sets a new
            // bit and schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        com.rendalin.miiread.databinding.MenuSourceListImportBindingImpl.OnClickListenerImpl viewEventOnClickListener = null;

        // Worked case: after construction with no event set, the flags are 0x2, and 0x2 & 0x3 !=
        // 0. Because the event is null, every view gets a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewEvent != null) {
                    // read viewEvent::onClick(data)
                    viewEventOnClickListener = (((mViewEventOnClickListener == null) ? (mViewEventOnClickListener = new com.rendalin.miiread.databinding.MenuSourceListImportBindingImpl.OnClickListenerImpl()) : mViewEventOnClickListener).setValue(viewEvent));
                }
        }
        // The same listener instance is assigned to all ten views; a null value removes any
        // listener set earlier.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionAdd.setOnClickListener(viewEventOnClickListener);
            this.actionClearSelect.setOnClickListener(viewEventOnClickListener);
            this.actionImportCloud.setOnClickListener(viewEventOnClickListener);
            this.actionImportLocal.setOnClickListener(viewEventOnClickListener);
            this.actionImportQr.setOnClickListener(viewEventOnClickListener);
            this.actionSelectAll.setOnClickListener(viewEventOnClickListener);
            this.actionSortAuto.setOnClickListener(viewEventOnClickListener);
            this.actionSortManual.setOnClickListener(viewEventOnClickListener);
            this.actionSortPinyin.setOnClickListener(viewEventOnClickListener);
            this.actionVerify.setOnClickListener(viewEventOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEvent
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Replaced on each rebind that has a non-null event, while the cached listener object
         * itself is reused.
         */
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Null in, null out, so executeBindings never attaches a listener that has no event to
            // forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged; it is the only argument that tells one of the
            // ten actions from another.
            this.value.onClick(arg0); 
        }
    }
}
