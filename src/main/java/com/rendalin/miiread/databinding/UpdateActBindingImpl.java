/*
 * Implements the update_act binding by locating views through a static table that maps view ids to
 * slot indices. mapBindings walks the root once and fills a 12-slot array, and the constructor
 * casts each slot into the matching parent field. Because there are no variables or observed
 * fields, the only state is a dirty-flag word. invalidateAll sets that word and executeBindings
 * clears it, with both steps guarded by the instance lock.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class UpdateActBindingImpl extends UpdateActBinding {

    /**
     * Null because the layout has no included layouts whose bindings would need collecting.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array read by the constructor. For example,
        // R.id.backup maps to 5, so bindings[5] is cast to AppCompatButton. Slot 0 is not listed
        // because it holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.hack_tip_ll, 3);
        sViewsWithIds.put(R.id.tip, 4);
        sViewsWithIds.put(R.id.backup, 5);
        sViewsWithIds.put(R.id.ll_download, 6);
        sViewsWithIds.put(R.id.tv_download_progress, 7);
        sViewsWithIds.put(R.id.pb_download, 8);
        sViewsWithIds.put(R.id.tv_install_update, 9);
        sViewsWithIds.put(R.id.tv_markdown, 10);
        sViewsWithIds.put(R.id.ignore_version, 11);
    }
    /**
     * Starts with every bit set and stays non-zero until the first executeBindings, so
     * hasPendingBindings reports true from construction onward.
     */
    private long mDirtyFlags = -1L;

    public UpdateActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are the root at 0 plus the eleven ids mapped to 1 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UpdateActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable objects are registered and onFieldChange is never
        // needed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the root's layout tag so it does not stay on the view. setRootTag then stores
        // this binding on the root so a later bind call can find it.
        this.llContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing to track except that a rebind is
                // due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, and true is returned for any id.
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
            // No binding expressions exist, so executing bindings only clears the dirty state.
            mDirtyFlags = 0;
        }
    }
}
