/*
 * Supplies the concrete binding for main_drawer. A static table maps each view id to a slot
 * number. The public constructor has mapBindings fill a 54-slot array from the inflated tree, and
 * the private constructor casts each slot and hands it to MainDrawerBinding. The layout declares
 * no variables and no observable fields, so setVariable and onFieldChange change nothing and
 * executeBindings only clears the dirty flag. That flag is read and written under
 * synchronized(this).
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class MainDrawerBindingImpl extends MainDrawerBinding {

    /**
     * Null: no included layouts get bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its index in the array built by mapBindings. Index 0 is absent
     * because it holds the root view, so the highest index, 53, gives 54 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Adding, removing or renaming a view means changing this table, the 54 passed to
        // mapBindings and the casts in the private constructor together.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.drawer_icon, 3);
        sViewsWithIds.put(R.id.drawer_title, 4);
        sViewsWithIds.put(R.id.drawer_summary, 5);
        sViewsWithIds.put(R.id.rl_bottom, 6);
        sViewsWithIds.put(R.id.drawer_tab_bottom, 7);
        sViewsWithIds.put(R.id.action_about, 8);
        sViewsWithIds.put(R.id.below_layout, 9);
        sViewsWithIds.put(R.id.menu_book_source_manage, 10);
        sViewsWithIds.put(R.id.ic_menu_0, 11);
        sViewsWithIds.put(R.id.menu_title_0, 12);
        sViewsWithIds.put(R.id.menu_hint_0, 13);
        sViewsWithIds.put(R.id.menu_book_source_replace, 14);
        sViewsWithIds.put(R.id.ic_menu_1, 15);
        sViewsWithIds.put(R.id.menu_title_1, 16);
        sViewsWithIds.put(R.id.menu_hint_1, 17);
        sViewsWithIds.put(R.id.menu_drawer_download, 18);
        sViewsWithIds.put(R.id.ic_menu_2, 19);
        sViewsWithIds.put(R.id.menu_title_2, 20);
        sViewsWithIds.put(R.id.menu_hint_2, 21);
        sViewsWithIds.put(R.id.menu_drawer_setting, 22);
        sViewsWithIds.put(R.id.ic_menu_3, 23);
        sViewsWithIds.put(R.id.menu_title_3, 24);
        sViewsWithIds.put(R.id.menu_hint_3, 25);
        sViewsWithIds.put(R.id.webdav_icon, 26);
        sViewsWithIds.put(R.id.iv3, 27);
        sViewsWithIds.put(R.id.menu_drawer_new, 28);
        sViewsWithIds.put(R.id.ic_menu_4, 29);
        sViewsWithIds.put(R.id.menu_title_4, 30);
        sViewsWithIds.put(R.id.menu_hint_4, 31);
        sViewsWithIds.put(R.id.menu_drawer_backup_shelf, 32);
        sViewsWithIds.put(R.id.ic_menu_5, 33);
        sViewsWithIds.put(R.id.menu_title_5, 34);
        sViewsWithIds.put(R.id.menu_hint_5, 35);
        sViewsWithIds.put(R.id.menu_drawer_restore_shelf, 36);
        sViewsWithIds.put(R.id.ic_menu_6, 37);
        sViewsWithIds.put(R.id.menu_title_6, 38);
        sViewsWithIds.put(R.id.menu_hint_6, 39);
        sViewsWithIds.put(R.id.menu_drawer_share, 40);
        sViewsWithIds.put(R.id.ic_menu_7, 41);
        sViewsWithIds.put(R.id.menu_title_7, 42);
        sViewsWithIds.put(R.id.menu_hint_7, 43);
        sViewsWithIds.put(R.id.menu_drawer_main_site, 44);
        sViewsWithIds.put(R.id.ic_menu_8, 45);
        sViewsWithIds.put(R.id.menu_title_8, 46);
        sViewsWithIds.put(R.id.menu_hint_8, 47);
        sViewsWithIds.put(R.id.skin_card, 48);
        sViewsWithIds.put(R.id.ll_card_night, 49);
        sViewsWithIds.put(R.id.night_light, 50);
        sViewsWithIds.put(R.id.v_night, 51);
        sViewsWithIds.put(R.id.ll_card_skin, 52);
        sViewsWithIds.put(R.id.ic_skin, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 54 is the slot count: the root at 0 plus ids at 1 through 53.
     */
    public MainDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot registered for that view's id, in MainDrawerBinding's parameter
     * order; for example, actionAbout comes first from slot 8 and webdavIcon last from slot 26. A
     * view of another class in the layout fails here with ClassCastException.
     */
    private MainDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.rendalin.miiread.ui.widget.views.UIRadiusCardView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            );
        // The root ConstraintLayout sits in slot 0 and has no field in MainDrawerBinding, so it is
        // kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to mDirtyFlags from racing with executeBindings or
        // hasPendingBindings on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the synchronized block, so the monitor is released before the rebind is
        // scheduled.
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags: the field starts as all ones,
     * and invalidateAll then sets it to 1, and both are nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and value and stores nothing, because there is no variable field to
     * assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every change, so no observable update triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes no view properties; it only resets mDirtyFlags to 0, which makes hasPendingBindings
     * return false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
