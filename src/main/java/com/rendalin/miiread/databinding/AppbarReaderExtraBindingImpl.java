/*
 * Binds a page colour, a text colour and a ViewEvent onto five image buttons, each inside a
 * CardView. It uses the same dirty-flag scheme as the bottom bar: bit 0x1 page colour, 0x2
 * ViewEvent, 0x4 text colour and 0x8 full refresh, which the constructor sets through
 * invalidateAll. Setters mark their bit and request a rebind, and executeBindings applies only the
 * marked values. The page colour fills the cards rather than the root, and the text colour tints
 * the button images.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.libapparch.ui.bind.ViewEvent;

public class AppbarReaderExtraBindingImpl extends AppbarReaderExtraBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    public AppbarReaderExtraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the root at 0 and five card and button pairs at 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppbarReaderExtraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each pair sits at a card index followed by its button index; for example the auto-page
        // card is slot 1 with its button at 2, and the next-chapter card is slot 9 with its button
        // at 10.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.menuAutoPage.setTag(null);
        this.menuAutoPageItem.setTag(null);
        this.menuChapterNext.setTag(null);
        this.menuChapterNextItem.setTag(null);
        this.menuChapterPrev.setTag(null);
        this.menuChapterPrevItem.setTag(null);
        this.menuReadAloud.setTag(null);
        this.menuReadAloudItem.setTag(null);
        this.menuSourceChange.setTag(null);
        this.menuSourceChangeItem.setTag(null);
        // setRootTag lets a later bind on this root view find this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) overlaps each mask tested in executeBindings (0x9, 0xa, 0xc), so a
                // full refresh runs every branch.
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

    /**
     * Uses the same numeric ids as the bottom bar for the same names: 4 page colour, 12 ViewEvent,
     * 5 text colour. An id this layout lacks, such as 9, returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setMenuPageColor((Integer) variable);
        }
        else if (12 == variableId) {
            setViewEvent((ViewEvent) variable);
        }
        else if (5 == variableId) {
            setMenuTextColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuPageColor(@Nullable Integer MenuPageColor) {
        this.mMenuPageColor = MenuPageColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, which drives only the click-listener block.
     */
    public void setViewEvent(@Nullable ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setMenuTextColor(@Nullable Integer MenuTextColor) {
        this.mMenuTextColor = MenuTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are taken and cleared in one lock so that changes made during the pass land in the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer menuPageColor = mMenuPageColor;
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        OnClickListenerImpl viewEventOnClickAndroidViewViewOnClickListener = null;
        java.lang.Integer menuTextColor = mMenuTextColor;
        int menuPageColorInt = 0;

        // Mask 0x9 means the page-colour bit or a full refresh. A null colour unboxes to 0, which
        // makes the cards transparent.
        if ((dirtyFlags & 0x9L) != 0) {
            menuPageColorInt = androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor);
        }
        // Reuses one listener instance and swaps its target. With a null viewEvent the local stays
        // null and the buttons lose their click listeners.
        if ((dirtyFlags & 0xaL) != 0) {

                if (viewEvent != null) {
                    // read viewEvent::onClick
                    if (this.mViewEventOnClickAndroidViewViewOnClickListener == null) {
                        this.mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewEventOnClickAndroidViewViewOnClickListener = this.mViewEventOnClickAndroidViewViewOnClickListener.setValue(viewEvent);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Listeners go on the buttons, not the cards, so a tap on a card outside its button is
            // not forwarded.
            this.menuAutoPage.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuChapterNext.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuChapterPrev.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuReadAloud.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuSourceChange.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // This is the only use of menuTextColor, and it needs API 21, so below that the text
            // colour has no visible effect.
            if (getBuildSdkInt() >= 21) {
                this.menuAutoPage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.menuChapterNext.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.menuChapterPrev.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.menuReadAloud.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.menuSourceChange.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
            }
        }
        // The root LinearLayoutCompat gets no background here; only the five cards are coloured.
        if ((dirtyFlags & 0x9L) != 0) {
            this.menuAutoPageItem.setCardBackgroundColor(menuPageColorInt);
            this.menuChapterNextItem.setCardBackgroundColor(menuPageColorInt);
            this.menuChapterPrevItem.setCardBackgroundColor(menuPageColorInt);
            this.menuReadAloudItem.setCardBackgroundColor(menuPageColorInt);
            this.menuSourceChangeItem.setCardBackgroundColor(menuPageColorInt);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewEvent value;
        /**
         * Returning null for a null value means the caller installs no listener at all.
         */
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The value is non-null while this listener is installed, since setValue returns this
            // only for a non-null value.
            value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuPageColor
        flag 1 (0x2L): viewEvent
        flag 2 (0x4L): menuTextColor
        flag 3 (0x8L): null
    flag mapping end*/
}
