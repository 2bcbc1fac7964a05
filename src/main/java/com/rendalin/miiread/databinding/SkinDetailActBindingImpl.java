/*
 * Concrete binding for skin_detail_act. mapBindings fills a twelve-slot array from the id-to-slot
 * table. The private constructor casts each slot and passes them to the base constructor in its
 * alphabetical parameter order. invalidateAll then marks the binding dirty and requests a rebind.
 * Because no variables or observed fields exist, executeBindings just clears the flag and leaves
 * the views as inflated.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class SkinDetailActBindingImpl extends SkinDetailActBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; R.id.action maps to 7 and becomes bindings[7], passed first because
     * action leads the base constructor's parameters, while R.id.tip maps to 6 and becomes
     * bindings[6], passed last.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.card_cover, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.size, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.tip, 6);
        sViewsWithIds.put(R.id.action, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.desc, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }

    public SkinDetailActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The twelve slots hold the root at 0 plus the eleven ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SkinDetailActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero says the binding observes no local fields, consistent with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[8]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // llContent is bindings[0]; its layout tag is cleared, and setRootTag records the binding
        // on the root.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value of mDirtyFlags; any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
