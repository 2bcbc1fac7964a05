/*
 * Connects the finder menu's four action views to one ViewEvent click handler. The constructor
 * maps six views, passes them to the abstract parent, clears their binding tags and marks all
 * bindings dirty. setViewEvent sets bit 0 and requests a rebind. executeBindings snapshots and
 * clears the flags under the lock. When either bit is set, it installs the same cached listener on
 * every action view, or null when there is no event.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * DataBinding: {@code menu_book_finder.xml} -> {@link MenuBookFinderBinding}.
 */
public class MenuBookFinderBindingImpl extends MenuBookFinderBinding {

    /**
     * Slot 0 of the mapped array, the layout root; held so its tag can be cleared.
     */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * One adapter serves all four action views. It is created on the first pass that has an event,
     * and after that only its event is replaced.
     */
    private OnClickListenerImpl mViewEventOnClickListener;
    // bit 0: viewEvent changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the container is found by id, at slot 5; slots 1 to 4 are the action views, found
        // by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
    }

    public MenuBookFinderBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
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
        synchronized (this) {
            // Clearing the flags inside the same lock that reads them keeps any change made during
            // this pass for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ViewEvent viewEvent = this.mViewEvent;
        OnClickListenerImpl viewEvent1 = null;

        // Either bit triggers rewiring: flags are 2 after invalidateAll and include 1 after
        // setViewEvent, and both 2 & 3 and 1 & 3 are nonzero.
        if (((dirtyFlags & 3L) != 0L) && viewEvent != null) {
            OnClickListenerImpl listener = this.mViewEventOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                this.mViewEventOnClickListener = listener;
            }
            viewEvent1 = listener.setValue(viewEvent);
        }
        if ((dirtyFlags & 3L) != 0L) {
            // All four actions share one listener, so the event must tell them apart by the View
            // passed to onClick.
            this.actionDisable.setOnClickListener(viewEvent1);
            this.actionEdit.setOnClickListener(viewEvent1);
            this.actionMoveBottom.setOnClickListener(viewEvent1);
            this.actionMoveTop.setOnClickListener(viewEvent1);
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
        // Variable 12 is the id that setViewEvent notifies; any other id is left unhandled and
        // reported with false.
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

    private MenuBookFinderBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slots are edit 1, move top 2, move bottom 3, disable 4 and container 5; the parent takes
        // them in its own field order, so the indices here are not sequential.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (LinearLayout) bindings[5]
        );
        this.actionDisable.setTag(null);
        this.actionEdit.setTag(null);
        this.actionMoveBottom.setTag(null);
        this.actionMoveTop.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so listeners are installed or cleared from the start.
        invalidateAll();
    }

    public static class OnClickListenerImpl
            implements android.view.View.OnClickListener {
        private ViewEvent value;

        public OnClickListenerImpl setValue(ViewEvent value) {
            this.value = value;
            // A null event yields a null listener, so setOnClickListener removes any previous one.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
