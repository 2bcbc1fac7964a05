/*
 * Binds the reader app bar layout to a page color, a text color and a ViewEvent using dirty bits.
 * Setters OR in 0x1, 0x2 or 0x4 and request a rebind, invalidateAll sets 0x8, and executeBindings
 * takes and clears the bits under the lock. The root takes the page color as its background and
 * the title takes the text color. The two icons take the text color as a tint and share one click
 * listener that forwards to the ViewEvent.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class AppbarReaderBindingImpl extends AppbarReaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // status_bar and toolbar have ids but no expressions, so mapBindings finds them by id and
        // places them in slots 4 and 5.
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewEventClickListener;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public AppbarReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root, 1 the title, 2 and 3 the icons, 4 the status bar and 5 the
        // toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppbarReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only views that carried binding tags are cleared here; the status bar and toolbar were
        // found by id instead.
        this.mboundView0.setTag(null);
        this.menuIcon2.setTag(null);
        this.menuMore.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is matched by all three masks, 0x9, 0xa and 0xc, so every view group is
                // redone.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave the flags unchanged; a mismatched type fails at the
        // cast.
        if (4 == variableId) {
            setMenuPageColor((java.lang.Integer) variable);
        }
        else if (12 == variableId) {
            setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
        }
        else if (5 == variableId) {
            setMenuTextColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, so the next pass redraws the background and skips listeners and colors.
     */
    public void setMenuPageColor(@Nullable java.lang.Integer MenuPageColor) {
        this.mMenuPageColor = MenuPageColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setMenuTextColor(@Nullable java.lang.Integer MenuTextColor) {
        this.mMenuTextColor = MenuTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a setter racing with this pass keeps its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer menuPageColor = mMenuPageColor;
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        int safeUnboxMenuTextColor = 0;
        OnClickListenerImpl viewEventOnClickListener = null;
        java.lang.Integer menuTextColor = mMenuTextColor;

        if ((dirtyFlags & 0xaL) != 0) {

                // A null event leaves the listener null, which clears click handling on both icons
                // below.
                if (viewEvent != null) {
                    // read viewEvent::onClick, reusing the cached listener
                    if (mViewEventClickListener == null) {
                        mViewEventClickListener = new OnClickListenerImpl();
                    }
                    viewEventOnClickListener = mViewEventClickListener.setValue(viewEvent);
                }
        }
        // A null text color unboxes to 0, and the title gets that value.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)
                safeUnboxMenuTextColor = androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

                // Example: after only setMenuPageColor the flags are 0x1. Then 0x1 & 0x9 redraws
                // the background, while 0x1 & 0xa and 0x1 & 0xc are zero, so listeners and colors
                // stay as they were.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(menuPageColor)));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                this.menuIcon2.setOnClickListener(viewEventOnClickListener);
                this.menuMore.setOnClickListener(viewEventOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Image tinting needs API 21; on older devices only the title is recolored.
            if (getBuildSdkInt() >= 21) {

                        this.menuIcon2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
                        this.menuMore.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(menuTextColor)));
            }
                this.title.setTextColor(safeUnboxMenuTextColor);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Null in gives null out, so the caller can detach the listener with the same call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked icon to the ViewEvent, which is how the two icons are told apart.
            this.value.onClick(arg0); 
        }
    }

}
