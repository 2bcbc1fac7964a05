/*
 * Implements the appbar_link_bar_refer binding with dirty bits in mDirtyFlags. setViewEvent,
 * setAddrTextColor and setMenuTextColor each store the value, set their bit under the object lock,
 * notify and request a rebind. executeBindings snapshots and clears the bits and updates only the
 * views whose inputs changed: the click listener on four icons and linkJump, the address text
 * colour with two tints, and the icon tints. The menu page colour is only stored, so no pass ever
 * reads it and it changes no view.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.libapparch.ui.bind.ViewEvent;

public class AppbarLinkBarReferBindingImpl extends AppbarLinkBarReferBinding  {

    /**
     * Both tables are null, so all nine views are found through their binding tags, with no
     * included layouts.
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
     * Made lazily on the first pass with a non-null ViewEvent, then reused with its target
     * replaced.
     */
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    public AppbarLinkBarReferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine-slot array holds the root at 0 and the eight named views at 1 to 8, in the
        // order the private constructor's casts read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot-to-parameter pairing, for example slot 3 to linkAddr and slot 5 to linkIcon4, must stay
     * in step with the parent constructor's parameter order.
     */
    private AppbarLinkBarReferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The binding tags served only for lookup in mapBindings and are cleared once each view is
        // held.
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
        // invalidateAll is called after all fields are set, so the first pass has every view
        // available.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only bit 0x10, which every mask in executeBindings
                // includes, so the pass after this refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave state unchanged. Id 4 is accepted but, through
        // setMenuPageColor, only stores the value.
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
        // Shares the lock with executeBindings, so a bit set during a pass survives into the next
        // one.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMenuPageColor(@Nullable Integer MenuPageColor) {
        // menuPageColor is not bound to any view in this layout
        this.mMenuPageColor = MenuPageColor;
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
     * With no observable fields tracked, this never requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together keeps concurrent setter bits for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        int addrcolorColor = 0;
        java.lang.Integer addrTextColor = mAddrTextColor;
        com.rendalin.miiread.databinding.AppbarLinkBarReferBindingImpl.OnClickListenerImpl androidViewViewOnClickListener = null;
        java.lang.Integer menuTextColor = mMenuTextColor;

        // 0x12 is viewEvent plus invalidateAll. After setViewEvent alone the bits are 0x2, so this
        // test and the listener assignment below both run.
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
            // A null address colour leaves addrcolorColor at 0 for the text colour.
            if(addrTextColor != null) {
                addrcolorColor = androidx.databinding.ViewDataBinding.safeUnbox(addrTextColor);
            }
        }
        // With no ViewEvent the listener variable is null, which removes any earlier click
        // listener from all five views.
        if ((dirtyFlags & 0x12L) != 0) {
            this.linkIcon1.setOnClickListener(androidViewViewOnClickListener);
            this.linkIcon2.setOnClickListener(androidViewViewOnClickListener);
            this.linkIcon3.setOnClickListener(androidViewViewOnClickListener);
            this.linkIcon4.setOnClickListener(androidViewViewOnClickListener);
            this.linkJump.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.linkAddr.setTextColor(addrcolorColor);
            // Tints are applied only on build SDK 21 or higher; older builds get just the text
            // colour.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.linkBrowser.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(addrTextColor)));
                this.linkHttps.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(addrTextColor)));
            }
        }
        // After setMenuTextColor alone the bits are 0x8, so only this block runs: 0x8 & 0x12 and
        // 0x8 & 0x14 are both 0.
        if ((dirtyFlags & 0x18L) != 0) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.linkIcon1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.linkIcon2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.linkIcon3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                this.linkIcon4.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
            }
        }
    }
    /**
     * Forwards each click to the ViewEvent it holds. setValue returns null for a null value, so
     * the caller installs no listener in that case.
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
     * This all-ones start value is overwritten by invalidateAll in the constructor before any
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewEvent
        flag 2 (0x4L): addrTextColor
        flag 3 (0x8L): menuTextColor
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
