/*
 * Declares typed view fields for the finder_detail_act layout, and static methods that inflate
 * that layout or attach to a view tree that already exists. The fields cover a UIViewPager with a
 * PagerTabStrip, a UIRecyclerView with its LinearLayout parent, two plain Views, a FrameLayout and
 * the root ConstraintLayout. Each overload without a component forwards with DataBindingUtil's
 * default component. The inflate path ends in ViewDataBinding.inflateInternal with
 * R.layout.finder_detail_act, and the bind path ends in the base class bind with the same layout
 * id.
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
public abstract class FinderDetailActBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout appbar;
    @NonNull
    public final com.rendalin.miiread.ui.widget.views.UIRecyclerView catoLv;
    @NonNull
    public final android.widget.LinearLayout catoLvParent;
    @NonNull
    public final android.view.View closeV;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llContent;
    @NonNull
    public final android.view.View lvTopV;
    @NonNull
    public final androidx.viewpager.widget.PagerTabStrip tabStrip;
    @NonNull
    public final com.rendalin.miiread.ui.widget.views.UIViewPager vPager;

    /**
     * The eight views arrive in a fixed parameter order that the subclass must follow when it
     * casts its slots. _localFieldCount goes straight to the base class.
     */
    public FinderDetailActBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout appbar
        , com.rendalin.miiread.ui.widget.views.UIRecyclerView catoLv
        , android.widget.LinearLayout catoLvParent
        , android.view.View closeV
        , androidx.constraintlayout.widget.ConstraintLayout llContent
        , android.view.View lvTopV
        , androidx.viewpager.widget.PagerTabStrip tabStrip
        , com.rendalin.miiread.ui.widget.views.UIViewPager vPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.catoLv = catoLv;
        this.catoLvParent = catoLvParent;
        this.closeV = closeV;
        this.llContent = llContent;
        this.lvTopV = lvTopV;
        this.tabStrip = tabStrip;
        this.vPager = vPager;
    }

    @NonNull
    public static FinderDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot passes through unchanged; with false, root only serves as the parent for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FinderDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding registered for
        // finder_detail_act.
        return (FinderDetailActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.finder_detail_act, root, attachToRoot, component);
    }
    @NonNull
    public static FinderDetailActBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, through the overload that takes a component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FinderDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attaching inflate the layout without adding it to any view
        // group.
        return (FinderDetailActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.finder_detail_act, null, false, component);
    }
    public static FinderDetailActBinding bind(@NonNull View view) {
        // The default component may be null if none was set through DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FinderDetailActBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class bind is asked for the binding of the finder_detail_act layout, and the
        // result is cast to this type.
        return (FinderDetailActBinding)bind(component, view, com.rendalin.miiread.R.layout.finder_detail_act);
    }
}
