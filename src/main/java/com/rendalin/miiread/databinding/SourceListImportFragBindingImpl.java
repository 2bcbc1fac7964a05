/*
 * Links the ViewEvent variable to the click handling of the question button and intro text, and
 * forwards it into the included app bar binding. All state sits in mDirtyFlags: 0x1 when the
 * appbar binding reports field 0 changed, 0x2 from setViewEvent, and 0x4 from invalidateAll.
 * executeBindings takes and clears the flags under the lock. If 0x2 or 0x4 was set, it pushes the
 * event to the three targets, and it always finishes by running the app bar's own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are also passed on to the nested
 * binding.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public class SourceListImportFragBindingImpl extends SourceListImportFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root layout, 1 the app bar container, 2 the intro text,
        // 3 the question button, 4 the included app bar binding, and 5 and 6 the id-only popup
        // holder and recycler.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The appbar_source_import layout is included inside the view in slot 1, and its binding
        // lands in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"appbar_source_import"},
            new int[] {4},
            new int[] {com.rendalin.miiread.R.layout.appbar_source_import});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popup_holder, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    public SourceListImportFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SourceListImportFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and field 0 is the appbar binding matched
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.rendalin.miiread.databinding.AppbarSourceImportBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.view.View) bindings[5]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // This registers the included binding as a child of this one.
        setContainedBinding(this.appbar);
        this.appbarContainer.setTag(null);
        this.fabQuestion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sourceIntro.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any pending 0x1 or 0x2. That loses nothing, because 0x4
                // alone passes the 0x6 test and every target is rebound.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so its views are refreshed in the same pass.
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
        // Work is pending if either this binding or the app bar has unexecuted flags.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the ViewEvent id, the same number passed to notifyPropertyChanged in setViewEvent.
        if (12 == variableId) {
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
            // Bit 0x2 is raised even when the same event is set again, so the listeners are always
            // re-applied.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 12 are told before the rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This keeps the included binding on the same lifecycle owner as this one.
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((com.rendalin.miiread.databinding.AppbarSourceImportBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 raises bit 0x1 and returns true. Bit 0x1 alone fails the 0x6 test in
     * executeBindings, so it leads only to executeBindingsOn(appbar).
     */
    private boolean onChangeAppbar(com.rendalin.miiread.databinding.AppbarSourceImportBinding Appbar, int fieldId) {
        switch (fieldId) {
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
        // The flags are copied and zeroed under the lock, so a setViewEvent arriving mid-pass
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        android.view.View.OnClickListener viewEventOnClickAndroidViewViewOnClickListener = null;
        // 0x6 is 0x2 | 0x4. After setViewEvent, the flags are 0x2, and 0x2 & 0x6 = 0x2, so the
        // block runs. After a lone appbar change, 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null event leaves the local listener null, so both views below get
            // setOnClickListener(null), which removes their click handlers.
            if (viewEvent != null) {
                if (mViewEventOnClickAndroidViewViewOnClickListener == null) {
                    mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns this for a non-null event, so one listener object serves both
                // the button and the text.
                viewEventOnClickAndroidViewViewOnClickListener = mViewEventOnClickAndroidViewViewOnClickListener.setValue(viewEvent);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.appbar.setViewEvent(viewEvent);
            this.fabQuestion.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.sourceIntro.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        }
        // The app bar's bindings run on every pass, whatever this binding's flags were.
        executeBindingsOn(appbar);
    }
    // Listener Stub Implementations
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): viewEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
