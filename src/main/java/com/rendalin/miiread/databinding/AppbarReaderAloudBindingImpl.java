/*
 * Binds the reader-aloud app bar layout to three variables and pushes them onto its views: a page
 * color, a text color and a ViewEvent. Each setter stores its value, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock, then
 * updates only the views whose inputs changed. Bit 0x1 is the page color, 0x2 the event, 0x4 the
 * text color and 0x8 a full refresh set by invalidateAll, so every group of views also reacts to
 * 0x8. One cached OnClickListenerImpl forwards clicks from eight controls to the current
 * ViewEvent.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

/**
 * The public constructor maps the view tree and hands the views to the superclass by slot index,
 * then schedules a first full bind.
 */
public class AppbarReaderAloudBindingImpl extends AppbarReaderAloudBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // play_area has an id but no binding expression, so mapBindings finds it by id and stores
        // it at slot 13, the last of the 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_area, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewEventClickListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public AppbarReaderAloudBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: slots 0 to 13, with slot 0 the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AppbarReaderAloudBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from slot order; for example, the first view
        // passed is slot 5 and the text at slot 12 comes third. localFieldCount 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Clears the tags that mapBindings read to locate each bound view.
        this.aloudChapterNext.setTag(null);
        this.aloudChapterPrev.setTag(null);
        this.aloudExit.setTag(null);
        this.aloudParaNext.setTag(null);
        this.aloudParaPrev.setTag(null);
        this.aloudPlay.setTag(null);
        this.aloudSettings.setTag(null);
        this.aloudSettingsIcon.setTag(null);
        this.aloudSettingsText.setTag(null);
        this.aloudTimer.setTag(null);
        this.aloudTimerIcon.setTag(null);
        this.aloudTimerText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies listeners, tints and
        // background even if no variable was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since 0x8 alone matches all three masks
                // tested in executeBindings.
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
        // Ids 4, 12 and 5 route to the typed setters. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false without touching any
        // state.
        if (4 == variableId) {
            setMenuPageColor((java.lang.Integer) variable);
        }
        else if (12 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else if (5 == variableId) {
            setMenuTextColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuPageColor(@Nullable java.lang.Integer MenuPageColor) {
        this.mMenuPageColor = MenuPageColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told first; the views themselves change only when the requested
        // rebind runs executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setMenuTextColor(@Nullable java.lang.Integer MenuTextColor) {
        this.mMenuTextColor = MenuTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside one lock means a setter called during this pass
            // sets a fresh bit and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer menuPageColor = mMenuPageColor;
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        int safeUnboxMenuTextColor = 0;
        OnClickListenerImpl viewEventOnClickListener = null;
        java.lang.Integer menuTextColor = mMenuTextColor;

        // 0xa is the event bit 0x2 plus full refresh 0x8. Example: setMenuTextColor then
        // setViewEvent leave flags at 0x6. Then 0x6 & 0xa = 0x2 updates listeners, 0x6 & 0xc = 0x4
        // updates colors, and 0x6 & 0x9 = 0 leaves the background alone.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null event the listener stays null, so the setOnClickListener calls below
                // remove click handling from all eight controls.
                if (viewEvent != null) {
                    // read viewEvent::onClick, reusing the cached listener
                    if (mViewEventClickListener == null) {
                        mViewEventClickListener = new OnClickListenerImpl();
                    }
                    // One listener object is reused across rebinds; setValue only swaps the
                    // ViewEvent it forwards to.
                    viewEventOnClickListener = mViewEventClickListener.setValue(viewEvent);
                }
        }
        // safeUnbox turns a null text color into 0, and that 0 is what the text views receive.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)
                safeUnboxMenuTextColor = androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

                // All eight controls share one listener, so only the View passed to onClick tells
                // the ViewEvent which control was pressed.
                this.aloudChapterNext.setOnClickListener(viewEventOnClickListener);
                this.aloudChapterPrev.setOnClickListener(viewEventOnClickListener);
                this.aloudExit.setOnClickListener(viewEventOnClickListener);
                this.aloudParaNext.setOnClickListener(viewEventOnClickListener);
                this.aloudParaPrev.setOnClickListener(viewEventOnClickListener);
                this.aloudPlay.setOnClickListener(viewEventOnClickListener);
                this.aloudSettings.setOnClickListener(viewEventOnClickListener);
                this.aloudTimer.setOnClickListener(viewEventOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // setImageTintList needs API 21. Below it the icons keep their own tint, while the
            // text colors are still applied.
            if (getBuildSdkInt() >= 21) {

                        this.aloudChapterNext.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                        this.aloudChapterPrev.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                        this.aloudParaNext.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                        this.aloudParaPrev.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                        this.aloudPlay.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                        this.aloudSettingsIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                        this.aloudTimerIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
            }
                this.aloudExit.setTextColor(safeUnboxMenuTextColor);
                this.aloudSettingsText.setTextColor(safeUnboxMenuTextColor);
                this.aloudTimerText.setTextColor(safeUnboxMenuTextColor);
        }
        // 0x9 is the page-color bit 0x1 plus full refresh. A null color unboxes to 0 before being
        // turned into the background drawable.
        if ((dirtyFlags & 0x9L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event clicks are forwarded to; it is replaced on every rebind that has a non-null
         * event.
         */
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        /**
         * Returns null for a null value, so the result can go straight into setOnClickListener.
         * executeBindings only calls it with a non-null event.
         */
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onClick(arg0); 
        }
    }

}
