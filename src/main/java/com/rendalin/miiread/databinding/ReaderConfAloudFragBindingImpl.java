/*
 * Binds the read-aloud settings layout to four variables: three nullable color integers and one
 * event handler. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, then updates only the groups
 * of views whose bits are set. Click and seek-bar callbacks go through small reusable adapter
 * objects that forward to the current handler, so a new handler re-points the same adapter instead
 * of creating another. The constructor ends with invalidateAll, so the first pass applies every
 * branch.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class ReaderConfAloudFragBindingImpl extends ReaderConfAloudFragBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps six view ids to the fixed slots 29 to 34 of the 35-slot bindings array, so the
     * constructor can fetch those checkboxes and items by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noisy_play, 29);
        sViewsWithIds.put(R.id.volume_fade, 30);
        sViewsWithIds.put(R.id.notify_style, 31);
        sViewsWithIds.put(R.id.param_rate_item, 32);
        sViewsWithIds.put(R.id.param_pitch_item, 33);
        sViewsWithIds.put(R.id.param_volume_item, 34);
    }
    // variables
    private com.rendalin.miiread.databinding.ReaderConfAloudFragBindingImpl.OnProgressChangedImpl mViewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    /**
     * These adapter fields start null and are created on the first bind that has a non-null
     * handler. Later binds reuse the same instance and only change the handler it forwards to.
     */
    private com.rendalin.miiread.databinding.ReaderConfAloudFragBindingImpl.OnStartTrackingTouchImpl mViewEventOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch;
    private com.rendalin.miiread.databinding.ReaderConfAloudFragBindingImpl.OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;
    private com.rendalin.miiread.databinding.ReaderConfAloudFragBindingImpl.OnStopTrackingTouchImpl mViewEventOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch;

    /**
     * Walks the root's view hierarchy into a 35-slot array, using sViewsWithIds for the id-only
     * views, and passes the array to the private constructor.
     */
    public ReaderConfAloudFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ReaderConfAloudFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, as onFieldChange
        // shows. Each slot is cast to the widget type the base constructor expects, so a slot
        // holding another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tag of each mapped view once it has been assigned to its field.
        this.container.setTag(null);
        this.cover.setTag(null);
        this.noisyPlayItem.setTag(null);
        this.noisyPlayLabel.setTag(null);
        this.notifyStyleItem.setTag(null);
        this.notifyStyleLabel.setTag(null);
        this.paramLang.setTag(null);
        this.paramLangItem.setTag(null);
        this.paramLangLabel.setTag(null);
        this.paramPitch.setTag(null);
        this.paramPitchLabel.setTag(null);
        this.paramPitchSeek.setTag(null);
        this.paramRate.setTag(null);
        this.paramRateLabel.setTag(null);
        this.paramRateSeek.setTag(null);
        this.paramVoice.setTag(null);
        this.paramVoiceItem.setTag(null);
        this.paramVoiceLabel.setTag(null);
        this.paramVolume.setTag(null);
        this.paramVolumeLabel.setTag(null);
        this.paramVolumeSeek.setTag(null);
        this.ttsMode.setTag(null);
        this.ttsModeItem.setTag(null);
        this.ttsModeLabel.setTag(null);
        this.ttsParam.setTag(null);
        this.ttsParamItem.setTag(null);
        this.ttsParamLabel.setTag(null);
        this.volumeFadeItem.setTag(null);
        this.volumeFadeLabel.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask tested in executeBindings (0x11, 0x12,
                // 0x14, 0x18) includes it, so the next pass reapplies colors and listeners to all
                // views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one variable has changed since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a numeric variable id to its typed setter: 2 high color, 4 page color, 5 text
        // color, 12 handler. An unknown id changes nothing and returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (2 == variableId) {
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

    @Override
    public void setMenuHighColor(@Nullable java.lang.Integer MenuHighColor) {
        // The order is store, mark bit 0x1, notify listeners of property 2, then schedule a
        // rebind. The bit limits the next pass to the views that use the high color.
        this.mMenuHighColor = MenuHighColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMenuPageColor(@Nullable java.lang.Integer MenuPageColor) {
        // Bit 0x2 only affects the container background in executeBindings.
        this.mMenuPageColor = MenuPageColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMenuTextColor(@Nullable java.lang.Integer MenuTextColor) {
        // Bit 0x4 only affects the label text colors.
        this.mMenuTextColor = MenuTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        // Bit 0x8 rewires the click and seek-bar listeners on every item.
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed through local fields, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and zeroes the flags under the lock. A setter called while binding runs sets a
        // fresh bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so one pass works from one consistent set of
        // values.
        java.lang.Integer menuHighColor = mMenuHighColor;
        java.lang.Integer menuPageColor = mMenuPageColor;
        java.lang.Integer menuTextColor = mMenuTextColor;
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        int menuHighColorInt = 0;
        int menuTextColorInt = 0;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        com.rendalin.miiread.databinding.ReaderConfAloudFragBindingImpl.OnStartTrackingTouchImpl viewEventOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = null;
        com.rendalin.miiread.databinding.ReaderConfAloudFragBindingImpl.OnClickListenerImpl viewEventOnClickAndroidViewViewOnClickListener = null;
        com.rendalin.miiread.databinding.ReaderConfAloudFragBindingImpl.OnStopTrackingTouchImpl viewEventOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = null;

        // Runs when the high color changed (0x1) or on a full refresh (0x10). A null color leaves
        // menuHighColorInt at 0.
        if ((dirtyFlags & 0x11L) != 0) {

            if (menuHighColor != null) {
                // read MenuHighColor.unbox()
                menuHighColorInt = menuHighColor.intValue();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            if (menuTextColor != null) {
                // read MenuTextColor.unbox()
                menuTextColorInt = menuTextColor.intValue();
            }
        }
        // If the handler is null, all four listener locals stay null, and the block below removes
        // the listeners from the views.
        if ((dirtyFlags & 0x18L) != 0) {

                // Each adapter is created if absent, then pointed at the handler. Because the
                // handler is non-null, setValue returns the adapter itself.
                if (viewEvent != null) {
                    // read viewEvent::onProgressChanged
                    viewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = (((mViewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mViewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : mViewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(viewEvent));
                    // read viewEvent::onStartTrackingTouch
                    viewEventOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = (((mViewEventOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch == null) ? (mViewEventOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = new OnStartTrackingTouchImpl()) : mViewEventOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch).setValue(viewEvent));
                    // read viewEvent::onClick
                    viewEventOnClickAndroidViewViewOnClickListener = (((mViewEventOnClickAndroidViewViewOnClickListener == null) ? (mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewEventOnClickAndroidViewViewOnClickListener).setValue(viewEvent));
                    // read viewEvent::onStopTrackingTouch
                    viewEventOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = (((mViewEventOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch == null) ? (mViewEventOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = new OnStopTrackingTouchImpl()) : mViewEventOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch).setValue(viewEvent));
                }

        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The cover view gets the handler object itself as its click listener, not the
            // forwarding adapter.
            this.cover.setOnClickListener(viewEvent);
            this.noisyPlayItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.notifyStyleItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.paramLangItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            // The pitch and rate seek bars get start, stop and progress callbacks. The inverse
            // listener is null, so progress is never written back into a binding variable.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.paramPitchSeek, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)viewEventOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)viewEventOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)viewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.paramRateSeek, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)viewEventOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)viewEventOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)viewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (androidx.databinding.InverseBindingListener)null);
            this.paramVoiceItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            // The volume seek bar only reports progress changes. Its start and stop tracking
            // callbacks are null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.paramVolumeSeek, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)viewEventOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (androidx.databinding.InverseBindingListener)null);
            this.ttsModeItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.ttsParamItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.volumeFadeItem.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // safeUnbox turns a null page color into 0, and the converter wraps it in a color
            // drawable. A null color therefore gives a background of color 0, which is fully
            // transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
        }
        // Example: setMenuTextColor alone leaves dirtyFlags at 0x4. Masks 0x11, 0x18 and 0x12 all
        // give 0, so only this branch runs and recolors the ten labels.
        if ((dirtyFlags & 0x14L) != 0) {

            this.noisyPlayLabel.setTextColor(menuTextColorInt);
            this.notifyStyleLabel.setTextColor(menuTextColorInt);
            this.paramLangLabel.setTextColor(menuTextColorInt);
            this.paramPitchLabel.setTextColor(menuTextColorInt);
            this.paramRateLabel.setTextColor(menuTextColorInt);
            this.paramVoiceLabel.setTextColor(menuTextColorInt);
            this.paramVolumeLabel.setTextColor(menuTextColorInt);
            this.ttsModeLabel.setTextColor(menuTextColorInt);
            this.ttsParamLabel.setTextColor(menuTextColorInt);
            this.volumeFadeLabel.setTextColor(menuTextColorInt);
        }
        // The value text views use the highlight color, unlike the labels. When the color is null
        // they get 0.
        if ((dirtyFlags & 0x11L) != 0) {

            this.paramLang.setTextColor(menuHighColorInt);
            this.paramPitch.setTextColor(menuHighColorInt);
            this.paramRate.setTextColor(menuHighColorInt);
            this.paramVoice.setTextColor(menuHighColorInt);
            this.paramVolume.setTextColor(menuHighColorInt);
            this.ttsMode.setTextColor(menuHighColorInt);
            this.ttsParam.setTextColor(menuHighColorInt);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        @Override
        public void onClick(android.view.View arg0) {
            // The forwarding target is non-null whenever this adapter is installed, because
            // setValue returns null for a null handler.
            this.value.onClick(arg0); 
        }

        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which then clears the listener.
            return value == null ? null : this;
        }
    }
    /**
     * Forwards the seek bar, the new progress and the from-user flag unchanged to the handler.
     */
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            this.value.onProgressChanged(arg0, arg1, arg2); 
        }

        public OnProgressChangedImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards the start of a touch drag on a seek bar to the handler.
     */
    public static class OnStartTrackingTouchImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        @Override
        public void onStartTrackingTouch(android.widget.SeekBar arg0) {
            this.value.onStartTrackingTouch(arg0); 
        }

        public OnStartTrackingTouchImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards the end of a touch drag on a seek bar to the handler.
     */
    public static class OnStopTrackingTouchImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar arg0) {
            this.value.onStopTrackingTouch(arg0); 
        }

        public OnStopTrackingTouchImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
