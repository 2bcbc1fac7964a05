/*
 * Keeps a scrolling settings-style layout in step with two variables: a ViewEvent click handler
 * and a MineVModel. The setters and the ShowDivider LiveData observer only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the same lock,
 * then updates only the views whose inputs changed. Fourteen views share one reused
 * OnClickListenerImpl as their click listener. Eleven divider views switch between VISIBLE and
 * GONE from the LiveData's boolean. The constructor must end with invalidateAll so that the first
 * pass applies both groups.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

/**
 * Fills the view fields of MineFragBinding from a 74-slot bindings array and reacts to changes in
 * its two variables and in one LiveData field.
 */
public class MineFragBindingImpl extends MineFragBinding  {

    /**
     * Null means the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 26 to 73 are filled by id lookup
     * through this map, while slots 0 to 25 hold the views that take part in expressions and are
     * located by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put pairs an R.id with the index the private constructor casts; for example,
        // R.id.about lands in bindings[73], which is the first view passed to the superclass.
        sViewsWithIds.put(R.id.app_wall, 26);
        sViewsWithIds.put(R.id.ad_banner_area, 27);
        sViewsWithIds.put(R.id.ad_banner, 28);
        sViewsWithIds.put(R.id.cloud_backup_area, 29);
        sViewsWithIds.put(R.id.cloud_backup_label, 30);
        sViewsWithIds.put(R.id.cloud_backup_desc, 31);
        sViewsWithIds.put(R.id.cloud_backup_icon, 32);
        sViewsWithIds.put(R.id.cloud_backup, 33);
        sViewsWithIds.put(R.id.item_list, 34);
        sViewsWithIds.put(R.id.item_backup_restore, 35);
        sViewsWithIds.put(R.id.backup_restore_icon, 36);
        sViewsWithIds.put(R.id.backup_restore_label, 37);
        sViewsWithIds.put(R.id.data_restore_btn, 38);
        sViewsWithIds.put(R.id.data_backup_btn, 39);
        sViewsWithIds.put(R.id.night_mode_icon, 40);
        sViewsWithIds.put(R.id.night_mode_label, 41);
        sViewsWithIds.put(R.id.night_mode, 42);
        sViewsWithIds.put(R.id.skin_style_icon, 43);
        sViewsWithIds.put(R.id.skin_style_label, 44);
        sViewsWithIds.put(R.id.skin_style_pure, 45);
        sViewsWithIds.put(R.id.skin_style, 46);
        sViewsWithIds.put(R.id.source_mgr_icon, 47);
        sViewsWithIds.put(R.id.source_mgr_label, 48);
        sViewsWithIds.put(R.id.source_mgr, 49);
        sViewsWithIds.put(R.id.source_filter_icon, 50);
        sViewsWithIds.put(R.id.source_filter_label, 51);
        sViewsWithIds.put(R.id.source_filter, 52);
        sViewsWithIds.put(R.id.cache_task_icon, 53);
        sViewsWithIds.put(R.id.cache_task_label, 54);
        sViewsWithIds.put(R.id.cache_task, 55);
        sViewsWithIds.put(R.id.website_icon, 56);
        sViewsWithIds.put(R.id.website_label, 57);
        sViewsWithIds.put(R.id.website, 58);
        sViewsWithIds.put(R.id.handbook_icon, 59);
        sViewsWithIds.put(R.id.handbook_label, 60);
        sViewsWithIds.put(R.id.handbook, 61);
        sViewsWithIds.put(R.id.app_star_icon, 62);
        sViewsWithIds.put(R.id.app_star_label, 63);
        sViewsWithIds.put(R.id.app_star, 64);
        sViewsWithIds.put(R.id.settings_icon, 65);
        sViewsWithIds.put(R.id.settings_label, 66);
        sViewsWithIds.put(R.id.settings, 67);
        sViewsWithIds.put(R.id.share_icon, 68);
        sViewsWithIds.put(R.id.share_label, 69);
        sViewsWithIds.put(R.id.share, 70);
        sViewsWithIds.put(R.id.about_icon, 71);
        sViewsWithIds.put(R.id.about_label, 72);
        sViewsWithIds.put(R.id.about, 73);
    }
    /**
     * The root view comes from slot 0 and is held so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * mboundView4 through mboundView24 are the eleven even-slot views whose visibility follows
     * ShowDivider. They are not in sViewsWithIds, so these fields are the only way this class
     * reaches them.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.view.View mboundView20;
    @NonNull
    private final android.view.View mboundView22;
    @NonNull
    private final android.view.View mboundView24;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Created on the first pass that sees a non-null viewEvent and reused afterwards; each pass
     * only swaps its target through setValue.
     */
    private OnClickListenerImpl mViewEventListener;

    /**
     * mapBindings walks the root's hierarchy into an array of 74 entries. That size must exceed
     * the highest slot used here (73) and in sViewsWithIds.
     */
    public MineFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the superclass is the count of local observable fields; the only one is the
     * ShowDivider LiveData, registered under local id 0 in executeBindings.
     */
    private MineFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[71]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (com.briletec.libappwall.ui.widget.EntryView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (com.briletec.libapparch.ui.widget.UICardView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.briletec.libapparch.ui.widget.UICardView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (android.view.View) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            );
        // Clearing these tags removes the markers mapBindings used to find the views, leaving each
        // view's tag free for other code.
        this.dataBackup.setTag(null);
        this.dataRestore.setTag(null);
        this.itemAbout.setTag(null);
        this.itemAppStar.setTag(null);
        this.itemCacheTask.setTag(null);
        this.itemCloudBackup.setTag(null);
        this.itemHandbook.setTag(null);
        this.itemNightMode.setTag(null);
        this.itemSettings.setTag(null);
        this.itemShare.setTag(null);
        this.itemSkinStyle.setTag(null);
        this.itemSourceFilter.setTag(null);
        this.itemSourceMgr.setTag(null);
        this.itemWebsite.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Must run after every field above is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 12: viewEvent, 13: viewModel
        if (12 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else if (13 == variableId) {
            setViewModel((com.briletec.bookread.work.vmodel.MineVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.briletec.bookread.work.vmodel.MineVModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDivider((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for the whole object changing, which is how a LiveData emission arrives. It
     * sets flag 0x1 and returns true to ask for a rebind; any other fieldId is ignored.
     */
    private boolean onChangeViewModelShowDivider(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        com.briletec.bookread.work.vmodel.MineVModel viewModel = mViewModel;
        boolean viewModelShowDividerGetValueBoolean0 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowDivider = null;
        int viewModelShowDividerViewVISIBLEViewGONE = 0;
        OnClickListenerImpl androidViewViewOnClickAndroidViewViewOnClickListenerNull = null;

        // Mask 0xa is viewEvent (0x2) or a full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null viewEvent the local stays null, so the loop below clears the
                // listener from all fourteen views.
                if (viewEvent != null) {
                    // read viewEvent::onClick
                    androidViewViewOnClickAndroidViewViewOnClickListenerNull = (((mViewEventListener == null) ? (mViewEventListener = new OnClickListenerImpl()) : mViewEventListener).setValue(viewEvent));
                }
        }
        // Mask 0xd is a ShowDivider change (0x1), a new viewModel (0x4) or a full invalidation
        // (0x8). After only setViewModel, dirtyFlags is 0x4: 0x4 & 0xd is non-zero while 0x4 & 0xa
        // is 0, so only this branch runs.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.ShowDivider
                    viewModelShowDivider = viewModel.getShowDivider();
                }
                // Registration runs even when the LiveData is null. This moves local id 0 off any
                // previous viewModel's LiveData, so later emissions come only from the current one
                // through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelShowDivider);


                // read ViewModel.ShowDivider.getValue()
                viewModelShowDividerGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelShowDivider != null) ? viewModelShowDivider.getValue() : null);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelShowDividerGetValueBoolean0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewModel.ShowDivider.getValue() ? View.VISIBLE : View.GONE
                viewModelShowDividerViewVISIBLEViewGONE = ((viewModelShowDividerGetValueBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the first branch; the listener computed there, or null, goes to
        // all fourteen clickable views.
        if ((dirtyFlags & 0xaL) != 0) {

            this.dataBackup.setOnClickListener(androidViewViewOnClickAndroidViewViewOnClickListenerNull);
            this.dataRestore.setOnClickListener(androidViewViewOnClickAndroidViewViewOnClickListenerNull);
            this.itemAbout.setOnClickListener(androidViewViewOnClickAndroidViewViewOnClickListenerNull);
            this.itemAppStar.setOnClickListener(androidViewViewOnClickAndroidViewViewOnClickListenerNull);
            this.itemCacheTask.setOnClickListener(androidViewViewOnClickAndroidViewViewOnClickListenerNull);
            this.itemCloudBackup.setOnClickListener(androidViewViewOnClickAndroidViewViewOnClickListenerNull);
            this.itemHandbook.setOnClickListener(androidViewViewOnClickAndroidViewViewOnClickListenerNull);
            this.itemNightMode.setOnClickListener(androidViewViewOnClickAndroidViewViewOnClickListenerNull);
            this.itemSettings.setOnClickListener(androidViewViewOnClickAndroidViewViewOnClickListenerNull);
            this.itemShare.setOnClickListener(androidViewViewOnClickAndroidViewViewOnClickListenerNull);
            this.itemSkinStyle.setOnClickListener(androidViewViewOnClickAndroidViewViewOnClickListenerNull);
            this.itemSourceFilter.setOnClickListener(androidViewViewOnClickAndroidViewViewOnClickListenerNull);
            this.itemSourceMgr.setOnClickListener(androidViewViewOnClickAndroidViewViewOnClickListenerNull);
            this.itemWebsite.setOnClickListener(androidViewViewOnClickAndroidViewViewOnClickListenerNull);
        }
        // All eleven divider views receive the same visibility value; there is no per-divider
        // state.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView10.setVisibility(viewModelShowDividerViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelShowDividerViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(viewModelShowDividerViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(viewModelShowDividerViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(viewModelShowDividerViewVISIBLEViewGONE);
            this.mboundView20.setVisibility(viewModelShowDividerViewVISIBLEViewGONE);
            this.mboundView22.setVisibility(viewModelShowDividerViewVISIBLEViewGONE);
            this.mboundView24.setVisibility(viewModelShowDividerViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelShowDividerViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelShowDividerViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelShowDividerViewVISIBLEViewGONE);
        }
    }
    /**
     * Being static, it holds no reference to the binding, only to the ViewEvent it forwards clicks
     * to.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        /**
         * Returns null for a null handler so the caller can pass the result straight to
         * setOnClickListener and clear the listener.
         */
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view along, so one ViewEvent can serve all fourteen views.
            this.value.onClick(arg0); 
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows this to 0x8 before
     * any pass runs. Every read and write goes through synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ShowDivider
        flag 1 (0x2L): viewEvent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.ShowDivider.getValue() ? View.VISIBLE : View.GONE (false)
        flag 5 (0x20L): viewModel.ShowDivider.getValue() ? View.VISIBLE : View.GONE (true)
    */
}
