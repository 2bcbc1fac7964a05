/*
 * Declares the one typed view field of the finder_detail_frag layout, a RefreshRecyclerView, along
 * with static methods that inflate that layout or attach to a view tree that already exists. Each
 * overload without a component forwards with DataBindingUtil's default component. The inflate path
 * ends in ViewDataBinding.inflateInternal with R.layout.finder_detail_frag, and the bind path ends
 * in the base class bind with the same layout id.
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
public abstract class FinderDetailFragBinding extends ViewDataBinding {

    @NonNull
    public final com.rendalin.miiread.ui.widget.recycler.refresh.RefreshRecyclerView rfRvSearchBooks;

    /**
     * The single view is stored as a final field, and _localFieldCount goes straight to the base
     * class.
     */
    public FinderDetailFragBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.rendalin.miiread.ui.widget.recycler.refresh.RefreshRecyclerView rfRvSearchBooks
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rfRvSearchBooks = rfRvSearchBooks;
    }

    @NonNull
    public static FinderDetailFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot passes through unchanged, so whether root receives the view is the caller's
        // choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FinderDetailFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding registered for
        // finder_detail_frag.
        return (FinderDetailFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.finder_detail_frag, root, attachToRoot, component);
    }
    @NonNull
    public static FinderDetailFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FinderDetailFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attaching inflate the layout without adding it to any view
        // group.
        return (FinderDetailFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.finder_detail_frag, null, false, component);
    }
    public static FinderDetailFragBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FinderDetailFragBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class bind is asked for the binding of the finder_detail_frag layout, and the
        // result is cast to this type.
        return (FinderDetailFragBinding)bind(component, view, com.rendalin.miiread.R.layout.finder_detail_frag);
    }
}
