/*
 * Supplies the concrete header_settinglist binding. A static table maps each view id to a slot,
 * the public constructor has ViewDataBinding.mapBindings walk the root view and fill a 29-slot
 * array, and the private constructor casts those slots into the parent's fields. setVariable and
 * onFieldChange ignore their arguments, so the rebind cycle tracks a single dirty bit.
 * invalidateAll sets that bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set. mDirtyFlags is the only mutable state and is
 * touched under the object's lock.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class HeaderSettinglistBindingImpl extends HeaderSettinglistBinding {

    /**
     * Null because no included layouts are mapped; mapBindings relies on sViewsWithIds alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are indexes into the bindings array; index 0 is
        // kept for the root, so the ids take 1 to 28.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webdav_ll, 1);
        sViewsWithIds.put(R.id.webdav, 2);
        sViewsWithIds.put(R.id.webdav_status, 3);
        sViewsWithIds.put(R.id.webdav_setting, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.tts, 6);
        sViewsWithIds.put(R.id.setting_api, 7);
        sViewsWithIds.put(R.id.tts_api, 8);
        sViewsWithIds.put(R.id.ttsRgp, 9);
        sViewsWithIds.put(R.id.tts_baidu, 10);
        sViewsWithIds.put(R.id.setting_baidu, 11);
        sViewsWithIds.put(R.id.tts_sys, 12);
        sViewsWithIds.put(R.id.setting_sys, 13);
        sViewsWithIds.put(R.id.bd_rate, 14);
        sViewsWithIds.put(R.id.seek_rate, 15);
        sViewsWithIds.put(R.id.bd_rate_reset, 16);
        sViewsWithIds.put(R.id.bd_pitch, 17);
        sViewsWithIds.put(R.id.seek_pitch, 18);
        sViewsWithIds.put(R.id.bd_pitch_reset, 19);
        sViewsWithIds.put(R.id.bd_mode, 20);
        sViewsWithIds.put(R.id.bg_check_mode_grp, 21);
        sViewsWithIds.put(R.id.bd_check_wifi, 22);
        sViewsWithIds.put(R.id.bd_check_wifi_data, 23);
        sViewsWithIds.put(R.id.ll_notify_mode, 24);
        sViewsWithIds.put(R.id.show_notify_tip, 25);
        sViewsWithIds.put(R.id.noisy_ll, 26);
        sViewsWithIds.put(R.id.noisy_check, 27);
        sViewsWithIds.put(R.id.divider2, 28);
    }
    /**
     * The root LinearLayout from bindings[0]; the parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderSettinglistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 29 so that slot 28 (divider2) fits alongside the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private HeaderSettinglistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: bdCheckWifi, the first
        // view argument, comes from bindings[22], which the table fills with R.id.bd_check_wifi.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.RadioGroup) bindings[21]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[18]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view carried when it was mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings clears under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flag, and again after
        // each invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is reported as set and the value is dropped; no field keeps it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a field count of 0 nothing is observed, so no change leads to a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag to 0; no view is written, so a rebind has no visible effect.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
