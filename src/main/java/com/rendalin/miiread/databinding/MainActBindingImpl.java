/*
 * Wires the main screen layout to a ViewEvent. The constructor maps six views, hands them to the
 * abstract parent and marks the binding dirty; setViewEvent records a change and requests a
 * rebind. executeBindings snapshots and clears the dirty bits under the lock. It then attaches a
 * click listener to the main view and the sticker and a long-click listener to the sticker. Each
 * listener is a cached adapter that forwards to the current event.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRevolverMenu;
import com.rendalin.miiread.ui.widget.views.UIViewPager;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * DataBinding: {@code main_act.xml} -> {@link MainActBinding}.
 */
public class MainActBindingImpl extends MainActBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Both adapters are created lazily on the first pass that has a non-null event, then reused;
     * later passes only swap the event they forward to.
     */
    private OnClickListenerImpl mViewEventOnClickListener;
    private OnLongClickListenerImpl mViewEventOnLongClickListener;
    // bit 0: viewEvent changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        // Views found by id take slots 2 to 5. Slots 0 and 1, the root and the sticker, are filled
        // from binding tags and are the only views that get listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.navigation, 4);
        sViewsWithIds.put(R.id.revolver_menu, 5);
    }

    public MainActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 6 covers slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                6,
                sIncludes,
                sViewsWithIds
        ));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under one lock keeps a concurrent setViewEvent's bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ViewEvent viewEvent = this.mViewEvent;
        OnClickListenerImpl viewEvent1 = null;
        OnLongClickListenerImpl viewEvent2 = null;

        // Right after construction the flags are 2, so 2 & 3 is nonzero. With a null event both
        // adapters are skipped and null is installed, which removes any earlier listeners.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewEvent != null) {
                OnClickListenerImpl listener = this.mViewEventOnClickListener;
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                    this.mViewEventOnClickListener = listener;
                }
                viewEvent1 = listener.setValue(viewEvent);
                OnLongClickListenerImpl listener1 = this.mViewEventOnLongClickListener;
                if (listener1 == null) {
                    listener1 = new OnLongClickListenerImpl();
                    this.mViewEventOnLongClickListener = listener1;
                }
                viewEvent2 = listener1.setValue(viewEvent);
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The main view and the sticker share one click adapter, so the event can only tell
            // them apart by the View argument.
            this.mainView.setOnClickListener(viewEvent1);
            this.sticker.setOnClickListener(viewEvent1);
            this.sticker.setOnLongClickListener(viewEvent2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone selects the full rewiring, so no other bits need to be kept.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean buf = true;
        // Only variable id 12, the id that setViewEvent notifies, is handled; other ids return
        // false so the caller knows they were ignored.
        if (12 == variableId) {
            setViewEvent((ViewEvent) value);
        } else {
            buf = false;
        }
        return buf;
    }

    @Override
    public void setViewEvent(@Nullable ViewEvent viewEvent) {
        this.mViewEvent = viewEvent;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    private MainActBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments follow the parent constructor's order, not slot order: appbar is slot 2, main
        // view 0, navigation 4, revolver menu 5, sticker 1 and view pager 3.
        super(
                bindingComponent,
                root,
                0,
                (FrameLayout) bindings[2],
                (ConstraintLayout) bindings[0],
                (BottomNavigationView) bindings[4],
                (UIRevolverMenu) bindings[5],
                (AppCompatImageView) bindings[1],
                (UIViewPager) bindings[3]
        );
        // Only the tag-mapped views have binding tags to clear; setRootTag then links the root
        // back to this binding.
        this.mainView.setTag(null);
        this.sticker.setTag(null);
        setRootTag(root);
        // Ensures the first pass installs or clears listeners even if no event is ever set.
        invalidateAll();
    }

    public static class OnClickListenerImpl
            implements android.view.View.OnClickListener {
        private ViewEvent value;

        public OnClickListenerImpl setValue(ViewEvent value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    public static class OnLongClickListenerImpl
            implements android.view.View.OnLongClickListener {
        private ViewEvent value;

        public OnLongClickListenerImpl setValue(ViewEvent value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public boolean onLongClick(View root) {
            // Returns the event's answer, which tells the view whether the long click was
            // consumed.
            return this.value.onLongClick(root);
        }
    }
}
