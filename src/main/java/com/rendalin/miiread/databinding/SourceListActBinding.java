/*
 * Abstract binding for the source_list_act layout. It holds final references to the app bar frame,
 * the content ConstraintLayout and a UIViewPager, plus one bindable ViewEvent. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.source_list_act. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). SourceListActBindingImpl supplies setViewEvent.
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
import com.rendalin.miiread.ui.widget.views.UIViewPager;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class SourceListActBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout appbar;
    @NonNull
    public final ConstraintLayout llContent;
    @NonNull
    public final UIViewPager viewPager;
    /**
     * This field is read through getViewEvent and written only by the subclass's setViewEvent, so
     * it is null until that runs.
     */
    @Bindable
    public ViewEvent mViewEvent;

    /**
     * _localFieldCount is forwarded to ViewDataBinding unchanged, and the three views are stored
     * exactly as the subclass casts them.
     */
    public SourceListActBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout appbar
        , ConstraintLayout llContent
        , UIViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.llContent = llContent;
        this.viewPager = viewPager;
    }

    @Nullable
    public ViewEvent getViewEvent() {
        return mViewEvent;
    }

    /**
     * SourceListActBindingImpl implements this by storing the value only, without marking anything
     * dirty.
     */
    public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

    @NonNull
    public static SourceListActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default component. When attachToRoot is true, the inflated view
        // is added under root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SourceListActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id fixes which layout is inflated. The cast holds because that layout's
        // binding class extends this one.
        return (SourceListActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.source_list_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SourceListActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SourceListActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // root is null and attachToRoot is false, so the view comes back detached and takes no
        // layout params from a parent.
        return (SourceListActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.source_list_act, null, false, bindingComponent);
    }
    public static SourceListActBinding bind(@NonNull View view) {
        // This binds a view that is already inflated from source_list_act instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SourceListActBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SourceListActBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.source_list_act);
    }
}
