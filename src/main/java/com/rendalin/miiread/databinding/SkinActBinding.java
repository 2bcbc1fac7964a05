/*
 * Gives typed access to ten views of the skin_act layout: two UIRecyclerView lists with their
 * title and tip text views, an ad banner frame inside a CardView, an app bar frame and the
 * ConstraintLayout content root. No bindable variables are declared, so the class only holds
 * views. Callers get an instance through the static inflate and bind methods. The overloads
 * without a component forward with DataBindingUtil.getDefaultComponent(), and the component
 * overloads call ViewDataBinding with R.layout.skin_act.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;

public abstract class SkinActBinding extends ViewDataBinding {
    /**
     * Fields are final and set only in the constructor, so each view reference stays fixed for the
     * lifetime of the binding.
     */
    @NonNull
    public final FrameLayout adBanner;
    @NonNull
    public final CardView adBannerArea;
    @NonNull
    public final FrameLayout appbar;
    @NonNull
    public final ConstraintLayout llContent;
    @NonNull
    public final AppCompatTextView openSkinFolder;
    @NonNull
    public final UIRecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView skinTip;
    @NonNull
    public final AppCompatTextView skinTitle;
    @NonNull
    public final UIRecyclerView themeLv;
    @NonNull
    public final AppCompatTextView themeTitle;

    /**
     * Parameters follow alphabetical field order, not layout order; several share a type, so a
     * subclass passing two of them swapped would still compile but bind the wrong views.
     */
    public SkinActBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adBanner,
            CardView adBannerArea, FrameLayout appbar, ConstraintLayout llContent,
            AppCompatTextView openSkinFolder, UIRecyclerView recyclerView, AppCompatTextView skinTip,
            AppCompatTextView skinTitle, UIRecyclerView themeLv, AppCompatTextView themeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBanner = adBanner;
        this.adBannerArea = adBannerArea;
        this.appbar = appbar;
        this.llContent = llContent;
        this.openSkinFolder = openSkinFolder;
        this.recyclerView = recyclerView;
        this.skinTip = skinTip;
        this.skinTitle = skinTitle;
        this.themeLv = themeLv;
        this.themeTitle = themeTitle;
    }

    @NonNull
    public static SkinActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SkinActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view already inflated from skin_act and returns the binding tied to it.
     */
    public static SkinActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SkinActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the inflated view stays
        // unattached.
        return ViewDataBinding.<SkinActBinding>inflateInternal(inflater, R.layout.skin_act, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SkinActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false creates the view detached and without parent layout parameters.
        return ViewDataBinding.<SkinActBinding>inflateInternal(inflater, R.layout.skin_act, null, false, component);
    }

    @Deprecated
    public static SkinActBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast to SkinActBinding.
        return (SkinActBinding)bind(component, view, R.layout.skin_act);
    }
}
