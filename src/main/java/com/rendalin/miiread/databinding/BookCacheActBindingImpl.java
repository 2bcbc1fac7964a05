/*
 * Binds book_cache_act: the root ConstraintLayout llContent, the appbar container, the fast-scroll
 * recycler and two included bindings, empty and intro. Its one variable, viewEvent, is stored here
 * and passed down to intro during a binding pass. The dirty bits are 0x1 for an intro change, 0x2
 * for an empty change, 0x4 when viewEvent is set and 0x8 for a full invalidate. Setters and change
 * callbacks OR in bits and ask for a rebind. executeBindings takes and clears the bits under the
 * lock, pushes viewEvent when needed, then runs both children's bindings.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BookCacheActBindingImpl extends BookCacheActBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, empty 1, intro 2, appbar 3, recycler 4. The two includes are direct
        // children of the root (slot 0). Their names, slots and layouts must stay in the same order
        // across the three arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"empty_view", "book_cache_intro"},
            new int[] {1, 2},
            new int[] {com.rendalin.miiread.R.layout.empty_view,
                com.rendalin.miiread.R.layout.book_cache_intro});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rendalin.miiread.R.id.appbar, 3);
        sViewsWithIds.put(com.rendalin.miiread.R.id.recycler_view, 4);
    }
    // views

    @SuppressWarnings("unchecked")
    public BookCacheActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookCacheActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 is intro and index 1 is empty, as onFieldChange maps them. The
        // casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[3]
            , (com.rendalin.miiread.databinding.EmptyViewBinding) bindings[1]
            , (com.rendalin.miiread.databinding.BookCacheIntroBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.rendalin.miiread.ui.widget.recycler.scroller.FastScrollRecyclerView) bindings[4]
            );
        // Marks both includes as contained in this binding, so their rebind requests go through
        // this one.
        setContainedBinding(this.empty);
        setContainedBinding(this.intro);
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks everything dirty, and it also makes executeBindings pass viewEvent to
                // intro on the first pass.
                mDirtyFlags = 0x8L;
        }
        // Each child keeps its own flags, so each one is invalidated separately.
        empty.invalidateAll();
        intro.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, because their bindings run inside this binding's
        // pass.
        if (empty.hasPendingBindings()) {
            return true;
        }
        if (intro.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id for viewEvent. BookCacheIntroBindingImpl accepts the same id.
        // Any other id returns false.
        if (12 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property callbacks for id 12, the same id that setVariable takes.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to both includes so they follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        empty.setLifecycleOwner(lifecycleOwner);
        intro.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only indices 0 and 1 exist. Any other index returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeIntro((com.rendalin.miiread.databinding.BookCacheIntroBinding) object, fieldId);
            case 1 :
                return onChangeEmpty((com.rendalin.miiread.databinding.EmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIntro(com.rendalin.miiread.databinding.BookCacheIntroBinding Intro, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onChangeIntro, but sets bit 0x2.
     */
    private boolean onChangeEmpty(com.rendalin.miiread.databinding.EmptyViewBinding Empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs meanwhile
            // sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        // 0xc is 0x4 | 0x8, so viewEvent is pushed after setViewEvent or invalidateAll. After only
        // an include change, say flags 0x2, 0x2 & 0xc is 0 and intro is left as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.intro.setViewEvent(viewEvent);
        }
        // The children run after the push, so intro's pass sees the new viewEvent.
        executeBindingsOn(empty);
        executeBindingsOn(intro);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
