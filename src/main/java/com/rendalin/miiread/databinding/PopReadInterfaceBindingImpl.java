/*
 * Concrete binding for pop_read_interface. Its constructor walks the view tree once through
 * mapBindings, which fills a 41-slot array with the views listed in sViewsWithIds, and passes each
 * slot, cast to its widget type, to the PopReadInterfaceBinding constructor. The layout has no
 * variables or observed fields, so the dirty-flag logic only records that a rebind was asked for,
 * and executeBindings just clears that flag. Reads and writes of mDirtyFlags are synchronized on
 * the instance so invalidateAll, hasPendingBindings and executeBindings see a consistent value.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class PopReadInterfaceBindingImpl extends PopReadInterfaceBinding {

    /**
     * Null because the layout includes no nested layouts with their own bindings, so mapBindings
     * has nothing nested to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root view, which
     * has no entry here, so slots run from 1 to 40 and the array needs 41 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.textStyleTab, 3);
        sViewsWithIds.put(R.id.themeStyleTab, 4);
        sViewsWithIds.put(R.id.paddingStyleTab, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.textlayout, 7);
        sViewsWithIds.put(R.id.fontListV, 8);
        sViewsWithIds.put(R.id.style_bold, 9);
        sViewsWithIds.put(R.id.textBold, 10);
        sViewsWithIds.put(R.id.style_italic, 11);
        sViewsWithIds.put(R.id.text_smaller, 12);
        sViewsWithIds.put(R.id.textSizePer, 13);
        sViewsWithIds.put(R.id.text_bigger, 14);
        sViewsWithIds.put(R.id.linespacing_smaller, 15);
        sViewsWithIds.put(R.id.linespacingPer, 16);
        sViewsWithIds.put(R.id.linespacing_bigger, 17);
        sViewsWithIds.put(R.id.paddingLayout, 18);
        sViewsWithIds.put(R.id.icon, 19);
        sViewsWithIds.put(R.id.padding_icon_inside, 20);
        sViewsWithIds.put(R.id.top_padding_decrease, 21);
        sViewsWithIds.put(R.id.top_padding_txt, 22);
        sViewsWithIds.put(R.id.top_padding_increase, 23);
        sViewsWithIds.put(R.id.right_padding_decrease, 24);
        sViewsWithIds.put(R.id.right_padding_txt, 25);
        sViewsWithIds.put(R.id.right_padding_increase, 26);
        sViewsWithIds.put(R.id.bottom_padding_decrease, 27);
        sViewsWithIds.put(R.id.bottom_padding_txt, 28);
        sViewsWithIds.put(R.id.bottom_padding_increase, 29);
        sViewsWithIds.put(R.id.left_padding_decrease, 30);
        sViewsWithIds.put(R.id.left_padding_txt, 31);
        sViewsWithIds.put(R.id.left_padding_increase, 32);
        sViewsWithIds.put(R.id.toneLayout, 33);
        sViewsWithIds.put(R.id.brightness_btn, 34);
        sViewsWithIds.put(R.id.brightness_seek, 35);
        sViewsWithIds.put(R.id.bg_listV, 36);
        sViewsWithIds.put(R.id.night_light, 37);
        sViewsWithIds.put(R.id.custom_night_light_switch, 38);
        sViewsWithIds.put(R.id.night_start_btn, 39);
        sViewsWithIds.put(R.id.night_off_btn, 40);
    }
    /**
     * Starts at -1 (all bits set), so the binding counts as dirty before the constructor finishes.
     * invalidateAll then sets it to the single bit 0x1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopReadInterfaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 41 must cover the highest slot in sViewsWithIds (40) plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private PopReadInterfaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by the base constructor's parameters, not by slot. The first,
        // bgListV, comes from slot 36 because sViewsWithIds maps R.id.bg_listV to 36, and the
        // next, bottomPaddingDecrease, from slot 27. If a layout change alters a view's class, the
        // matching cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[36]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[34]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[35]
            , (androidx.appcompat.widget.SwitchCompat) bindings[38]
            , (android.view.View) bindings[6]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatButton) bindings[40]
            , (androidx.appcompat.widget.AppCompatButton) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.tabs.TabItem) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        // Slot 0 holds the root view found by mapBindings; the cast succeeds only while the
        // layout's root is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read on the root. setRootTag then stores this
        // binding on the root, so later bind calls for the same view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. There are no child bindings to ask, so the
            // flag alone decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor passed 0 local fields, so nothing observed can report a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty flag. With no variables or expressions, no view is updated, so
        // this pass never changes what is shown.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
