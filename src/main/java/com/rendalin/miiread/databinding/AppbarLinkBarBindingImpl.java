/*
 * Implements the appbar_link_bar binding with a dirty-bit scheme. Each setter stores its value,
 * ORs one bit into mDirtyFlags under the object lock, fires notifyPropertyChanged with its id and
 * requests a rebind. executeBindings then snapshots and clears the bits and pushes only the
 * affected values into the views. The address colour drives the address text and two image tints,
 * the menu text colour tints four icons, the menu page colour sets the root background, and the
 * ViewEvent becomes the click listener of four icons and linkJump.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.libapparch.ui.bind.ViewEvent;

public class AppbarLinkBarBindingImpl extends AppbarLinkBarBinding  {

    /**
     * Both tables are null, so mapBindings finds all nine views through their binding tags alone,
     * with no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Created on the first pass that has a non-null ViewEvent, then kept and re-pointed on later
     * passes.
     */
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    public AppbarLinkBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine-slot array holds the root at slot 0, then linkJump, linkHttps, linkAddr,
        // linkBrowser, and linkIcon4 down to linkIcon1 at slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The casts pair array slots with constructor parameters; for example, slot 8 goes to
     * linkIcon1 and slot 2 to linkHttps. Reordering them would hand the wrong view to a field or
     * throw ClassCastException.
     */
    private AppbarLinkBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        // The tags were only needed by mapBindings to find the views, so they are cleared once
        // each view is held in a field.
        this.linkAddr.setTag(null);
        this.linkBrowser.setTag(null);
        this.linkHttps.setTag(null);
        this.linkIcon1.setTag(null);
        this.linkIcon2.setTag(null);
        this.linkIcon3.setTag(null);
        this.linkIcon4.setTag(null);
        this.linkJump.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // invalidateAll runs last, after every field is assigned, so the first pass can touch all
        // views and pushes every value, nulls included.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces the all-ones start value with just bit
                // 0x10. Every mask in executeBindings includes 0x10, so one full pass still
                // refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set by a setter since the last pass, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids match those each setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing, while a value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setMenuPageColor((Integer) variable);
        }
        else if (12 == variableId) {
            setViewEvent((ViewEvent) variable);
        }
        else if (1 == variableId) {
            setAddrTextColor((Integer) variable);
        }
        else if (5 == variableId) {
            setMenuTextColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddrTextColor(@Nullable Integer AddrTextColor) {
        this.mAddrTextColor = AddrTextColor;
        // Taken under the same lock that executeBindings uses to read and clear the bits, so a
        // change made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMenuPageColor(@Nullable Integer MenuPageColor) {
        this.mMenuPageColor = MenuPageColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMenuTextColor(@Nullable Integer MenuTextColor) {
        this.mMenuTextColor = MenuTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewEvent(@Nullable ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, since the local field count passed up is 0, so this never
     * asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing together means bits set after this point wait for the next pass
        // instead of being wiped out unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer menuPageColor = mMenuPageColor;
        int addrcolorColor = 0;
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        java.lang.Integer addrTextColor = mAddrTextColor;
        com.rendalin.miiread.databinding.AppbarLinkBarBindingImpl.OnClickListenerImpl androidViewViewOnClickListener = null;
        java.lang.Integer menuTextColor = mMenuTextColor;

        // 0x12 is viewEvent plus invalidateAll. For a pass with dirty bits 0x4, 0x4 & 0x12 is 0,
        // so the listeners are left alone.
        if ((dirtyFlags & 0x12L) != 0) {
            if (viewEvent != null) {
                // reuse one listener instance, pointing it at the current viewEvent
                if (mViewEventOnClickAndroidViewViewOnClickListener == null) {
                    mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                androidViewViewOnClickListener = mViewEventOnClickAndroidViewViewOnClickListener.setValue(viewEvent);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null colour leaves addrcolorColor at 0, which is then applied as the text colour.
            if(addrTextColor != null) {
                addrcolorColor = androidx.databinding.ViewDataBinding.safeUnbox(addrTextColor);
            }
        }
        // When viewEvent is null the listener variable is still null here, so this clears any
        // earlier listener on all five views.
        if ((dirtyFlags & 0x12L) != 0) {
            this.linkIcon1.setOnClickListener(androidViewViewOnClickListener);
            this.linkIcon2.setOnClickListener(androidViewViewOnClickListener);
            this.linkIcon3.setOnClickListener(androidViewViewOnClickListener);
            this.linkIcon4.setOnClickListener(androidViewViewOnClickListener);
            this.linkJump.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.linkAddr.setTextColor(addrcolorColor);
            // Image tints are set only when the build SDK is 21 or higher; below that only the
            // text colour changes.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.linkBrowser.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(addrTextColor)));
                this.linkHttps.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(addrTextColor)));
            }
        }
        // If setAddrTextColor and setMenuTextColor both ran, the bits are 0xC. 0xC & 0x18 is 0x8,
        // so the icons are tinted, and 0xC & 0x11 is 0, so the background below is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {

                this.linkIcon1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.linkIcon2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.linkIcon3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.linkIcon4.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // A null page colour unboxes to 0, and that 0 is what becomes the background
            // drawable's colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
        }
    }
    /**
     * A single shared listener forwards every click to the ViewEvent it currently holds. setValue
     * returns null for a null value, so the caller then installs no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewEvent value;
        public OnClickListenerImpl setValue(ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * The all-ones start value is replaced by the constructor's call to invalidateAll before any
     * pass can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuPageColor
        flag 1 (0x2L): viewEvent
        flag 2 (0x4L): addrTextColor
        flag 3 (0x8L): menuTextColor
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
