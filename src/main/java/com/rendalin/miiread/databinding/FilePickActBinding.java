/*
 * Declares typed view fields for the file_pick_act layout, and static methods that inflate that
 * layout or attach to a view tree that already exists. The fields cover two UIRecyclerViews
 * (pathLink and fileLv), two ConstraintLayouts (llContent and bottom), a LinearLayout, an image
 * view and a text view. Each inflate overload without a component fills in DataBindingUtil's
 * default component and forwards to the overload that takes one, which calls
 * ViewDataBinding.inflateInternal with R.layout.file_pick_act. Both bind overloads likewise end in
 * the base class bind with that layout id, and the concrete subclass supplies the views through
 * the constructor.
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
public abstract class FilePickActBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottom;
    @NonNull
    public final com.rendalin.miiread.ui.widget.views.UIRecyclerView fileLv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llContent;
    @NonNull
    public final com.rendalin.miiread.ui.widget.views.UIRecyclerView pathLink;
    @NonNull
    public final android.widget.LinearLayout pathlvLl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView viewMode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView viewSys;

    /**
     * The seven views arrive in a fixed parameter order that the subclass must match when it casts
     * its slots. _localFieldCount goes straight to the base class.
     */
    public FilePickActBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bottom
        , com.rendalin.miiread.ui.widget.views.UIRecyclerView fileLv
        , androidx.constraintlayout.widget.ConstraintLayout llContent
        , com.rendalin.miiread.ui.widget.views.UIRecyclerView pathLink
        , android.widget.LinearLayout pathlvLl
        , androidx.appcompat.widget.AppCompatImageView viewMode
        , androidx.appcompat.widget.AppCompatTextView viewSys
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.fileLv = fileLv;
        this.llContent = llContent;
        this.pathLink = pathLink;
        this.pathlvLl = pathlvLl;
        this.viewMode = viewMode;
        this.viewSys = viewSys;
    }

    @NonNull
    public static FilePickActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which stays null unless one was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilePickActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding registered for file_pick_act.
        return (FilePickActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.file_pick_act, root, attachToRoot, component);
    }
    @NonNull
    public static FilePickActBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, through the overload that takes a component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FilePickActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no layout parameters come from a container, and nothing is attached.
        return (FilePickActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.file_pick_act, null, false, component);
    }
    public static FilePickActBinding bind(@NonNull View view) {
        // Attaches to a view tree that is already inflated, instead of creating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FilePickActBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class bind is asked for the binding of the file_pick_act layout, and the result
        // is cast to this type.
        return (FilePickActBinding)bind(component, view, com.rendalin.miiread.R.layout.file_pick_act);
    }
}
