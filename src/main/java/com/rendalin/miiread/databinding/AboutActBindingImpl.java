/*
 * Wires the about_act views into the binding and keeps the visibility of seven unnamed views in
 * step with an app-wide setting. The constructor runs mapBindings over the root to fill a 46-slot
 * array. It then passes the slots to the parent constructor and keeps slots 1 to 7 as private
 * views. Finally it calls invalidateAll, which marks flag 0x2 and asks for a rebind. On that
 * rebind, executeBindings reads AppConf.INSTANCE.getListDividerEnable() and shows or hides all
 * seven views together. mDirtyFlags is the shared state between invalidateAll, hasPendingBindings
 * and executeBindings, and every access to it is guarded by synchronizing on this.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class AboutActBindingImpl extends AboutActBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Named views take slots 8 to 45.
        // Slot 0 is the root, and slots 1 to 7 are views that carry binding tags but no id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.l_baseinfo, 9);
        sViewsWithIds.put(R.id.icon, 10);
        sViewsWithIds.put(R.id.tv_version, 11);
        sViewsWithIds.put(R.id.l_share, 12);
        sViewsWithIds.put(R.id.share_icon, 13);
        sViewsWithIds.put(R.id.share_label, 14);
        sViewsWithIds.put(R.id.share, 15);
        sViewsWithIds.put(R.id.l_checkupdate, 16);
        sViewsWithIds.put(R.id.upgrade_icon, 17);
        sViewsWithIds.put(R.id.upgrade_label, 18);
        sViewsWithIds.put(R.id.upgrade, 19);
        sViewsWithIds.put(R.id.l_qq, 20);
        sViewsWithIds.put(R.id.qq_group_icon, 21);
        sViewsWithIds.put(R.id.qq_group_label, 22);
        sViewsWithIds.put(R.id.qq_group, 23);
        sViewsWithIds.put(R.id.l_email, 24);
        sViewsWithIds.put(R.id.email_icon, 25);
        sViewsWithIds.put(R.id.email_label, 26);
        sViewsWithIds.put(R.id.email, 27);
        sViewsWithIds.put(R.id.l_disclaimer, 28);
        sViewsWithIds.put(R.id.disclaimer_icon, 29);
        sViewsWithIds.put(R.id.disclaimer_label, 30);
        sViewsWithIds.put(R.id.disclaimer, 31);
        sViewsWithIds.put(R.id.l_rights_appeal, 32);
        sViewsWithIds.put(R.id.rights_appeal_icon, 33);
        sViewsWithIds.put(R.id.rights_appeal_label, 34);
        sViewsWithIds.put(R.id.right_appeal, 35);
        sViewsWithIds.put(R.id.l_privacy, 36);
        sViewsWithIds.put(R.id.privacy_icon, 37);
        sViewsWithIds.put(R.id.privacy_label, 38);
        sViewsWithIds.put(R.id.privacy, 39);
        sViewsWithIds.put(R.id.l_agreement, 40);
        sViewsWithIds.put(R.id.agreement_icon, 41);
        sViewsWithIds.put(R.id.agreement_label, 42);
        sViewsWithIds.put(R.id.agreement, 43);
        sViewsWithIds.put(R.id.l_extrainfo, 44);
        sViewsWithIds.put(R.id.tv_app_summary, 45);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;

    /**
     * 46 is the array size, one slot for each index from 0 to 45. It must cover the highest slot
     * used in sViewsWithIds and the argument list below.
     */
    public AboutActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private AboutActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable is tracked and onFieldChange is never needed.
        // bindings[0], the root, becomes llContent.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags that data binding placed on these views once their slots are resolved,
        // so the tags no longer hold binding markers.
        this.llContent.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so that later lookups on the root return this
        // instance.
        setRootTag(root);
        // Forces one initial pass so the seven views get their visibility before first display.
        invalidateAll();
    }

    /**
     * Sets only flag 0x2. That flag is the one executeBindings checks, so each call re-reads the
     * divider setting on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. The bits are cleared only at the start of
     * executeBindings.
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
     * Only variable id 12 is accepted and routed to setViewEvent. The cast throws
     * ClassCastException for a value of another type. Any other id returns false so callers know
     * the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the handler. It sets no dirty bit and requests no rebind, because no expression
     * in this layout reads the view event.
     */
    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
    }

    /**
     * Always returns false because the binding registers no observable fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the dirty bits and zeroes them inside the lock. A rebind requested during the pass
     * then sets fresh bits instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxListDividerEnable = false;
        int lDividerVisibility = 0;

        // safeUnbox turns a null Boolean into false, so a missing setting hides the views. For
        // example, a result of true gives visibility 0, which is View.VISIBLE, while false or null
        // gives View.GONE.
        if ((dirtyFlags & 0x2L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(AppConf.INSTANCE.getListDividerEnable())
            androidxDatabindingViewDataBindingSafeUnboxListDividerEnable = androidx.databinding.ViewDataBinding.safeUnbox(com.rendalin.miiread.AppConf.INSTANCE.getListDividerEnable());


            if((dirtyFlags & 0x2L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxListDividerEnable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                lDividerVisibility = ((androidxDatabindingViewDataBindingSafeUnboxListDividerEnable) ? (0) : (View.GONE));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // All seven views always receive the same value, so they appear or disappear together.
            this.mboundView1.setVisibility(lDividerVisibility);
            this.mboundView2.setVisibility(lDividerVisibility);
            this.mboundView3.setVisibility(lDividerVisibility);
            this.mboundView4.setVisibility(lDividerVisibility);
            this.mboundView5.setVisibility(lDividerVisibility);
            this.mboundView6.setVisibility(lDividerVisibility);
            this.mboundView7.setVisibility(lDividerVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
