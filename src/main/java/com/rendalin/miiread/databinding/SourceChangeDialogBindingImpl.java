/*
 * Binds a dialog laid out inside a UICardView: the constructor gathers its views into a seven-slot
 * array, and its only variable, a ViewEvent set through setVariable or setViewEvent, becomes the
 * click listener of stopAction. Each setter sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes those bits and clears them under the instance lock, then rebuilds
 * the listener if either bit is set. One OnClickListenerImpl is reused across passes and forwards
 * clicks to the ViewEvent it last received.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class SourceChangeDialogBindingImpl extends SourceChangeDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 2 to 6; slot 0 (root card)
        // and slot 1 (stopAction) have no entry here, hence the array size of 7 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.source_list, 6);
    }
    @NonNull
    private final com.briletec.libapparch.ui.widget.UICardView rootCard;
    /**
     * Created lazily on the first pass with a non-null ViewEvent, then reused so no new listener
     * object is made on each rebind.
     */
    private com.rendalin.miiread.databinding.SourceChangeDialogBindingImpl.OnClickListenerImpl viewEventListener;

    public SourceChangeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SourceChangeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (com.rendalin.miiread.ui.widget.UIRecyclerViewHeightFixed) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootCard = (com.briletec.libapparch.ui.widget.UICardView) bindings[0];
        // Clearing the tags used to locate views during mapping leaves them free for other use.
        this.rootCard.setTag(null);
        this.stopAction.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to run even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so flag 1 alone marks a full rebind request.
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
        // 12 is the id this binding uses for viewEvent; any other id returns false so the caller
        // knows it was not handled.
        if (12 == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so no change ever triggers a
        // rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding re-marks
            // its flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rendalin.miiread.databinding.SourceChangeDialogBindingImpl.OnClickListenerImpl viewEventOnClickListener = null;
        com.briletec.libapparch.ui.bind.ViewEvent mViewEvent = this.mViewEvent;

        // 0x3 covers both flags; after setViewEvent the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null ViewEvent the listener stays null, and the line below then clears
                // stopAction's click listener.
                if (mViewEvent != null) {
                    // reuse one listener instance, pointed at the current ViewEvent
                    viewEventOnClickListener = (((viewEventListener == null) ? (viewEventListener = new com.rendalin.miiread.databinding.SourceChangeDialogBindingImpl.OnClickListenerImpl()) : viewEventListener).setValue(mViewEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.stopAction.setOnClickListener(viewEventOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Returns null for a null value, so the caller installs no listener instead of one
            // whose onClick would dereference null.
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
        flag 0 (0x1L): mViewEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
