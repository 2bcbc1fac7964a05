/*
 * Concrete binding for skin_act. mapBindings walks the inflated tree and fills a ten-slot array
 * using the id-to-slot table. The private constructor casts each slot to its view type and hands
 * them to the base constructor. invalidateAll then flags the binding dirty and requests a rebind.
 * With no variables and no observed fields, executeBindings only clears the flag, so a rebind
 * changes no view.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class SkinActBindingImpl extends SkinActBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the content root; R.id.ad_banner maps to 5 and becomes bindings[5], passed first
     * as adBanner, while R.id.appbar maps to 1 and becomes bindings[1], passed third as appbar.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.theme_title, 2);
        sViewsWithIds.put(R.id.theme_lv, 3);
        sViewsWithIds.put(R.id.ad_banner_area, 4);
        sViewsWithIds.put(R.id.ad_banner, 5);
        sViewsWithIds.put(R.id.skin_title, 6);
        sViewsWithIds.put(R.id.skin_tip, 7);
        sViewsWithIds.put(R.id.open_skin_folder, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    public SkinActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten slots cover the root at 0 plus the nine ids in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SkinActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // llContent is the root (bindings[0]); clearing its tag and then calling setRootTag leaves
        // the binding, not the layout tag, attached to that view.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value; a nonzero flag makes hasPendingBindings
                // report true until executeBindings runs.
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
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The zero passed to the base constructor means no fields are observed, so no change ever
        // needs a rebind.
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
