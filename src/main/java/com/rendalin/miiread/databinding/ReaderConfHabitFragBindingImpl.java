/*
 * Binds a reader settings screen to six values: two Boolean flags that show or hide the book-name
 * and battery rows, three Integer colors for the row values, the row labels and the page
 * background, and a ViewEvent that receives clicks. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * pushes only the affected values into the views. The constructor resolves the 47 views once,
 * hands them to the superclass fields and marks everything dirty so the first pass fills every
 * view. setVariable routes numeric variable ids to the same setters.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class ReaderConfHabitFragBindingImpl extends ReaderConfHabitFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id; each value is that view's slot in the bindings array, e.g.
     * R.id.bottom_text lands in bindings[40], which the constructor casts to AppCompatCheckBox.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.link_bar, 39);
        sViewsWithIds.put(R.id.bottom_text, 40);
        sViewsWithIds.put(R.id.nav_bar_hide, 41);
        sViewsWithIds.put(R.id.status_bar_hide, 42);
        sViewsWithIds.put(R.id.show_battery, 43);
        sViewsWithIds.put(R.id.show_book_name, 44);
        sViewsWithIds.put(R.id.round_screen, 45);
        sViewsWithIds.put(R.id.click_turn_vertical, 46);
    }
    /**
     * Single click wrapper reused across rebinds: created on the first non-null ViewEvent, then
     * repointed through setValue instead of being recreated.
     */
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;
    /**
     * Bits of pending work: 0x1 book-name flag, 0x2 battery flag, 0x4 MenuHighColor, 0x8
     * MenuPageColor, 0x10 MenuTextColor, 0x20 ViewEvent, 0x40 full refresh. It starts at -1 (every
     * bit) and the constructor narrows it to 0x40 through invalidateAll; after that it is read and
     * written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ReaderConfHabitFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the size of the bindings array, slots 0 to 46, which mapBindings fills from the
        // root view tree before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ReaderConfHabitFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so nothing is watched through onFieldChange. Each cast
        // pairs a bindings slot with a superclass constructor parameter by position, so reordering
        // either side silently swaps views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.autoPageSpeed.setTag(null);
        this.autoPageSpeedItem.setTag(null);
        this.autoPageSpeedLabel.setTag(null);
        this.bottomTextItem.setTag(null);
        this.bottomTextLabel.setTag(null);
        this.clickTurnMode.setTag(null);
        this.clickTurnModeItem.setTag(null);
        this.clickTurnModeLabel.setTag(null);
        this.clickTurnVerticalItem.setTag(null);
        this.clickTurnVerticalLabel.setTag(null);
        this.container.setTag(null);
        this.cover.setTag(null);
        this.linkBarItem.setTag(null);
        this.linkBarLabel.setTag(null);
        this.navBarHideItem.setTag(null);
        this.navBarHideLabel.setTag(null);
        this.pageFlipMode.setTag(null);
        this.pageFlipModeItem.setTag(null);
        this.pageFlipModeLabel.setTag(null);
        this.roundScreenItem.setTag(null);
        this.roundScreenLabel.setTag(null);
        this.screenDirection.setTag(null);
        this.screenDirectionItem.setTag(null);
        this.screenDirectionLabel.setTag(null);
        this.screenTimeout.setTag(null);
        this.screenTimeoutItem.setTag(null);
        this.screenTimeoutLabel.setTag(null);
        this.showBatteryItem.setTag(null);
        this.showBatteryLabel.setTag(null);
        this.showBookNameItem.setTag(null);
        this.showBookNameLabel.setTag(null);
        this.statusBarHideItem.setTag(null);
        this.statusBarHideLabel.setTag(null);
        this.textConvert.setTag(null);
        this.textConvertItem.setTag(null);
        this.textConvertLabel.setTag(null);
        this.volumeTurnMode.setTag(null);
        this.volumeTurnModeItem.setTag(null);
        this.volumeTurnModeLabel.setTag(null);
        // Associates the root view with this binding before the first bind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings includes 0x40, so
                // this one bit refreshes every view, e.g. 0x40 & 0x44 = 0x40, which is nonzero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x40 included, means a change that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller learns the variable isn't part of this layout; a
        // value of the wrong type throws ClassCastException at the cast. Each id matches the
        // property id its setter passes to notifyPropertyChanged, e.g. 8 for the book-name flag.
        boolean variableSet = true;
        if (8 == variableId) {
            setShowBookNameEnable((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setShowBatteryEnable((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setMenuHighColor((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setMenuPageColor((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setMenuTextColor((java.lang.Integer) variable);
        }
        else if (12 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before marking bit 0x1, so the next executeBindings reads it; null is
     * accepted and later unboxes to false, which hides the row.
     */
    public void setShowBookNameEnable(@Nullable java.lang.Boolean ShowBookNameEnable) {
        this.mShowBookNameEnable = ShowBookNameEnable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2; null later hides the battery row.
     */
    public void setShowBatteryEnable(@Nullable java.lang.Boolean ShowBatteryEnable) {
        this.mShowBatteryEnable = ShowBatteryEnable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Null unboxes to 0 at bind time, and setTextColor with 0 draws fully transparent text.
     */
    public void setMenuHighColor(@Nullable java.lang.Integer MenuHighColor) {
        this.mMenuHighColor = MenuHighColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Marks 0x8; only the container background depends on this value.
     */
    public void setMenuPageColor(@Nullable java.lang.Integer MenuPageColor) {
        this.mMenuPageColor = MenuPageColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Marks 0x10, which recolors every label but leaves the value texts alone.
     */
    public void setMenuTextColor(@Nullable java.lang.Integer MenuTextColor) {
        this.mMenuTextColor = MenuTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Marks 0x20; at bind time a null ViewEvent leaves the listener null, which clears the click
     * handler on every row and on cover.
     */
    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released, so a value can be newer than the snapshot
        // bits; the setter that wrote it also requested a rebind, and that pass catches up.
        java.lang.Boolean showBookNameEnable = mShowBookNameEnable;
        java.lang.Boolean showBatteryEnable = mShowBatteryEnable;
        java.lang.Integer menuHighColor = mMenuHighColor;
        java.lang.Integer menuPageColor = mMenuPageColor;
        java.lang.Integer menuTextColor = mMenuTextColor;
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        // These defaults are only used when the matching mask is set, because each value is
        // computed and applied under the same mask.
        int showBatteryEnableViewVISIBLEViewGONE = 0;
        int menuHighColorSafeUnbox = 0;
        int showBookNameEnableViewVISIBLEViewGONE = 0;
        int menuTextColorSafeUnbox = 0;
        android.view.View.OnClickListener viewEventOnClickAndroidViewViewOnClickListener = null;

        // Example: after setShowBookNameEnable(null), dirtyFlags is 0x1; 0x1 & 0x41 is nonzero,
        // safeUnbox yields false and the row becomes GONE.
        if ((dirtyFlags & 0x41L) != 0) {
            boolean showBookNameEnableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showBookNameEnable);
            // mark which branch of the visibility expression was taken
            dirtyFlags |= showBookNameEnableSafeUnbox ? 0x400L : 0x200L;
            showBookNameEnableViewVISIBLEViewGONE = ((showBookNameEnableSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same rule for the battery row: a null or false flag yields GONE.
        if ((dirtyFlags & 0x42L) != 0) {
            boolean showBatteryEnableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showBatteryEnable);
            // mark which branch of the visibility expression was taken
            dirtyFlags |= showBatteryEnableSafeUnbox ? 0x100L : 0x80L;
            showBatteryEnableViewVISIBLEViewGONE = ((showBatteryEnableSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            menuHighColorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(menuHighColor);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            menuTextColorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // A non-null viewEvent makes setValue return the wrapper itself; when viewEvent is
                // null the listener stays null.
                if (viewEvent != null) {
                    viewEventOnClickAndroidViewViewOnClickListener = (((mViewEventOnClickAndroidViewViewOnClickListener == null) ? (mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewEventOnClickAndroidViewViewOnClickListener).setValue(viewEvent));
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.autoPageSpeed.setTextColor(menuHighColorSafeUnbox);
            this.clickTurnMode.setTextColor(menuHighColorSafeUnbox);
            this.pageFlipMode.setTextColor(menuHighColorSafeUnbox);
            this.screenDirection.setTextColor(menuHighColorSafeUnbox);
            this.screenTimeout.setTextColor(menuHighColorSafeUnbox);
            this.textConvert.setTextColor(menuHighColorSafeUnbox);
            this.volumeTurnMode.setTextColor(menuHighColorSafeUnbox);
        }
        // Every row gets the same wrapper; cover instead receives the ViewEvent itself as its
        // listener.
        if ((dirtyFlags & 0x60L) != 0) {
            this.autoPageSpeedItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.bottomTextItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.clickTurnModeItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.clickTurnVerticalItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.cover.setOnClickListener(viewEvent);
            this.linkBarItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.navBarHideItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.pageFlipModeItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.roundScreenItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.screenDirectionItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.screenTimeoutItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.showBatteryItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.showBookNameItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.statusBarHideItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.textConvertItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.volumeTurnModeItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.autoPageSpeedLabel.setTextColor(menuTextColorSafeUnbox);
            this.bottomTextLabel.setTextColor(menuTextColorSafeUnbox);
            this.clickTurnModeLabel.setTextColor(menuTextColorSafeUnbox);
            this.clickTurnVerticalLabel.setTextColor(menuTextColorSafeUnbox);
            this.linkBarLabel.setTextColor(menuTextColorSafeUnbox);
            this.navBarHideLabel.setTextColor(menuTextColorSafeUnbox);
            this.pageFlipModeLabel.setTextColor(menuTextColorSafeUnbox);
            this.roundScreenLabel.setTextColor(menuTextColorSafeUnbox);
            this.screenDirectionLabel.setTextColor(menuTextColorSafeUnbox);
            this.screenTimeoutLabel.setTextColor(menuTextColorSafeUnbox);
            this.showBatteryLabel.setTextColor(menuTextColorSafeUnbox);
            this.showBookNameLabel.setTextColor(menuTextColorSafeUnbox);
            this.statusBarHideLabel.setTextColor(menuTextColorSafeUnbox);
            this.textConvertLabel.setTextColor(menuTextColorSafeUnbox);
            this.volumeTurnModeLabel.setTextColor(menuTextColorSafeUnbox);
        }
        // The page color becomes a drawable for the container background; null unboxes to 0, a
        // transparent color.
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.showBatteryItem.setVisibility(showBatteryEnableViewVISIBLEViewGONE);
        }
        // Applied last but independent of the other steps; visibility only changes when bit 0x1 or
        // 0x40 was set.
        if ((dirtyFlags & 0x41L) != 0) {
            this.showBookNameItem.setVisibility(showBookNameEnableViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target that every row click forwards to; replaced on each pass where 0x20 or 0x40 is set
         * and the ViewEvent is non-null.
         */
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        /**
         * Returns null for a null value so the caller could clear listeners in one expression;
         * executeBindings only calls it with a non-null value.
         */
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view itself, so the ViewEvent receives the exact row that was
            // tapped.
            this.value.onClick(arg0); 
        }
    }

}
