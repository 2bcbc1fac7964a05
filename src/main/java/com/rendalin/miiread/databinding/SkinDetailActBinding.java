/*
 * Gives typed access to twelve views of the skin_detail_act layout. These are a cover image inside
 * a CardView; name, size, tip, action and description text views; a divider and a progress view
 * typed only as View; a UIRecyclerView; an app bar frame; and the ConstraintLayout content root.
 * No bindable variables are declared, so the binding holds views only. The static inflate and bind
 * methods create instances: the short overloads supply DataBindingUtil.getDefaultComponent(), and
 * the component overloads call ViewDataBinding with R.layout.skin_detail_act.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;

public abstract class SkinDetailActBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView action;
    @NonNull
    public final FrameLayout appbar;
    @NonNull
    public final CardView cardCover;
    @NonNull
    public final AppCompatImageView cover;
    @NonNull
    public final AppCompatTextView desc;
    /**
     * Typed as plain View, as is progress, so only View methods are available on either without a
     * cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout llContent;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final View progress;
    @NonNull
    public final UIRecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView size;
    @NonNull
    public final AppCompatTextView tip;

    /**
     * Parameters follow alphabetical field order. action, desc, name, size and tip are all
     * AppCompatTextView, and divider and progress are both View, so passing them out of order
     * would compile yet bind the wrong views.
     */
    public SkinDetailActBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView action, FrameLayout appbar, CardView cardCover, AppCompatImageView cover,
            AppCompatTextView desc, View divider, ConstraintLayout llContent, AppCompatTextView name, View progress,
            UIRecyclerView recyclerView, AppCompatTextView size, AppCompatTextView tip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.appbar = appbar;
        this.cardCover = cardCover;
        this.cover = cover;
        this.desc = desc;
        this.divider = divider;
        this.llContent = llContent;
        this.name = name;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.size = size;
        this.tip = tip;
    }

    @NonNull
    public static SkinDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SkinDetailActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view already inflated from skin_detail_act.
     */
    public static SkinDetailActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SkinDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<SkinDetailActBinding>inflateInternal(inflater, R.layout.skin_detail_act, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SkinDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false creates the view detached, without parent layout parameters.
        return ViewDataBinding.<SkinDetailActBinding>inflateInternal(inflater, R.layout.skin_detail_act, null, false, component);
    }

    @Deprecated
    public static SkinDetailActBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast to
        // SkinDetailActBinding.
        return (SkinDetailActBinding)bind(component, view, R.layout.skin_detail_act);
    }
}
