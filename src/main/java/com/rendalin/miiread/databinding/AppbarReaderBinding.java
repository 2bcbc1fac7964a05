/*
 * Declares the bindable state, view references and factory methods for the reader app bar layout
 * appbar_reader. Three nullable variables are public fields with getters: a page color, a text
 * color and a ViewEvent. Their setters are abstract, so a concrete subclass decides how each
 * change reaches the views. The five views are final and fixed at construction. Every inflate and
 * bind overload ends in a data binding library call for this layout, and the shorter forms supply
 * the default DataBindingComponent.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AppbarReaderBinding extends ViewDataBinding {

    /**
     * Public so the subclass's binding code can read it directly; the getter returns it as stored,
     * null until set.
     */
    @Bindable
    public Integer mMenuPageColor;
    public abstract void setMenuPageColor(@Nullable java.lang.Integer MenuPageColor);
    @Nullable
    public java.lang.Integer getMenuPageColor() {
        return mMenuPageColor;
    }

    @Bindable
    public Integer mMenuTextColor;
    public abstract void setMenuTextColor(@Nullable java.lang.Integer MenuTextColor);
    @Nullable
    public java.lang.Integer getMenuTextColor() {
        return mMenuTextColor;
    }

    @Bindable
    public com.briletec.libapparch.ui.bind.ViewEvent mViewEvent;
    public abstract void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent);
    @Nullable
    public com.briletec.libapparch.ui.bind.ViewEvent getViewEvent() {
        return mViewEvent;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuIcon2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuMore;
    /**
     * Held as a plain View, not a widget subclass.
     */
    @NonNull
    public final View statusBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Only stores the views; the subclass constructor decides which mapped view goes into each
     * parameter.
     */
    public AppbarReaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView menuIcon2
        , androidx.appcompat.widget.AppCompatImageView menuMore
        , View statusBar
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuIcon2 = menuIcon2;
        this.menuMore = menuMore;
        this.statusBar = statusBar;
        this.title = title;
        this.toolbar = toolbar;
    }
    @NonNull
    public static AppbarReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppbarReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppbarReaderBinding>inflateInternal(inflater, com.rendalin.miiread.R.layout.appbar_reader, root, attachToRoot, component);
    }
    @NonNull
    public static AppbarReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppbarReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the inflated layout is returned unattached.
        return ViewDataBinding.<AppbarReaderBinding>inflateInternal(inflater, com.rendalin.miiread.R.layout.appbar_reader, null, false, component);
    }
    public static AppbarReaderBinding bind(@NonNull View view) {
        // Looks up the binding for a view already inflated from appbar_reader, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppbarReaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The library result is cast to this type.
        return (AppbarReaderBinding)bind(component, view, com.rendalin.miiread.R.layout.appbar_reader);
    }
}
