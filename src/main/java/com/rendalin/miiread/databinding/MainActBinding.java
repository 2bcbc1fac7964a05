/*
 * Declares the typed view fields and the bindable ViewEvent for the main screen layout, along with
 * static factories that inflate or bind that layout. Each short factory fills in DataBindingUtil's
 * default component and delegates to a deprecated overload. That overload passes the main_act
 * layout id to ViewDataBinding and casts the generic result to this type. The concrete subclass
 * supplies setViewEvent and the binding logic.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRevolverMenu;
import com.rendalin.miiread.ui.widget.views.UIViewPager;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * DataBinding: {@code main_act.xml}.
 */
public abstract class MainActBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout appbar;

    @NonNull
    public final ConstraintLayout mainView;

    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final UIRevolverMenu revolverMenu;

    @NonNull
    public final AppCompatImageView sticker;

    @NonNull
    public final UIViewPager viewPager;

    @Bindable
    public ViewEvent mViewEvent;

    /**
     * Called by the subclass with views it has already pulled from the mapped array;
     * localFieldCount is the number of observable fields the binding watches.
     */
    public MainActBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout appbar,
            ConstraintLayout mainView,
            BottomNavigationView navigation,
            UIRevolverMenu revolverMenu,
            AppCompatImageView sticker,
            UIViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.mainView = mainView;
        this.navigation = navigation;
        this.revolverMenu = revolverMenu;
        this.sticker = sticker;
        this.viewPager = viewPager;
    }

    public static MainActBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ViewEvent getViewEvent() {
        return this.mViewEvent;
    }

    @Deprecated
    public static MainActBinding bind(@NonNull View root, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding class from the layout id, and the cast relies on
        // that choice.
        return (MainActBinding) ViewDataBinding.bind(component, root, R.layout.main_act);
    }

    @Deprecated
    @NonNull
    public static MainActBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object component
    ) {
        // With attachToParent false, the parent only supplies layout parameters; the returned
        // binding wraps the inflated root either way.
        return (MainActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_act, parent, attachToParent, component);
    }

    @NonNull
    public static MainActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root is not attached and gets no container layout
        // parameters.
        return (MainActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_act, null, false, component);
    }

    /**
     * Implemented by the concrete binding, which stores the event and schedules a rebind.
     */
    public abstract void setViewEvent(@Nullable ViewEvent viewEvent);
}
