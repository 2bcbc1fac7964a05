/*
 * Binds the selection sheet's card, cancel button and more text to a ViewEvent, and stores a skin
 * flag. Views with layout binding tags and views found by id both land in one eight-slot array,
 * and the constructor casts the slots into fields. setViewEvent marks bit 0x2 and requests a
 * rebind. executeBindings then routes clicks on cancel and moreText through one reused
 * OnClickListenerImpl.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class SelectSheetBindingImpl extends SelectSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are found by id and placed in slots 3 to 7, while slots 0 to
        // 2 come from their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.cl2, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    private final com.briletec.libapparch.ui.widget.UICardView cardView;
    // listeners
    private OnClickListenerImpl viewEventListener;

    /**
     * Starts fully set so a bind is reported as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public SelectSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root card, 1 and 2 are tagged views, and 3 to 7 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SelectSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.rendalin.miiread.ui.widget.UIRecyclerViewHeightFixed) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.cancel.setTag(null);
        // The root card has no field in the base type, so it is kept here as a private field.
        this.cardView = (com.briletec.libapparch.ui.widget.UICardView) bindings[0];
        // Only the tagged views have a tag to clear; the views found by id are left alone.
        this.cardView.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough since the only mask tested, 0x6, includes it.
                mDirtyFlags = 0x4L;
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
        // Id 10 goes to the skin setter and id 12 to the ViewEvent setter; any other id returns
        // false.
        if (10 == variableId) {
            setSkinEnable((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkinEnable(@Nullable java.lang.Boolean SkinEnable) {
        // Only stores the flag, with no dirty bit, no property notification and no rebind, and
        // executeBindings reads no skin value.
        this.mSkinEnable = SkinEnable;
    }
    @Override
    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields were registered, so nothing here reacts to field changes.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a ViewEvent set during this pass is bound on the next
            // one.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewEventOnClick = null;
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;

        // Mask 0x6 means ViewEvent or full rebind; a setSkinEnable call never sets either bit.
        if ((dirtyFlags & 0x6L) != 0 && viewEvent != null) {
            if (viewEventListener == null) {
                viewEventListener = new OnClickListenerImpl();
            }
            // When viewEvent is null this is skipped, leaving viewEventOnClick null so both views
            // lose their listener below.
            viewEventOnClick = viewEventListener.setValue(viewEvent);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // cancel and moreText share one wrapper, so a click on either reaches the same
            // ViewEvent.
            this.cancel.setOnClickListener(viewEventOnClick);
            this.moreText.setOnClickListener(viewEventOnClick);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // A null delegate yields null, so no listener is installed for it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Hands the click, with the clicked view, to the ViewEvent stored by the latest
            // setValue.
            this.value.onClick(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): skinEnable
        flag 1 (0x2L): viewEvent
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
