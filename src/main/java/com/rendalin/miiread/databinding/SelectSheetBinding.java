/*
 * Declares the selection sheet's binding type, with seven views as final fields and a skin flag
 * and a ViewEvent as bindable variables. The constructor stores the views once, and the setters
 * are left to the subclass. The static methods either inflate the select_sheet layout or wrap a
 * view already inflated from it, using the default binding component unless one is given.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public abstract class SelectSheetBinding extends ViewDataBinding {

    public final @NonNull AppCompatButton cancel;
    public final @NonNull ConstraintLayout cl2;
    public final @NonNull ConstraintLayout container;
    /**
     * Typed as a plain View, so only View methods are available on it through this field.
     */
    public final @NonNull View divider;
    public final @NonNull AppCompatTextView moreText;
    public final @NonNull com.rendalin.miiread.ui.widget.UIRecyclerViewHeightFixed recyclerView;
    public final @NonNull AppCompatTextView title;

    // variables
    @Bindable
    public @Nullable Boolean mSkinEnable;
    /**
     * The subclass reads this as the click target for the cancel button and the more text.
     */
    @Bindable
    public @Nullable com.briletec.libapparch.ui.bind.ViewEvent mViewEvent;

    public SelectSheetBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull AppCompatButton cancel
        , @NonNull ConstraintLayout cl2
        , @NonNull ConstraintLayout container
        , @NonNull View divider
        , @NonNull AppCompatTextView moreText
        , @NonNull com.rendalin.miiread.ui.widget.UIRecyclerViewHeightFixed recyclerView
        , @NonNull AppCompatTextView title
    ) {
        // The base records the component and root and sets up tracking for _localFieldCount
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.cl2 = cl2;
        this.container = container;
        this.divider = divider;
        this.moreText = moreText;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    //getters
    @Nullable 
    public Boolean getSkinEnable() {
        return mSkinEnable;
    }
    @Nullable 
    public com.briletec.libapparch.ui.bind.ViewEvent getViewEvent() {
        return mViewEvent;
    }
    /**
     * setVariable routes variable id 10 here, so callers can set the flag without knowing the
     * concrete class.
     */
    public abstract void setSkinEnable(@Nullable Boolean SkinEnable);
    public abstract void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent);
    @NonNull 
    public static SelectSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root with attachToRoot false inflates a detached view tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull 
    public static SelectSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SelectSheetBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout rather than inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull 
    @Deprecated
    public static SelectSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SelectSheetBinding)inflateInternal(inflater, R.layout.select_sheet, null, false, component);
    }
    @NonNull 
    @Deprecated
    public static SelectSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths pass the select_sheet layout id so the matching binding class is
        // built.
        return (SelectSheetBinding)inflateInternal(inflater, R.layout.select_sheet, root, attachToRoot, component);
    }
    @Deprecated
    public static SelectSheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (SelectSheetBinding)bind(component, view, R.layout.select_sheet);
    }
}
