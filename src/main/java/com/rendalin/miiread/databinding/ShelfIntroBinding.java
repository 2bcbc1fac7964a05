/*
 * Gives typed access to the two text views of the shelf_intro layout and holds one bindable
 * ViewEvent variable. Instances come only from the static inflate and bind methods. The short
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the overloads that take a
 * component, which call ViewDataBinding with R.layout.shelf_intro. A concrete subclass passes the
 * views in through the constructor and implements setViewEvent, and getViewEvent returns whatever
 * sits in mViewEvent.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class ShelfIntroBinding extends ViewDataBinding {
    /**
     * Public and bindable; getViewEvent reads it directly, so it stays null until a setViewEvent
     * implementation assigns it.
     */
    @Bindable
    public ViewEvent mViewEvent;
    @NonNull
    public final AppCompatTextView guideToHandbook;
    @NonNull
    public final AppCompatTextView introduce;

    /**
     * Each view is assigned once here and never changes; _localFieldCount is handed to
     * ViewDataBinding, which sizes its tracking of observed fields from it.
     */
    public ShelfIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView guideToHandbook, AppCompatTextView introduce) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideToHandbook = guideToHandbook;
        this.introduce = introduce;
    }

    public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

    @Nullable
    public ViewEvent getViewEvent() {
        return mViewEvent;
    }

    @NonNull
    public static ShelfIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShelfIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ShelfIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShelfIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding; with attachToRoot false, root only supplies
        // layout parameters and the new view is not added to it.
        return ViewDataBinding.<ShelfIntroBinding>inflateInternal(inflater, R.layout.shelf_intro, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ShelfIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false creates the view detached and without any parent layout
        // parameters.
        return ViewDataBinding.<ShelfIntroBinding>inflateInternal(inflater, R.layout.shelf_intro, null, false, component);
    }

    @Deprecated
    public static ShelfIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast to ShelfIntroBinding.
        return (ShelfIntroBinding)bind(component, view, R.layout.shelf_intro);
    }
}
