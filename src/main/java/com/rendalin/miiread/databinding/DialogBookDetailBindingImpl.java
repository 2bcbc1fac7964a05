/*
 * Connects the views of the dialog_book_detail layout to the fields of DialogBookDetailBinding,
 * and carries one variable, a ViewEvent, into the included link-bar binding. The static tables
 * assign each view id and the one include to a slot in a 21-entry array, which mapBindings fills
 * from the inflated tree. The private constructor hands those slots to the superclass and
 * schedules a full rebind. Setting the ViewEvent, or a change reported by the included binding,
 * raises a bit in mDirtyFlags. executeBindings takes and clears those bits under the lock, pushes
 * the ViewEvent to linkBar when needed, and then flushes linkBar's own pending bindings.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

@SuppressWarnings("unchecked")
public class DialogBookDetailBindingImpl extends DialogBookDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ConstraintLayout in slot 1 holds one include: the appbar_link_bar layout goes to
        // slot 2, which the constructor casts to AppbarLinkBarBinding for linkBar. The 21 matches
        // the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"appbar_link_bar"},
            new int[] {2},
            new int[] {R.layout.appbar_link_bar});
        // Each view id is tied to a fixed slot from 3 to 20, and the constructor reads bindings[n]
        // with the same indexes, so an id and its cast must change together. For example,
        // book_cover is slot 3 and is cast to UIBookCoverImgView. Slots 0 to 2 are the root, the
        // include holder and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_cover, 3);
        sViewsWithIds.put(R.id.book_name, 4);
        sViewsWithIds.put(R.id.author_name, 5);
        sViewsWithIds.put(R.id.book_source, 6);
        sViewsWithIds.put(R.id.change_origin, 7);
        sViewsWithIds.put(R.id.grp_recyclerview, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.ll_expand, 10);
        sViewsWithIds.put(R.id.title_intro, 11);
        sViewsWithIds.put(R.id.book_intro, 12);
        sViewsWithIds.put(R.id.book_reload, 13);
        sViewsWithIds.put(R.id.rl_loading, 14);
        sViewsWithIds.put(R.id.book_edit_info, 15);
        sViewsWithIds.put(R.id.book_enable_update, 16);
        sViewsWithIds.put(R.id.book_enable_update_check, 17);
        sViewsWithIds.put(R.id.left_btn, 18);
        sViewsWithIds.put(R.id.right_btn, 19);
        sViewsWithIds.put(R.id.iv_blur_cover, 20);
    }

    public DialogBookDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 21 elements, indexed as in the
        // static tables. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogBookDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is linkBar, as onFieldChange
        // expects. The casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.rendalin.miiread.ui.widget.views.UIBookCoverImgView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (com.rendalin.miiread.databinding.AppbarLinkBarBinding) bindings[2]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (com.rendalin.miiread.ui.widget.views.UILoadingView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.contentLl.setTag(null);
        this.iflContent.setTag(null);
        // Registers linkBar as a child of this binding, so its rebind requests and changes come
        // back here; onFieldChange sees them as local field 0.
        setContainedBinding(this.linkBar);
        setRootTag(root);
        // Runs once at construction so the first pass binds everything, including the initial
        // ViewEvent push.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but executeBindings tests 0x6, so 0x4 & 0x6 = 0x4 still
                // forces the ViewEvent push. The included binding is invalidated separately on the
                // next line.
                mDirtyFlags = 0x4L;
        }
        linkBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A binding counts as pending if any bit is set here or if the included binding still
            // has work to do.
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
        // Any id other than 12 returns false, so a caller can tell that this binding did not take
        // the variable.
        boolean variableSet = true;
        // 12 is the variable id of viewEvent
        if (12 == variableId) {
            setViewEvent((ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewEvent(@Nullable ViewEvent ViewEvent) {
        // The field is written outside the lock and only the flag update is synchronized. The
        // rebind request then leads to executeBindings, which reads mViewEvent.
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings observe under one lifecycle.
        linkBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, linkBar, is observed. Any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLinkBar((com.rendalin.miiread.databinding.AppbarLinkBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLinkBar(com.rendalin.miiread.databinding.AppbarLinkBarBinding LinkBar, int fieldId) {
        // Field id 0 sets bit 0x1, and returning true asks the base class to rebind. Any other
        // field id is ignored.
        switch (fieldId) {
            // 0: any property of the included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets new bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewEvent viewEvent = mViewEvent;

        // The mask 0x6 covers the viewEvent bit (0x2) and the invalidate-all bit (0x4). After a
        // change from onChangeLinkBar alone, the flags are 0x1, and 0x1 & 0x6 = 0, so the push is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                this.linkBar.setViewEvent(viewEvent);
        }
        // This call sits outside the flag test, so the included binding flushes its own pending
        // work on every pass, even when no bit here was set.
        executeBindingsOn(linkBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): linkBar
        flag 1 (0x2L): viewEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
