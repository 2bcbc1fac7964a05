/*
 * Binds a page colour, a show-text flag, a text colour and a ViewEvent onto a bottom menu bar of
 * six icon-and-label items plus a title. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the changed values onto the views. The constructor maps 21 views from the
 * root, clears their tags and calls invalidateAll, so the first pass applies every value. One
 * shared OnClickListenerImpl forwards clicks from all six menu items to the current ViewEvent.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.libapparch.ui.bind.ViewEvent;

public class AppbarReaderBottomBindingImpl extends AppbarReaderBottomBinding  {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no extra id list; the 21
     * slots hold only this layout's own bound views.
     */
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

    public AppbarReaderBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is the size of the bindings array; the private constructor reads indexes 0
        // through 20 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AppbarReaderBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are registered, which matches
        // onFieldChange always returning false. Array indexes follow layout order, not field
        // order; for example title is slot 1, titleSpace slot 2 and the bookmark group slots 6, 7
        // and 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slot 0 is the root LinearLayoutCompat; its background receives the page colour.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Tags are cleared once mapBindings has read them, leaving each view's tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.menuBookmark.setTag(null);
        this.menuBookmarkIcon.setTag(null);
        this.menuBookmarkText.setTag(null);
        this.menuCatalog.setTag(null);
        this.menuCatalogIcon.setTag(null);
        this.menuCatalogText.setTag(null);
        this.menuNight.setTag(null);
        this.menuNightIcon.setTag(null);
        this.menuNightText.setTag(null);
        this.menuRefresh.setTag(null);
        this.menuRefreshIcon.setTag(null);
        this.menuRefreshText.setTag(null);
        this.menuSettings.setTag(null);
        this.menuSettingsIcon.setTag(null);
        this.menuSettingsText.setTag(null);
        this.menuTranscode.setTag(null);
        this.menuTranscodeIcon.setTag(null);
        this.menuTranscodeText.setTag(null);
        this.title.setTag(null);
        this.titleSpace.setTag(null);
        // setRootTag links the root view to this binding so a later bind call on the same view can
        // find it.
        setRootTag(root);
        // No setter has run yet, so this marks everything dirty to make the first executeBindings
        // apply all values, including null ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x10 is flag 4, a full refresh that overlaps every mask tested in
                // executeBindings (0x11, 0x12, 0x14, 0x18). It replaces the bits rather than ORing
                // them, which is fine because it already covers every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding has no child bindings, so any remaining dirty bit is the only sign of
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a binding variable id to its setter: 4 page colour, 9 show-text flag, 5 text colour,
     * 12 ViewEvent. Any other id returns false and changes nothing. A value of the wrong type
     * throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setMenuPageColor((Integer) variable);
        }
        else if (9 == variableId) {
            setShowText((Boolean) variable);
        }
        else if (5 == variableId) {
            setMenuTextColor((Integer) variable);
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
     * Each setter follows the same order: store the value, set its own dirty bit under the lock,
     * notify observers of the property id, then schedule a rebind. The bit is what makes
     * executeBindings touch the views.
     */
    public void setMenuPageColor(@Nullable Integer MenuPageColor) {
        this.mMenuPageColor = MenuPageColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setShowText(@Nullable Boolean ShowText) {
        this.mShowText = ShowText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // The flags are copied and zeroed inside one lock, so a setter that runs during this pass
        // sets bits for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer menuPageColor = mMenuPageColor;
        java.lang.Boolean showText = mShowText;
        boolean showTextBoolean = false;
        int showTextViewGONEViewVISIBLE = 0;
        java.lang.Integer menuTextColor = mMenuTextColor;
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        OnClickListenerImpl viewEventOnClickAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable menuPageColorColorDrawable = null;
        int menuTextColorInt = 0;

        // Mask 0x12 means the show-text bit or a full refresh. safeUnbox turns a null Boolean into
        // false. Bits 0x40 and 0x20 record which branch was taken.
        if ((dirtyFlags & 0x12L) != 0) {
            showTextBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showText);
            if (showTextBoolean) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Example: showText null gives false, so every label and titleSpace becomes GONE and
            // takes no space.
            showTextViewGONEViewVISIBLE = ((showTextBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null colour unboxes to 0, which as an ARGB value is fully transparent, so the
            // root's background becomes a transparent ColorDrawable.
            menuPageColorColorDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            menuTextColorInt = androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor);
        }
        // Mask 0x18 means the ViewEvent bit or a full refresh. The listener instance is created
        // once and reused, with only its target swapped. When viewEvent is null the local stays
        // null, and the next block removes the click listeners.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewEvent != null) {
                    // read viewEvent::onClick
                    if (this.mViewEventOnClickAndroidViewViewOnClickListener == null) {
                        this.mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewEventOnClickAndroidViewViewOnClickListener = this.mViewEventOnClickAndroidViewViewOnClickListener.setValue(viewEvent);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Every menu container shares one listener, so ViewEvent.onClick has to tell the items
            // apart by the View it receives.
            this.menuBookmark.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuCatalog.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuNight.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuRefresh.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuSettings.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuTranscode.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, menuPageColorColorDrawable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // setImageTintList exists only from API 21; below that the icons keep their own tint
            // while the label colours below still change. A null colour unboxes to 0 and tints the
            // icons transparent.
            if (getBuildSdkInt() >= 21) {
                this.menuBookmarkIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.menuCatalogIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.menuNightIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.menuRefreshIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.menuSettingsIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.menuTranscodeIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
            }
            this.menuBookmarkText.setTextColor(menuTextColorInt);
            this.menuCatalogText.setTextColor(menuTextColorInt);
            this.menuNightText.setTextColor(menuTextColorInt);
            this.menuRefreshText.setTextColor(menuTextColorInt);
            this.menuSettingsText.setTextColor(menuTextColorInt);
            this.menuTranscodeText.setTextColor(menuTextColorInt);
            // The title shares the menu text colour, but its visibility is not tied to showText.
            this.title.setTextColor(menuTextColorInt);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // titleSpace is hidden or shown together with the labels.
            this.menuBookmarkText.setVisibility(showTextViewGONEViewVISIBLE);
            this.menuCatalogText.setVisibility(showTextViewGONEViewVISIBLE);
            this.menuNightText.setVisibility(showTextViewGONEViewVISIBLE);
            this.menuRefreshText.setVisibility(showTextViewGONEViewVISIBLE);
            this.menuSettingsText.setVisibility(showTextViewGONEViewVISIBLE);
            this.menuTranscodeText.setVisibility(showTextViewGONEViewVISIBLE);
            this.titleSpace.setVisibility(showTextViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewEvent value;
        /**
         * Returns null when given null, so the caller installs no listener instead of one that
         * would fail on click.
         */
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The value is non-null whenever this listener is installed, because setValue only
            // returns this for a non-null ViewEvent.
            value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuPageColor
        flag 1 (0x2L): showText
        flag 2 (0x4L): menuTextColor
        flag 3 (0x8L): viewEvent
        flag 4 (0x10L): null
        flag 5 (0x20L): showText ? View.VISIBLE : View.GONE
        flag 6 (0x40L): showText ? View.VISIBLE : View.GONE
    flag mapping end*/
}
