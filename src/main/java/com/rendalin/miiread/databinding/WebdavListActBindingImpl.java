/*
 * Fills a 12-slot array through mapBindings and the static id table, then hands those slots to
 * WebdavListActBinding in its field order. Afterwards the binding is recorded on its root and
 * marked dirty. Since no variables or observed fields are handled, a rebind only clears the dirty
 * flag.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class WebdavListActBindingImpl extends WebdavListActBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is absent because bindings[0] is the view passed as llContent, whose tag is
        // cleared after construction. For example, R.id.fab_use maps to 11, so bindings[11] is
        // cast to FloatingActionButton and stored as fabUse.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.ic_add, 4);
        sViewsWithIds.put(R.id.add_webdav, 5);
        sViewsWithIds.put(R.id.webdav_desc, 6);
        sViewsWithIds.put(R.id.action_cover, 7);
        sViewsWithIds.put(R.id.jianguoyun_logo, 8);
        sViewsWithIds.put(R.id.box_logo, 9);
        sViewsWithIds.put(R.id.top_shadow, 10);
        sViewsWithIds.put(R.id.fab_use, 11);
    }
    /**
     * Starts at -1, with all bits set, so a binding that has not run yet reports pending work.
     */
    private long dirtyFlags = -1L;

    public WebdavListActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 through 11, the largest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WebdavListActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[2]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The order matters: drop the mapping tag, attach this binding to the root, and only then
        // request the first rebind.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and its value ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, since there are no expressions to re-evaluate.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
