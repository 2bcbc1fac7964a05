/*
 * Exposes the finder menu's four action text views and their container as typed fields. It also
 * holds the bindable ViewEvent and provides static inflate and bind factories for
 * menu_book_finder. The short factories add DataBindingUtil's default component and call the
 * deprecated overloads. Those pass the layout id to ViewDataBinding and cast the result.
 * setViewEvent is left to the concrete subclass.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * DataBinding: {@code menu_book_finder.xml}.
 */
public abstract class MenuBookFinderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView actionDisable;

    @NonNull
    public final AppCompatTextView actionEdit;

    @NonNull
    public final AppCompatTextView actionMoveBottom;

    @NonNull
    public final AppCompatTextView actionMoveTop;

    @NonNull
    public final LinearLayout container;

    /**
     * Set through the subclass's setViewEvent and read when bindings run; while it is null, the
     * subclass installs no click listeners.
     */
    @Bindable
    public ViewEvent mViewEvent;

    /**
     * Each field is assigned once here from views the subclass extracted, and being final it keeps
     * that view for the binding's lifetime.
     */
    public MenuBookFinderBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatTextView actionDisable,
            AppCompatTextView actionEdit,
            AppCompatTextView actionMoveBottom,
            AppCompatTextView actionMoveTop,
            LinearLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionDisable = actionDisable;
        this.actionEdit = actionEdit;
        this.actionMoveBottom = actionMoveBottom;
        this.actionMoveTop = actionMoveTop;
        this.container = container;
    }

    public static MenuBookFinderBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuBookFinderBinding inflate(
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
    public static MenuBookFinderBinding bind(@NonNull View root, @Nullable Object component) {
        // The layout id makes ViewDataBinding pick this layout's binding class, which the cast
        // depends on.
        return (MenuBookFinderBinding) ViewDataBinding.bind(component, root, R.layout.menu_book_finder);
    }

    @Deprecated
    @NonNull
    public static MenuBookFinderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object component
    ) {
        // attachToParent decides whether the inflated root is added to parent; the binding is
        // returned in both cases.
        return (MenuBookFinderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_book_finder, parent, attachToParent, component);
    }

    @NonNull
    public static MenuBookFinderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MenuBookFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is left unattached and gets no container layout
        // parameters.
        return (MenuBookFinderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_book_finder, null, false, component);
    }

    public abstract void setViewEvent(@Nullable ViewEvent viewEvent);
}
