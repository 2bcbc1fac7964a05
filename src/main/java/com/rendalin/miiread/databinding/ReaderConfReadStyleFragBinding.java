/*
 * Declares the read-style panel's binding type, with two views exposed as final fields and two
 * bindable variables, a page color and a ViewEvent. The fields are set once in the constructor,
 * and the setters are left to the subclass. The static inflate and bind methods create instances
 * for the reader_conf_read_style_frag layout.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public abstract class ReaderConfReadStyleFragBinding extends ViewDataBinding {

    /**
     * Assigned once from the inflated layout and never reassigned, so callers may hold on to them
     * for the binding's lifetime.
     */
    public final @NonNull ConstraintLayout cover;
    public final @NonNull com.rendalin.miiread.ui.widget.views.UIRecyclerView styleList;

    // variables
    @Bindable
    public @Nullable Integer mMenuPageColor;
    /**
     * Read by the subclass's bind pass; set it through setViewEvent so that a rebind gets
     * scheduled.
     */
    @Bindable
    public @Nullable com.briletec.libapparch.ui.bind.ViewEvent mViewEvent;

    public ReaderConfReadStyleFragBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ConstraintLayout cover
        , @NonNull com.rendalin.miiread.ui.widget.views.UIRecyclerView styleList
    ) {
        // _localFieldCount tells the base how many observable fields it must track for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.styleList = styleList;
    }

    //getters
    @Nullable 
    public Integer getMenuPageColor() {
        return mMenuPageColor;
    }
    @Nullable 
    public com.briletec.libapparch.ui.bind.ViewEvent getViewEvent() {
        return mViewEvent;
    }
    /**
     * The implementation stores the value, marks it dirty, notifies observers and requests a
     * rebind.
     */
    public abstract void setMenuPageColor(@Nullable Integer MenuPageColor);
    public abstract void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent);
    @NonNull 
    public static ReaderConfReadStyleFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; with attachToRoot false, a non-null root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull 
    public static ReaderConfReadStyleFragBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ReaderConfReadStyleFragBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull 
    @Deprecated
    public static ReaderConfReadStyleFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ReaderConfReadStyleFragBinding)inflateInternal(inflater, R.layout.reader_conf_read_style_frag, null, false, component);
    }
    @NonNull 
    @Deprecated
    public static ReaderConfReadStyleFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload above, passing the layout id so the
        // matching binding class is created.
        return (ReaderConfReadStyleFragBinding)inflateInternal(inflater, R.layout.reader_conf_read_style_frag, root, attachToRoot, component);
    }
    @Deprecated
    public static ReaderConfReadStyleFragBinding bind(@NonNull View view, @Nullable Object component) {
        return (ReaderConfReadStyleFragBinding)bind(component, view, R.layout.reader_conf_read_style_frag);
    }
}
