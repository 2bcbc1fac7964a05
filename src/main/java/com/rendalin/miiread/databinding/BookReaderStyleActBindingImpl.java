/*
 * Pushes five color values and one click handler from bound variables onto the views of a
 * reader-style settings layout. Each setter stores its value, sets one bit in mDirtyFlags under a
 * lock, notifies observers and asks for a rebind. executeBindings later takes and clears those
 * bits, then updates only the view groups whose own bit, or the invalidate-everything bit 0x40, is
 * set. The constructor maps the inflated view tree into a 24-slot array, hands most slots to the
 * superclass and ends with invalidateAll so the first pass fills every view. A single reusable
 * OnClickListenerImpl forwards clicks from the menu buttons to the current ViewEvent.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * The superclass holds the view fields and variable fields, while this class keeps the three views
 * the superclass does not receive and does all the dirty tracking.
 */
public class BookReaderStyleActBindingImpl extends BookReaderStyleActBinding  {

    /**
     * There are no included layouts, so mapBindings resolves no nested bindings for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression are found by id and stored in slots 20
        // to 23 of the bindings array; slot 0 is the root and slots 1 to 19 are filled from the
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_img, 20);
        sViewsWithIds.put(R.id.content_area, 21);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.status_bar, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView firstInfoText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView secondInfoText;
    // listeners
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    /**
     * The array size is 24 because the highest slot used below is 23 (status_bar), so indices 0
     * through 23 all fit.
     */
    public BookReaderStyleActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BookReaderStyleActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false. Each cast assumes its slot holds that view type; a
        // mismatch throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            );
        // Each bound view's tag is cleared once its slot is known; from here on the views are
        // reached only through these fields.
        this.actionDarkIcon.setTag(null);
        this.actionMenuPageColor.setTag(null);
        this.actionMenuTextColor.setTag(null);
        this.actionPageColor.setTag(null);
        this.actionPageImage.setTag(null);
        this.actionReadTextColor.setTag(null);
        this.actionTextColor.setTag(null);
        this.content1.setTag(null);
        this.content2.setTag(null);
        this.content3.setTag(null);
        this.content4.setTag(null);
        // Slot 0 is the root FrameLayout; it and the two info texts are kept here because the
        // superclass does not receive them.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstInfoText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.firstInfoText.setTag(null);
        this.secondInfoText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.secondInfoText.setTag(null);
        this.menuArea.setTag(null);
        this.menuDelete.setTag(null);
        this.menuSave.setTag(null);
        this.styleAuthor.setTag(null);
        this.styleName.setTag(null);
        this.title.setTag(null);
        // setRootTag attaches this binding to the root view, so later lookups of the binding from
        // that view find this instance.
        setRootTag(root);
        // Marks everything dirty and schedules a pass, so the first executeBindings updates every
        // view group even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-everything bit. Every mask tested in executeBindings
                // (0x41, 0x42, 0x44, 0x48, 0x50, 0x60) includes it, so assigning it instead of
                // OR-ing loses nothing from earlier single bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count; there are no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setMenuHintColor((Integer) variable);
        }
        else if (4 == variableId) {
            setMenuPageColor((Integer) variable);
        }
        else if (11 == variableId) {
            setTextColor((Integer) variable);
        }
        else if (5 == variableId) {
            setMenuTextColor((Integer) variable);
        }
        else if (12 == variableId) {
            setViewEvent((ViewEvent) variable);
        }
        else if (6 == variableId) {
            setReadTextColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter owns one dirty bit: menu hint 0x1, menu page 0x2, text 0x4, menu text 0x8, view
     * event 0x10 and read text 0x20. The bit order does not follow the variable ids; for example,
     * text color uses id 11 but bit 0x4. A null value is accepted and later becomes color 0.
     */
    public void setMenuHintColor(@Nullable Integer MenuHintColor) {
        this.mMenuHintColor = MenuHintColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings instead of running it, so several setters called
        // in a row before the pass are applied together with their bits combined.
        super.requestRebind();
    }
    public void setMenuPageColor(@Nullable Integer MenuPageColor) {
        this.mMenuPageColor = MenuPageColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setMenuTextColor(@Nullable Integer MenuTextColor) {
        this.mMenuTextColor = MenuTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setTextColor(@Nullable Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x10 both replaces the click target and re-attaches the listeners; setting null removes
     * click handling from every wired button on the next pass.
     */
    public void setViewEvent(@Nullable ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setReadTextColor(@Nullable Integer ReadTextColor) {
        this.mReadTextColor = ReadTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever calls
        // for a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the same lock the setters use, so a setter that runs
        // during this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied once so every view in this pass sees the same values even if a
        // setter runs meanwhile.
        java.lang.Integer menuHintColor = mMenuHintColor;
        java.lang.Integer menuPageColor = mMenuPageColor;
        java.lang.Integer textColor = mTextColor;
        java.lang.Integer menuTextColor = mMenuTextColor;
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        java.lang.Integer readTextColor = mReadTextColor;

        // These defaults stay 0 when the matching variable is null, and color 0 is fully
        // transparent on Android, so a null color makes the text transparent instead of failing.
        int textColorInt = 0;
        int menuTextColorInt = 0;
        com.rendalin.miiread.databinding.BookReaderStyleActBindingImpl.OnClickListenerImpl viewEventOnClickAndroidViewViewOnClickListener = null;
        int menuHintColorInt = 0;
        int readTextColorInt = 0;

        // Example: after setMenuHintColor alone, dirtyFlags is 0x1; 0x1 & 0x41 is nonzero, so the
        // hint color is unboxed here and applied at the hint step below, while every other group
        // is skipped.
        if ((dirtyFlags & 0x41L) != 0) {
                if (menuHintColor != null) {
                    // read menuHintColor
                    menuHintColorInt = androidx.databinding.ViewDataBinding.safeUnbox(menuHintColor);
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {
                if (textColor != null) {
                    // read textColor
                    textColorInt = androidx.databinding.ViewDataBinding.safeUnbox(textColor);
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {
                if (menuTextColor != null) {
                    // read menuTextColor
                    menuTextColorInt = androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor);
                }
        }
        // The listener is built only when the view event is non-null; otherwise the local stays
        // null and the wiring step below clears the buttons' listeners.
        if (((dirtyFlags & 0x50L) != 0)
            && (viewEvent != null)) {
                // read viewEvent.onClick() method reference
                {
                    // One listener instance is kept and retargeted through setValue, so repeated
                    // rebinds do not allocate new listeners.
                    if (mViewEventOnClickAndroidViewViewOnClickListener == null) {
                        mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewEventOnClickAndroidViewViewOnClickListener = mViewEventOnClickAndroidViewViewOnClickListener.setValue(viewEvent);
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                if (readTextColor != null) {
                    // read readTextColor
                    readTextColorInt = androidx.databinding.ViewDataBinding.safeUnbox(readTextColor);
                }
        }
        // Unlike the other colors, the menu page color is unboxed inline with safeUnbox, which
        // gives 0 for null. It feeds both the button background tints and the menu area
        // background.
        if ((dirtyFlags & 0x42L) != 0) {

            // setBackgroundTintList on View exists only from API 21, so on older systems the
            // buttons keep their own backgrounds while the menu area still gets the color.
            if (getBuildSdkInt() >= 21) {
                this.actionDarkIcon.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
                this.actionMenuPageColor.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
                this.actionMenuTextColor.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
                this.actionPageColor.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
                this.actionPageImage.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
                this.actionReadTextColor.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
                this.actionTextColor.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.menuArea, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
        }
        // Runs for bit 0x10 or 0x40 and installs the same listener, or null, on the seven action
        // buttons and the save button, so one handler serves all eight and receives the clicked
        // view as its argument.
        if ((dirtyFlags & 0x50L) != 0) {

            this.actionDarkIcon.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.actionMenuPageColor.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.actionMenuTextColor.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.actionPageColor.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.actionPageImage.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.actionReadTextColor.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.actionTextColor.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuSave.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
        // One menu text color is spread across the action buttons, both info texts, the delete and
        // save items, the two style fields and the title.
        if ((dirtyFlags & 0x48L) != 0) {

            this.actionDarkIcon.setTextColor(menuTextColorInt);
            this.actionMenuPageColor.setTextColor(menuTextColorInt);
            this.actionMenuTextColor.setTextColor(menuTextColorInt);
            this.actionPageColor.setTextColor(menuTextColorInt);
            this.actionPageImage.setTextColor(menuTextColorInt);
            this.actionReadTextColor.setTextColor(menuTextColorInt);
            this.actionTextColor.setTextColor(menuTextColorInt);
            this.firstInfoText.setTextColor(menuTextColorInt);
            this.secondInfoText.setTextColor(menuTextColorInt);
            this.menuDelete.setTextColor(menuTextColorInt);
            this.menuSave.setTextColor(menuTextColorInt);
            this.styleAuthor.setTextColor(menuTextColorInt);
            this.styleName.setTextColor(menuTextColorInt);
            this.title.setTextColor(menuTextColorInt);
        }
        // content3 is left out here because it follows the read text color under mask 0x60
        // instead.
        if ((dirtyFlags & 0x44L) != 0) {

            this.content1.setTextColor(textColorInt);
            this.content2.setTextColor(textColorInt);
            this.content4.setTextColor(textColorInt);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.content3.setTextColor(readTextColorInt);
        }
        // Only the two style fields get the hint color, which shows while they are empty.
        if ((dirtyFlags & 0x41L) != 0) {

            this.styleAuthor.setHintTextColor(menuHintColorInt);
            this.styleName.setHintTextColor(menuHintColorInt);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        /**
         * Stores the target and returns this only for a non-null target; a null target returns
         * null, so callers install no listener rather than one that would fail on click.
         */
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with the clicked view; in this class setValue is only called with
            // a non-null event, so value is set whenever the listener is attached.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
