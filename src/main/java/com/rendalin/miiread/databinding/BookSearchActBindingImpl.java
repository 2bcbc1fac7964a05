/*
 * Connects the book search layout to its single ViewEvent variable and to an included app bar
 * binding. setViewEvent marks bit 0x2, a change reported by the app bar marks 0x1, and
 * invalidateAll sets 0x4. executeBindings applies the click listener and forwards the event to the
 * app bar when 0x2 or 0x4 is set, then always runs the app bar's own pending bindings.
 * Invalidation, pending checks and the lifecycle owner are each passed down to the app bar so the
 * two bindings stay in step.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public class BookSearchActBindingImpl extends BookSearchActBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 10 to match the bindings array; slot 0 (the root) includes appbar_search, whose
        // binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"appbar_search"},
            new int[] {3},
            new int[] {com.rendalin.miiread.R.layout.appbar_search});
        // Views found by id fill slots 4 to 9; slots 1 and 2 hold the two bound buttons and slot 0
        // is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.result_area, 4);
        sViewsWithIds.put(R.id.forbid_tips, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.load_progress, 7);
        sViewsWithIds.put(R.id.history_area, 8);
        sViewsWithIds.put(R.id.history_list, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    public BookSearchActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 through 9 are used, so the array has 10 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BookSearchActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared for the included app bar, which becomes observed field 0.
        super(bindingComponent, root, 1
            , (com.rendalin.miiread.databinding.AppbarSearchBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Registers the app bar as a contained binding, so its changes come back through
        // onFieldChange with local id 0.
        setContainedBinding(this.appbar);
        this.historyClear.setTag(null);
        this.loadControl.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the listener mask 0x6, and the app bar is invalidated as well,
                // so a full refresh reaches its views too.
                mDirtyFlags = 0x4L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if either this binding or the app bar has unapplied
        // changes.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is recognized; any other id returns false, and a non-ViewEvent value throws
        // ClassCastException.
        if (12 == variableId) {
            setViewEvent((ViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewEvent(@Nullable ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The app bar gets the same lifecycle owner, so anything it observes follows this screen's
        // lifecycle.
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the app bar, is observed; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((com.rendalin.miiread.databinding.AppbarSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(com.rendalin.miiread.databinding.AppbarSearchBinding Appbar, int fieldId) {
        // Field id 0 marks 0x1 and returns true, which makes the base class schedule a rebind.
        // Because 0x1 lies outside mask 0x6, that pass skips the listener step and only reaches
        // executeBindingsOn(appbar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the setters' lock, so a setter running during this pass
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        com.rendalin.miiread.databinding.BookSearchActBindingImpl.OnClickListenerImpl viewEventOnClickAndroidViewViewOnClickListener = null;

        // Example: after setViewEvent(e), dirtyFlags is 0x2; 0x2 & 0x6 is nonzero and e is
        // non-null, so the shared listener is pointed at e. With a null event the listener local
        // stays null.
        if (((dirtyFlags & 0x6L) != 0)
            && (viewEvent != null)) {
                // read viewEvent.onClick() method reference
                {
                    if (mViewEventOnClickAndroidViewViewOnClickListener == null) {
                        mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewEventOnClickAndroidViewViewOnClickListener = mViewEventOnClickAndroidViewViewOnClickListener.setValue(viewEvent);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The app bar receives the event unchanged, including null, while the clear-history
            // and load-control buttons share one listener or none.
            this.appbar.setViewEvent(viewEvent);
            this.historyClear.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.loadControl.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
        // Runs after the app bar's variable is set, so the app bar applies the new event in this
        // same pass; it runs even when nothing here was dirty, which is how a 0x1 change gets
        // applied.
        executeBindingsOn(appbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        /**
         * Returns null for a null target, so no listener is installed that would dereference it on
         * click.
         */
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on; value is non-null whenever this listener is attached,
            // because setValue is only called here with a non-null event.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
