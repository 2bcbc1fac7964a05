/*
 * Binds the book_info_act layout by mapping fifteen view ids and one included link bar layout to
 * slots of a 17-entry bindings array. mapBindings fills that array in the public constructor, and
 * the private constructor passes the slots to the parent fields. Changes are recorded as bits in
 * mDirtyFlags, both by setViewEvent and by change callbacks from the link bar. executeBindings
 * later reads and clears those bits under a lock and forwards the current ViewEvent to the link
 * bar. Invalidation, pending checks, lifecycle owner and execution are all passed on to the link
 * bar as well.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class BookInfoActBindingImpl extends BookInfoActBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 17 covers slot 0 for the root ConstraintLayout, slot 1 for the included link bar
        // and slots 2 to 16 for the views with ids; it has to agree with the 17 passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include belongs to the view in slot 0 (the root), and its binding, inflated from
        // appbar_link_bar, goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"appbar_link_bar"},
            new int[] {1},
            new int[] {com.rendalin.miiread.R.layout.appbar_link_bar});
        // The constructor casts by these same indices; for example, R.id.iv_cover maps to slot 5,
        // which becomes ivCover.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rendalin.miiread.R.id.appbar, 2);
        sViewsWithIds.put(com.rendalin.miiread.R.id.web_view, 3);
        sViewsWithIds.put(com.rendalin.miiread.R.id.scroll_view, 4);
        sViewsWithIds.put(com.rendalin.miiread.R.id.iv_cover, 5);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_book_name, 6);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_book_name, 7);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_book_author, 8);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_book_author, 9);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_cover_url, 10);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_cover_url, 11);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tv_select_cover, 12);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tv_change_cover, 13);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tv_refresh_cover, 14);
        sViewsWithIds.put(com.rendalin.miiread.R.id.til_book_jj, 15);
        sViewsWithIds.put(com.rendalin.miiread.R.id.tie_book_jj, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BookInfoActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns the filled slot array, which the
        // private constructor below consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BookInfoActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only the link bar is observed, as local field 0, which
        // matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.rendalin.miiread.ui.widget.views.UIBookCoverImgView) bindings[5]
            , (com.rendalin.miiread.databinding.AppbarLinkBarBinding) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[8]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[15]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[6]
            , (com.rendalin.miiread.ui.widget.views.UITextInputLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.webkit.WebView) bindings[3]
            );
        // Registering the link bar as a contained binding routes its rebind requests through this
        // binding instead of letting it schedule on its own.
        setContainedBinding(this.linkBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Because the invalidate-all bit is set here, the first executeBindings forwards the
        // initial ViewEvent to the link bar, even when that event is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits collapse to 0x4. Since 0x4
                // falls inside executeBindings' 0x6 test, the view event is sent again.
                mDirtyFlags = 0x4L;
        }
        // The link bar is marked dirty before the rebind request, so both bindings have work
        // pending when the rebind runs.
        linkBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if either this binding or the link bar still has unflushed
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (linkBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the viewEvent variable
        if (12 == variableId) {
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout. A value of the wrong type for id 12 makes this cast throw
            // ClassCastException.
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to snapshot the flags, so it
            // is either seen by a running pass or kept for the next one.
            mDirtyFlags |= 0x2L;
        }
        // Observers of viewEvent are notified before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The link bar gets the same lifecycle owner, so its own observed data follows the same
        // lifecycle as this screen.
        linkBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the link bar) is watched; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLinkBar((com.rendalin.miiread.databinding.AppbarLinkBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLinkBar(com.rendalin.miiread.databinding.AppbarLinkBarBinding LinkBar, int fieldId) {
        // 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized(this) {
                    // This sets bit 0x1, which executeBindings does not test, so a link bar change
                    // alone does not resend the view event; executeBindingsOn still flushes the
                    // link bar's own pending work.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing the flags under the lock means bits set while the body
        // runs stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        // Mask 0x6 is viewEvent or invalidate-all. After setViewEvent the flags are 0x2, and 0x2 &
        // 0x6 is nonzero, so the event is forwarded. With only 0x1 set, this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.linkBar.setViewEvent(viewEvent);
        }
        // This runs even when nothing here changed, so the link bar always flushes its own pending
        // bindings.
        executeBindingsOn(linkBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): linkBar
        flag 1 (0x2L): viewEvent
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
