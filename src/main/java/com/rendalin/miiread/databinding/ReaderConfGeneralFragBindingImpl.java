/*
 * Pushes the four bindable values into the settings views: page colour becomes the scroll
 * container's background, text colour colours the eight labels, highlight colour colours the five
 * value texts and tints four icons, and the ViewEvent receives clicks, checked changes and
 * seek-bar progress. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock and updates
 * only the views whose inputs changed. Listener wrappers are created once, cached in fields, and
 * re-pointed at each new non-null ViewEvent.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

/**
 * Concrete binding for the inflated layout; it owns the dirty bits and listener caches that the
 * setters and executeBindings share.
 */
public class ReaderConfGeneralFragBindingImpl extends ReaderConfGeneralFragBinding {

    /**
     * Null because the layout includes no other binding layouts, so hasPendingBindings has no
     * child bindings to consult.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of the five views that no expression touches, mapped to slots 30 to 34 so mapBindings
     * can still find them for the public fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads as dirty before the first invalidateAll. For example,
     * setMenuTextColor then setViewEvent leaves 0x6, so the next pass rebinds labels and listeners
     * but skips the background and highlight colours.
     */
    private long mDirtyFlags = -1L;
    /**
     * Icons without a public field; the only thing bound on them is the highlight tint.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    /**
     * Created on the first bind with a non-null viewEvent and then reused, so one instance serves
     * every view that shares its listener type.
     */
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl mViewEventOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnProgressChangedImpl mViewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor; slot 33, for example,
        // becomes brightnessItem.
        sViewsWithIds.put(R.id.text_size_item, 30);
        sViewsWithIds.put(R.id.line_space_item, 31);
        sViewsWithIds.put(R.id.text_bold, 32);
        sViewsWithIds.put(R.id.brightness_item, 33);
        sViewsWithIds.put(R.id.day_night_item, 34);
    }

    public ReaderConfGeneralFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 35-slot array, indices 0 to 34, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private ReaderConfGeneralFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are tracked; each slot is cast in the
        // order the parent constructor expects, so slot order and view types must match the
        // layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the tags used to locate the bound views during mapping; the five id-mapped views
        // are left alone.
        this.brightness.setTag(null);
        this.brightnessLabel.setTag(null);
        this.brightnessSeek.setTag(null);
        this.container.setTag(null);
        this.cover.setTag(null);
        this.dayNight.setTag(null);
        this.dayNightEndTime.setTag(null);
        this.dayNightEndTimeItem.setTag(null);
        this.dayNightEndTimeLabel.setTag(null);
        this.dayNightLabel.setTag(null);
        this.dayNightStartTime.setTag(null);
        this.dayNightStartTimeItem.setTag(null);
        this.dayNightStartTimeLabel.setTag(null);
        this.lineSpace.setTag(null);
        this.lineSpaceAdd.setTag(null);
        this.lineSpaceLabel.setTag(null);
        this.lineSpaceSub.setTag(null);
        // Icons with no public field are taken straight from their slots.
        this.mboundView13 = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.textBoldItem.setTag(null);
        this.textBoldLabel.setTag(null);
        this.textFont.setTag(null);
        this.textFontItem.setTag(null);
        this.textFontLabel.setTag(null);
        this.textSize.setTag(null);
        this.textSizeAdd.setTag(null);
        this.textSizeLabel.setTag(null);
        this.textSizeSub.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view returns it.
        setRootTag(root);
        // Schedules the first full bind; until variables are set, colours bind from null as 0 and
        // no listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits, but 0x10 is part of every mask tested in
                // executeBindings (0x11, 0x12, 0x14, 0x18), so the next pass rebinds every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed the latest setter call or invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setMenuPageColor((Integer) variable);
        }
        else if (5 == variableId) {
            setMenuTextColor((Integer) variable);
        }
        else if (12 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else if (2 == variableId) {
            setMenuHighColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuPageColor(@Nullable Integer MenuPageColor) {
        // The field is written before bit 0x1 is set, so the pass that requestRebind schedules
        // reads the new value.
        this.mMenuPageColor = MenuPageColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change before the views are rebound.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMenuTextColor(@Nullable Integer MenuTextColor) {
        // Same order as the other setters, marking bit 0x2.
        this.mMenuTextColor = MenuTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        // A null handler makes the cached wrappers return null on the next pass, which removes the
        // listeners.
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setMenuHighColor(@Nullable Integer MenuHighColor) {
        // Marks bit 0x8, which drives both the value-text colours and the icon tints.
        this.mMenuHighColor = MenuHighColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can arrive this way.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter running after this point
        // sets a fresh bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer menuPageColor = mMenuPageColor;
        Integer menuTextColor = mMenuTextColor;
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        Integer menuHighColor = mMenuHighColor;
        // Defaults used when the matching bits are clean; the views that would read them are
        // skipped in that case anyway.
        int safeUnboxMenuTextColor = 0;
        int safeUnboxMenuHighColor = 0;
        OnClickListenerImpl viewEventOnClickAndroidViewViewOnClickListenerJavaLangObjectNull = null;
        OnCheckedChangeListenerImpl viewEventOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListenerJavaLangObjectNull = null;
        OnProgressChangedImpl viewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChangedJavaLangObjectNull = null;

        // Example: after setMenuTextColor alone, dirtyFlags is 0x2, so 0x2 & 0x12 is non-zero and
        // the colour is unboxed, with null becoming 0.
        if ((dirtyFlags & 0x12L) != 0) {
            safeUnboxMenuTextColor = androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // With viewEvent null the three listener locals stay null, so the later block
                // removes every listener it sets.
                if (viewEvent != null) {
                    // listener stubs are cached and re-pointed at the current viewEvent
                    if (mViewEventOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                        mViewEventOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                    }
                    viewEventOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListenerJavaLangObjectNull = mViewEventOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewEvent);

                            if (mViewEventOnClickAndroidViewViewOnClickListener == null) {
                                mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            viewEventOnClickAndroidViewViewOnClickListenerJavaLangObjectNull = mViewEventOnClickAndroidViewViewOnClickListener.setValue(viewEvent);

                    // Same get-or-create step as above, written as one conditional expression for
                    // the seek-bar wrapper.
                    viewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChangedJavaLangObjectNull = (((mViewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mViewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : mViewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(viewEvent));
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            safeUnboxMenuHighColor = androidx.databinding.ViewDataBinding.safeUnbox(menuHighColor);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // The colour is wrapped in a ColorDrawable; a null page colour becomes 0, a fully
            // transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // All eight labels share one colour, so adding a label means adding it to this list.
            this.brightnessLabel.setTextColor(safeUnboxMenuTextColor);
            this.dayNightEndTimeLabel.setTextColor(safeUnboxMenuTextColor);
            this.dayNightLabel.setTextColor(safeUnboxMenuTextColor);
            this.dayNightStartTimeLabel.setTextColor(safeUnboxMenuTextColor);
            this.lineSpaceLabel.setTextColor(safeUnboxMenuTextColor);
            this.textBoldLabel.setTextColor(safeUnboxMenuTextColor);
            this.textFontLabel.setTextColor(safeUnboxMenuTextColor);
            this.textSizeLabel.setTextColor(safeUnboxMenuTextColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Value texts use the highlight colour; for example 0xFFFF0000 colours them opaque
            // red.
            this.dayNightEndTime.setTextColor(safeUnboxMenuHighColor);
            this.dayNightStartTime.setTextColor(safeUnboxMenuHighColor);
            this.lineSpace.setTextColor(safeUnboxMenuHighColor);
            this.textFont.setTextColor(safeUnboxMenuHighColor);
            this.textSize.setTextColor(safeUnboxMenuHighColor);
            // setImageTintList exists only from API 21, so on older devices the four icons stay
            // untinted.
            if(getBuildSdkInt() >= 21) {

                this.mboundView13.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuHighColor)));
                this.mboundView16.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuHighColor)));
                this.mboundView4.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuHighColor)));
                this.mboundView7.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuHighColor)));
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The checked-change wrapper is shared by brightness and dayNight, and the click
            // wrapper by eight items, so the handler must tell sources apart by the view argument.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.brightness, viewEventOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListenerJavaLangObjectNull, (androidx.databinding.InverseBindingListener)null);
            // Only progress changes are reported; the tracking callbacks and the inverse-binding
            // listener are passed as null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.brightnessSeek, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch) null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch) null, viewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChangedJavaLangObjectNull, (androidx.databinding.InverseBindingListener) null);
            // Cover gets viewEvent itself, not a wrapper, so a non-null ViewEvent must also
            // implement View.OnClickListener; null clears the listener.
            this.cover.setOnClickListener(((android.view.View.OnClickListener) viewEvent));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.dayNight, viewEventOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListenerJavaLangObjectNull, (androidx.databinding.InverseBindingListener)null);
            this.dayNightEndTimeItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListenerJavaLangObjectNull);
            this.dayNightStartTimeItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListenerJavaLangObjectNull);
            this.lineSpaceAdd.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListenerJavaLangObjectNull);
            this.lineSpaceSub.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListenerJavaLangObjectNull);
            this.textBoldItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListenerJavaLangObjectNull);
            this.textFontItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListenerJavaLangObjectNull);
            this.textSizeAdd.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListenerJavaLangObjectNull);
            this.textSizeSub.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListenerJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Target of the forwarded callbacks; each setValue replaces it.
         */
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnCheckedChangeListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Returns this for a non-null handler and null otherwise, so a wrapper is attached
            // only when there is somewhere to forward.
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // No null check is needed while setValue is called only with a non-null handler before
            // the wrapper is attached.
            this.value.onCheckedChanged(arg0, arg1);        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Same null-to-null rule as the checked-change wrapper.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on unchanged so the handler can identify the item.
            this.value.onClick(arg0);        }
    }
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnProgressChangedImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Same null-to-null rule as the other wrappers.
            return this.value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            // Forwards the seek bar, the progress and whether the user caused the change.
            this.value.onProgressChanged(arg0, arg1, arg2);        }
    }
    /* flag mapping
        flag 0 (0x1L): menuPageColor
        flag 1 (0x2L): menuTextColor
        flag 2 (0x4L): viewEvent
        flag 3 (0x8L): menuHighColor
        flag 4 (0x10L): null
    flag mapping end*/
}
