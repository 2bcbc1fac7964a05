/*
 * Concrete binding for recycler_view_act, with its view_empty include held as its own binding.
 * mapBindings fills six slots: the root ConstraintLayout at 0, the include's RelativeLayout parent
 * at 1, the included binding at 2, and three id-mapped views at 3–5. The include is watched as
 * local field 0, so its changes set bit 0x1, while 0x2 marks a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to the include, so the two
 * refresh together.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class RecyclerViewActBindingImpl extends RecyclerViewActBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is a child of slot 1, its binding goes to slot 2, and it is built from
        // R.layout.view_empty. The size 6 matches the count given to mapBindings.
        sIncludes.setIncludes(1, 
            new String[] {"view_empty"},
            new int[] {2},
            new int[] {com.rendalin.miiread.R.layout.view_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.top_shadow, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public RecyclerViewActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerViewActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the one observed field, the included binding, which onFieldChange knows as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.rendalin.miiread.databinding.ViewEmptyBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.rendalin.miiread.ui.widget.recycler.scroller.FastScrollRecyclerView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Registers empty as contained in this binding, so its rebinds are driven from here.
        setContainedBinding(this.empty);
        this.llContent.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, because executeBindings here runs it.
        empty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include counts as pending even when this binding's own flags are clear.
        if (empty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include shares this binding's lifecycle owner.
        empty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((com.rendalin.miiread.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(com.rendalin.miiread.databinding.ViewEmptyBinding Empty, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 and returns true so a rebind gets scheduled. Any other fieldId
                    // returns false and leaves the flags alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this binding's own flags are cleared. With no
        // expressions here, that is the only work done.
        executeBindingsOn(empty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): null
    flag mapping end*/
}
