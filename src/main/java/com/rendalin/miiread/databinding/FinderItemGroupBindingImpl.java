/*
 * Connects the group-row layout to a ViewEvent handler. The constructor maps the view tree into
 * six slots, passes the typed views to the superclass and marks everything dirty. setVariable or
 * setViewEvent raises a dirty bit and requests a rebind. executeBindings then takes and clears
 * those bits under the object's lock and puts one shared click listener on the fold icon and the
 * switch.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * DataBinding implementation of {@link FinderItemGroupBinding}.
 */
public class FinderItemGroupBindingImpl extends FinderItemGroupBinding {

    /**
     * Slot 0 of the mapped array, the layout root; kept only so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Created on the first binding pass that has a non-null event and reused afterwards; later
     * passes only swap the ViewEvent it forwards to.
     */
    private OnClickListenerImpl mViewEventOnClickListener;
    // bit 0: viewEvent changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by resource id rather than by binding tag, each mapped to its slot in the
        // array; slots 0 to 2 are the root, the switch and the fold icon, which the constructor
        // reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.suggest_text, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public FinderItemGroupBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Six slots covers the highest index used, 5.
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
        // The flags are read and zeroed under the same lock, so a setViewEvent call made during
        // this pass keeps its bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ViewEvent viewEvent = this.mViewEvent;
        OnClickListenerImpl viewEvent1 = null;

        // Mask 3 covers both bits. After the constructor the flags are 2, so 2 & 3 is nonzero and
        // the listeners are rewired. If the event is null, no adapter is made and null is
        // installed, which clears the click listeners.
        if (((dirtyFlags & 3L) != 0L) && viewEvent != null) {
            OnClickListenerImpl listener = this.mViewEventOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                this.mViewEventOnClickListener = listener;
            }
            viewEvent1 = listener.setValue(viewEvent);
        }
        if ((dirtyFlags & 3L) != 0L) {
            groupFold.setOnClickListener(viewEvent1);
            this.suggestSwitch.setOnClickListener(viewEvent1);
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
            // Plain assignment is enough, because bit 1 alone already selects the full rewiring in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass was given a local field count of
        // 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean buf = true;
        // 12 is the same id that setViewEvent passes to notifyPropertyChanged; any other id
        // returns false as not handled.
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

    private FinderItemGroupBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (View) bindings[5],
                (AppCompatImageView) bindings[2],
                (AppCompatCheckedTextView) bindings[3],
                (SwitchCompat) bindings[1],
                (AppCompatTextView) bindings[4]
        );
        // Binding tags are only needed while mapBindings walks the tree. Afterwards setRootTag
        // marks the root so this binding can be found from it.
        this.groupFold.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.suggestSwitch.setTag(null);
        setRootTag(root);
        // Ensures the first pass wires the listeners even if setViewEvent is never called.
        invalidateAll();
    }

    public static class OnClickListenerImpl
            implements android.view.View.OnClickListener {
        private ViewEvent value;

        /**
         * Returning null for a null event lets the caller pass the result straight to
         * setOnClickListener, which removes the listener.
         */
        public OnClickListenerImpl setValue(ViewEvent value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes on the clicked view, so a single ViewEvent can tell the fold icon apart from
            // the switch.
            this.value.onClick(arg0);
        }
    }
}
