/*
 * Declares typed view fields for the empty_view layout: an icon, a text view and the
 * LinearLayoutCompat that holds them. It also provides static entry points that inflate that
 * layout or attach to a view tree that already exists. Each overload without a component fills in
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. The
 * inflate path ends in ViewDataBinding.inflateInternal with R.layout.empty_view, and the bind path
 * ends in the base class bind with the same layout id.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

@SuppressWarnings("unchecked")
public abstract class EmptyViewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView emptyIcon;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat emptyView;

    /**
     * _localFieldCount goes straight to the base class. The three views are stored as final fields
     * and are not checked for null here.
     */
    public EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView emptyIcon
        , android.widget.TextView emptyText
        , androidx.appcompat.widget.LinearLayoutCompat emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged, so with true the inflated layout is added to
        // root; otherwise root only serves as the parent for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_view, root, attachToRoot, component);
    }
    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is whatever was set through DataBindingUtil, and it may be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching, so the layout is inflated without being
        // added to any view group.
        return (EmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_view, null, false, component);
    }
    public static EmptyViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base class bind for the empty_view layout id is cast to this type.
        return (EmptyViewBinding)bind(component, view, com.rendalin.miiread.R.layout.empty_view);
    }
}
