/*
 * Connects the reader screen's views to three bindable values and passes them on to five included
 * menu bindings: menu page color, menu text color and a ViewEvent. mapBindings finds the views
 * once, using the include table and the id-to-slot table built in the static block. It places them
 * in a 25-slot array, and the superclass constructor receives them slot by slot. Each setter
 * records a bit in mDirtyFlags and requests a rebind, and executeBindings later takes and clears
 * those bits under the object lock and pushes only the changed values. Changes inside a child
 * raise their own bit through onFieldChange, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach all five children.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.rendalin.miiread.R;

public class BookReaderActBindingImpl extends BookReaderActBinding {

    /**
     * Describes which layouts are included in which container slots; the 25 passed below is the
     * size of the binding array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Slot 2 holds one include whose binding goes to slot 6, and slot 4 holds three whose
        // bindings go to slots 7, 8 and 9, matched position by position with the name and layout
        // arrays.
        sIncludes.setIncludes(2, 
            new String[] {"appbar_link_bar"},
            new int[] {6},
            new int[] {R.layout.appbar_link_bar});
        sIncludes.setIncludes(3, 
            new String[] {"appbar_reader_extra"},
            new int[] {10},
            new int[] {R.layout.appbar_reader_extra});
        sIncludes.setIncludes(4, 
            new String[] {"appbar_link_bar", "appbar_reader_bottom", "appbar_reader_aloud"},
            new int[] {7, 8, 9},
            new int[] {R.layout.appbar_link_bar,
                R.layout.appbar_reader_bottom,
                R.layout.appbar_reader_aloud});
        // Maps plain view ids to fixed slots 11 to 24 of the binding array; the constructor reads
        // each view back from its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_area, 11);
        sViewsWithIds.put(R.id.loading_tips, 12);
        sViewsWithIds.put(R.id.pageView, 13);
        sViewsWithIds.put(R.id.web_view, 14);
        sViewsWithIds.put(R.id.menu_page, 15);
        sViewsWithIds.put(R.id.menu_cover, 16);
        sViewsWithIds.put(R.id.menu_top_area, 17);
        sViewsWithIds.put(R.id.appbar, 18);
        sViewsWithIds.put(R.id.top_shadow, 19);
        sViewsWithIds.put(R.id.bottom_shadow, 20);
        sViewsWithIds.put(R.id.menu_panel, 21);
        sViewsWithIds.put(R.id.panel_view_pager, 22);
        sViewsWithIds.put(R.id.panel_tab_layout, 23);
        sViewsWithIds.put(R.id.book_cover, 24);
    }
    /**
     * Container at slot 2 that hosts the first include; it is kept here rather than in the
     * superclass and only has its tag cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Click listener created on first need and reused across rebinds, so a new ViewEvent only
     * swaps the target it forwards to.
     */
    private com.rendalin.miiread.databinding.BookReaderActBindingImpl.OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;
    /**
     * Pending-change bits: 0x1 to 0x10 for changes reported by the five included bindings, 0x20
     * menu page color, 0x40 menu text color, 0x80 view event and 0x100 full invalidation. Starting
     * at -1 marks everything dirty until invalidateAll in the constructor replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns the 25-slot array that the private constructor
     * unpacks.
     */
    public BookReaderActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private BookReaderActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local fields observed for changes, matching the five cases in
        // onFieldChange. Every other argument is a cast of one slot, so a view of an unexpected
        // type in the layout throws ClassCastException here.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.view.View) bindings[20]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.rendalin.miiread.databinding.AppbarReaderAloudBinding) bindings[9]
            , (com.rendalin.miiread.databinding.AppbarReaderBottomBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.view.View) bindings[16]
            , (com.rendalin.miiread.databinding.AppbarReaderExtraBinding) bindings[10]
            , (com.rendalin.miiread.databinding.AppbarLinkBarBinding) bindings[7]
            , (com.rendalin.miiread.databinding.AppbarLinkBarBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.rendalin.miiread.ui.extra.pageview.PageView) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            , (android.view.View) bindings[19]
            , (android.webkit.WebView) bindings[14]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.autoPageProgress.setTag(null);
        this.container.setTag(null);
        this.loadingCover.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches each included binding to this one as its container.
        setContainedBinding(this.menuAloud);
        setContainedBinding(this.menuBottom);
        this.menuBottomArea.setTag(null);
        this.menuBottomWrap.setTag(null);
        setContainedBinding(this.menuExtra);
        setContainedBinding(this.menuLink);
        setContainedBinding(this.menuLinkCopy);
        // Tags the root with this binding so it can be looked up from the view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags. Because 0x100 is in every mask used by
        // executeBindings, the next pass rewrites all three values whatever bits were set before.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated as well, so their own next pass rebinds everything.
        menuLinkCopy.invalidateAll();
        menuLink.invalidateAll();
        menuBottom.invalidateAll();
        menuAloud.invalidateAll();
        menuExtra.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first, children are asked only if this binding
            // has nothing pending, and the first true ends the scan.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuLinkCopy.hasPendingBindings()) {
            return true;
        }
        if (menuLink.hasPendingBindings()) {
            return true;
        }
        if (menuBottom.hasPendingBindings()) {
            return true;
        }
        if (menuAloud.hasPendingBindings()) {
            return true;
        }
        if (menuExtra.hasPendingBindings()) {
            return true;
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuPageColor(@Nullable Integer MenuPageColor) {
        this.mMenuPageColor = MenuPageColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMenuTextColor(@Nullable Integer MenuTextColor) {
        this.mMenuTextColor = MenuTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Passes the owner to all five children so the included layouts follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuLinkCopy.setLifecycleOwner(lifecycleOwner);
        menuLink.setLifecycleOwner(lifecycleOwner);
        menuBottom.setLifecycleOwner(lifecycleOwner);
        menuAloud.setLifecycleOwner(lifecycleOwner);
        menuExtra.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuLink((com.rendalin.miiread.databinding.AppbarLinkBarBinding) object, fieldId);
            case 1 :
                return onChangeMenuBottom((com.rendalin.miiread.databinding.AppbarReaderBottomBinding) object, fieldId);
            case 2 :
                return onChangeMenuLinkCopy((com.rendalin.miiread.databinding.AppbarLinkBarBinding) object, fieldId);
            case 3 :
                return onChangeMenuExtra((com.rendalin.miiread.databinding.AppbarReaderExtraBinding) object, fieldId);
            case 4 :
                return onChangeMenuAloud((com.rendalin.miiread.databinding.AppbarReaderAloudBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the child dirty and returns true, and other field ids are ignored; the
     * four handlers below repeat this, each with its own bit.
     */
    private boolean onChangeMenuLink(com.rendalin.miiread.databinding.AppbarLinkBarBinding MenuLink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuBottom(com.rendalin.miiread.databinding.AppbarReaderBottomBinding MenuBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuLinkCopy(com.rendalin.miiread.databinding.AppbarLinkBarBinding MenuLinkCopy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuExtra(com.rendalin.miiread.databinding.AppbarReaderExtraBinding MenuExtra, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuAloud(com.rendalin.miiread.databinding.AppbarReaderAloudBinding MenuAloud, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step. A setter that runs during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer menuPageColor = mMenuPageColor;
        java.lang.Integer menuTextColor = mMenuTextColor;
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        com.rendalin.miiread.databinding.BookReaderActBindingImpl.OnClickListenerImpl viewEventOnClickAndroidViewViewOnClickListener = null;
        // Each mask pairs a value's own bit with 0x100. For example, after setMenuTextColor alone
        // the flags are 0x40, so only dirtyFlagsAndMenuTextColor is nonzero and the other two
        // branches are skipped.
        long dirtyFlagsAndMenuPageColor = dirtyFlags & 0x120L;
        long dirtyFlagsAndMenuTextColor = dirtyFlags & 0x140L;
        long dirtyFlagsAndViewEvent = dirtyFlags & 0x180L;
            if ((dirtyFlags & 0x180L) != 0) {
                // With a null ViewEvent the listener stays null, so loadingCover's click listener
                // is cleared below. Otherwise setValue points the cached listener at the new event
                // and returns it.
                if (viewEvent != null) {
                    // reuse the cached click listener, creating it once
                    viewEventOnClickAndroidViewViewOnClickListener = mViewEventOnClickAndroidViewViewOnClickListener;
                    if (viewEventOnClickAndroidViewViewOnClickListener == null) {
                        viewEventOnClickAndroidViewViewOnClickListener = new com.rendalin.miiread.databinding.BookReaderActBindingImpl.OnClickListenerImpl();
                        mViewEventOnClickAndroidViewViewOnClickListener = viewEventOnClickAndroidViewViewOnClickListener;
                    }
                    viewEventOnClickAndroidViewViewOnClickListener = viewEventOnClickAndroidViewViewOnClickListener.setValue(viewEvent);
                }
            }
        if ((dirtyFlagsAndViewEvent) != 0) {
            this.loadingCover.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.menuAloud.setViewEvent(viewEvent);
            this.menuBottom.setViewEvent(viewEvent);
            this.menuExtra.setViewEvent(viewEvent);
            this.menuLink.setViewEvent(viewEvent);
            this.menuLinkCopy.setViewEvent(viewEvent);
        }
        if ((dirtyFlagsAndMenuPageColor) != 0) {
            // setProgressTintList needs API 21, so on older builds the progress tint is left as it
            // is. safeUnbox turns a null color into 0 before it is converted to a ColorStateList.
            if (getBuildSdkInt() >= 21) {
                this.autoPageProgress.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
            }
            this.menuAloud.setMenuPageColor(menuPageColor);
            this.menuBottom.setMenuPageColor(menuPageColor);
            this.menuExtra.setMenuPageColor(menuPageColor);
        }
        if ((dirtyFlagsAndMenuTextColor) != 0) {
            this.menuAloud.setMenuTextColor(menuTextColor);
            this.menuBottom.setMenuTextColor(menuTextColor);
            this.menuExtra.setMenuTextColor(menuTextColor);
        }
        // Children are bound last, after receiving the new values above, so each applies them in
        // this same pass.
        executeBindingsOn(menuLinkCopy);
        executeBindingsOn(menuLink);
        executeBindingsOn(menuBottom);
        executeBindingsOn(menuAloud);
        executeBindingsOn(menuExtra);
    }
    /**
     * Forwards View clicks to the held ViewEvent; setValue returns null for a null event, so the
     * caller installs no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
}
