/*
 * Binds the margin settings panel's sixteen views to three variables: a page color, a text color
 * and a ViewEvent click handler. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. The page color drives the increase and decrease buttons'
 * text and the container background. The text color drives the padding labels and the button and
 * icon tints. The ViewEvent reaches the eight increase and decrease buttons through one reused
 * OnClickListenerImpl, and reaches the cover directly.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ReaderConfMarginFragBindingImpl extends ReaderConfMarginFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both lookup tables are null, so mapBindings finds views only by their layout binding tags,
     * with no id table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private OnClickListenerImpl viewEventListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to the full-rebind bit 0x8. Bits 0x1, 0x2 and 0x4 mark page color,
     * ViewEvent and text color.
     */
    private long mDirtyFlags = -1L;

    public ReaderConfMarginFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a sixteen-slot array indexed by each view's binding number. The
        // private constructor casts each slot to its view type, so a layout whose view types
        // differ fails with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ReaderConfMarginFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate each view, now that each view is
        // held in a field.
        this.bottomDecrease.setTag(null);
        this.bottomIncrease.setTag(null);
        this.bottomPaddingTxt.setTag(null);
        this.container.setTag(null);
        this.cover.setTag(null);
        this.icon.setTag(null);
        this.leftDecrease.setTag(null);
        this.leftIncrease.setTag(null);
        this.leftPaddingTxt.setTag(null);
        this.paddingIconInside.setTag(null);
        this.rightDecrease.setTag(null);
        this.rightIncrease.setTag(null);
        this.rightPaddingTxt.setTag(null);
        this.topDecrease.setTag(null);
        this.topIncrease.setTag(null);
        this.topPaddingTxt.setTag(null);
        // Ties this binding to its root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views keep their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits: 0x8 alone is enough because every mask tested
                // in executeBindings (0x9, 0xa, 0xc) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the full-rebind bit, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4, 12 and 5 are the same ones each setter passes to notifyPropertyChanged. Any other
        // id returns false so the caller knows this layout has no such variable, and a value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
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

    @Override
    public void setMenuPageColor(@Nullable java.lang.Integer MenuPageColor) {
        // The field is written before the dirty bit is set, so the rebind that the bit triggers
        // reads the new color.
        this.mMenuPageColor = MenuPageColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
    public void setMenuTextColor(@Nullable java.lang.Integer MenuTextColor) {
        this.mMenuTextColor = MenuTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given zero local observable fields, so there are never field changes to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer menuPageColor = mMenuPageColor;
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        OnClickListenerImpl viewEventOnClick = null;
        java.lang.Integer menuTextColor = mMenuTextColor;
        int colorTintSecondary = 0;
        int colorPrimary = 0;

        // Mask 0x9 means page color or full rebind; safeUnbox turns a null color into 0.
        if ((dirtyFlags & 0x9L) != 0) {
                colorPrimary = androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor);
        }
        // Mask 0xa means ViewEvent or full rebind. The wrapper is made once and reused, with
        // setValue swapping its delegate, but a null viewEvent skips this, so viewEventOnClick
        // stays null and the buttons lose their listener below.
        if ((dirtyFlags & 0xaL) != 0 && viewEvent != null) {
            if (viewEventListener == null) {
                viewEventListener = new OnClickListenerImpl();
            }
            viewEventOnClick = viewEventListener.setValue(viewEvent);
        }
        // Mask 0xc means text color or full rebind. For example, after setMenuTextColor alone
        // dirtyFlags is 0x4: 0x4 & 0x9 and 0x4 & 0xa are 0, so only the text-color work runs.
        if ((dirtyFlags & 0xcL) != 0) {
                colorTintSecondary = androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // tint lists are only available from API 21
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.bottomDecrease.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.bottomIncrease.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.leftDecrease.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.leftIncrease.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.paddingIconInside.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.rightDecrease.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.rightIncrease.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.topDecrease.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.topIncrease.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
            }
            // The label text colors are applied at any API level, unlike the tints above.
            this.bottomPaddingTxt.setTextColor(colorTintSecondary);
            this.leftPaddingTxt.setTextColor(colorTintSecondary);
            this.rightPaddingTxt.setTextColor(colorTintSecondary);
            this.topPaddingTxt.setTextColor(colorTintSecondary);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.bottomDecrease.setOnClickListener(viewEventOnClick);
            this.bottomIncrease.setOnClickListener(viewEventOnClick);
            // The cover takes the ViewEvent itself rather than the wrapper, so a null ViewEvent
            // clears its listener directly.
            this.cover.setOnClickListener(viewEvent);
            this.leftDecrease.setOnClickListener(viewEventOnClick);
            this.leftIncrease.setOnClickListener(viewEventOnClick);
            this.rightDecrease.setOnClickListener(viewEventOnClick);
            this.rightIncrease.setOnClickListener(viewEventOnClick);
            this.topDecrease.setOnClickListener(viewEventOnClick);
            this.topIncrease.setOnClickListener(viewEventOnClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.bottomDecrease.setTextColor(colorPrimary);
            this.bottomIncrease.setTextColor(colorPrimary);
            // The container background is a plain color drawable built from the same page color
            // that tints the button text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
            this.leftDecrease.setTextColor(colorPrimary);
            this.leftIncrease.setTextColor(colorPrimary);
            this.rightDecrease.setTextColor(colorPrimary);
            this.rightIncrease.setTextColor(colorPrimary);
            this.topDecrease.setTextColor(colorPrimary);
            this.topIncrease.setTextColor(colorPrimary);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        /**
         * Returning null for a null delegate means callers install no listener at all rather than
         * an empty wrapper.
         */
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the ViewEvent stored by the latest setValue, passing along the
            // clicked view.
            this.value.onClick(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): menuPageColor
        flag 1 (0x2L): viewEvent
        flag 2 (0x4L): menuTextColor
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
