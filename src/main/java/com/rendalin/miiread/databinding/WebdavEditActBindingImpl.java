/*
 * Binds the views of an inflated layout to the typed fields declared by WebdavEditActBinding. The
 * static id table tells mapBindings which slot of a 34-entry array each view with an id lands in.
 * The private constructor then casts those slots and passes them to the parent. After construction
 * the binding is recorded on its root view and marked dirty, so the data-binding framework
 * schedules a rebind. Because no variables or observed fields are handled, that rebind only clears
 * the dirty state.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class WebdavEditActBindingImpl extends WebdavEditActBinding {

    /**
     * No included layouts need special mapping, so mapBindings walks the view tree using only the
     * id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its index in the bindings array. For example, R.id.account
        // is put at 17, so bindings[17] becomes the first AppCompatTextView argument to the parent
        // constructor. Index 0 is not in this table and is filled by mapBindings from the tagged
        // view instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.ll_profile, 2);
        sViewsWithIds.put(R.id.ic_profile, 3);
        sViewsWithIds.put(R.id.profile_name, 4);
        sViewsWithIds.put(R.id.profile_name_val, 5);
        sViewsWithIds.put(R.id.server_settings, 6);
        sViewsWithIds.put(R.id.ll_server, 7);
        sViewsWithIds.put(R.id.ic_server, 8);
        sViewsWithIds.put(R.id.server, 9);
        sViewsWithIds.put(R.id.server_val, 10);
        sViewsWithIds.put(R.id.ll_remote_port, 11);
        sViewsWithIds.put(R.id.ic_remote_port, 12);
        sViewsWithIds.put(R.id.remote_port, 13);
        sViewsWithIds.put(R.id.remote_port_val, 14);
        sViewsWithIds.put(R.id.ll_account, 15);
        sViewsWithIds.put(R.id.ic_account, 16);
        sViewsWithIds.put(R.id.account, 17);
        sViewsWithIds.put(R.id.account_val, 18);
        sViewsWithIds.put(R.id.ll_psw, 19);
        sViewsWithIds.put(R.id.ic_psw, 20);
        sViewsWithIds.put(R.id.psw, 21);
        sViewsWithIds.put(R.id.psw_val, 22);
        sViewsWithIds.put(R.id.ll_backup_folder, 23);
        sViewsWithIds.put(R.id.ic_backup_folder, 24);
        sViewsWithIds.put(R.id.backup_folder, 25);
        sViewsWithIds.put(R.id.backup_folder_val, 26);
        sViewsWithIds.put(R.id.files, 27);
        sViewsWithIds.put(R.id.path_link, 28);
        sViewsWithIds.put(R.id.file_server, 29);
        sViewsWithIds.put(R.id.files_lv, 30);
        sViewsWithIds.put(R.id.focus, 31);
        sViewsWithIds.put(R.id.fab_add_folder, 32);
        sViewsWithIds.put(R.id.top_shadow, 33);
    }
    /**
     * Bit set of bindings waiting to run. Starting at -1 sets every bit, and any nonzero value
     * makes hasPendingBindings report true. It is read and written only under this instance's
     * lock.
     */
    private long dirtyFlags = -1L;

    public WebdavEditActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array length: indices 0 through 33, one more than the largest index in the id
        // table, so every mapped view has a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private WebdavEditActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields, which is why onFieldChange never has
        // anything to handle. The argument order must match the parent constructor's parameter
        // order, and a slot cast to the wrong view type throws ClassCastException here at
        // construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[30]
            , (android.widget.EditText) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[33]
            );
        // Clears the tag that mapBindings used to locate this view, then setRootTag records this
        // binding on the root. invalidateAll comes last so the first rebind sees a fully built
        // object.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resets to the single dirty bit this binding uses, then asks the framework to schedule
        // executeBindings.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, which may run on
        // another thread once a rebind is scheduled.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores the value, yet still reports success to the caller.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered (local field count 0), so no field change can require a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to evaluate. Clearing the flags under the lock makes hasPendingBindings
        // false until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
