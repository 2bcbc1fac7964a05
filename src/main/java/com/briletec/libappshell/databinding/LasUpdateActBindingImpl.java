/*
 * Data binding for the update screen's layout: it finds the layout's views by id once, hands them
 * to the base binding's fields, and keeps a single dirty flag. The static table maps each view id
 * to a slot in the bindings array, which mapBindings fills from the inflated root. The private
 * constructor then casts each slot to its view type, in the order the base constructor takes them.
 * The layout has no variables or observed fields, so a rebind only clears the flag.
 */
package com.briletec.libappshell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.libappshell.R;

public class LasUpdateActBindingImpl extends LasUpdateActBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Id-only views take slots 1 to 11. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.tv_markdown, 2);
        sViewsWithIds.put(R.id.hack_tip_ll, 3);
        sViewsWithIds.put(R.id.tip, 4);
        sViewsWithIds.put(R.id.backup, 5);
        sViewsWithIds.put(R.id.ignore_version, 6);
        sViewsWithIds.put(R.id.ll_download, 7);
        sViewsWithIds.put(R.id.download_label, 8);
        sViewsWithIds.put(R.id.download_progress, 9);
        sViewsWithIds.put(R.id.pb_download, 10);
        sViewsWithIds.put(R.id.tv_install_update, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LasUpdateActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LasUpdateActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot numbers, so slot 5
        // (backup) comes second. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root LinearLayout has no entry in the id table, so it falls into slot 0 and is kept
        // here rather than in the base class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root, so setRootTag can then tie
        // the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Nothing is bound, so this only schedules one pass that clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole layout. Setting it keeps hasPendingBindings true
                // until executeBindings runs.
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
        boolean variableSet = true;
        // The layout declares no variable, so every id is accepted and dropped.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, so hasPendingBindings reports false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
