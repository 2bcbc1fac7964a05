/*
 * Implements the source_trash_act binding, which includes the caption_booksource_trash layout as a
 * child binding and keeps the two in step. mapBindings fills three slots: the root
 * ConstraintLayout at 0, the included caption binding at 1 and the recycler view at 2.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's own part and then forward to the caption. A whole-caption change reported through
 * onFieldChange sets flag 0x1 so this binding rebinds.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class SourceTrashActBindingImpl extends SourceTrashActBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes on index 0 says the include sits under the root view. Its
        // caption_booksource_trash binding goes into slot 1 of the three-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"caption_booksource_trash"},
            new int[] {1},
            new int[] {com.rendalin.miiread.R.layout.caption_booksource_trash});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view needs an id lookup, because the root and the include already have
        // slots 0 and 1.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public SourceTrashActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SourceTrashActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observed field for the caption, which arrives in
        // onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.rendalin.miiread.databinding.CaptionBooksourceTrashBinding) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[2]
            );
        // This registers this binding as the caption's container, so a rebind the caption requests
        // is routed to this binding.
        setContainedBinding(this.caption);
        // llContent is the root view from slot 0, so its layout marker tag is cleared before
        // setRootTag claims the root.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is set because bit 0 is reserved for caption changes. The caption is
                // then invalidated as well, so both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        caption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs after this binding's own flags, so a pending caption rebind makes the
        // result true even when this binding is clean.
        if (caption.hasPendingBindings()) {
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
        // The caption gets the same owner, so any observers it holds follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        caption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only observed field, matching the field count of 1 passed to the
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeCaption((com.rendalin.miiread.databinding.CaptionBooksourceTrashBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCaption(com.rendalin.miiread.databinding.CaptionBooksourceTrashBinding Caption, int fieldId) {
        // Only fieldId 0, a change to the whole caption, sets the flag and returns true. Any other
        // property id returns false and requests no rebind.
        switch (fieldId) {
            // 0 stands for all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding sets no values of its own, so after clearing its flags it only runs the
        // caption's pending bindings.
        executeBindingsOn(caption);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): caption
        flag 1 (0x2L): null
    flag mapping end*/
}
