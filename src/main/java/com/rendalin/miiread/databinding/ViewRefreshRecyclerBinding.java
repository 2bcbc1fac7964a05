/*
 * Declares the typed binding for the view_refresh_recycler layout, holding final references to its
 * content and header LinearLayouts, its recycler view and its refresh progress bar. Every static
 * inflate and bind overload ends in the library's inflateInternal or bind with that layout id.
 * Overloads without a component fill in DataBindingUtil's default component. A subclass supplies
 * the located views through the constructor.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.recycler.refresh.RefreshProgressBar;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;

public abstract class ViewRefreshRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final UIRecyclerView recyclerView;

    @NonNull
    public final RefreshProgressBar rpb;

    public ViewRefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llContent, LinearLayout llHeader, UIRecyclerView recyclerView,
        RefreshProgressBar rpb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.llHeader = llHeader;
        this.recyclerView = recyclerView;
        this.rpb = rpb;
    }

    @NonNull
    public static ViewRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, root supplies layout parameters, and attachToRoot decides
        // whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.view_refresh_recycler, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflating with a null root and attachToRoot false gives a view with no parent layout
        // parameters, which the caller must attach.
        return inflateInternal(inflater, R.layout.view_refresh_recycler, null, false, component);
    }

    public static ViewRefreshRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRefreshRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from view_refresh_recycler, since that
        // layout id decides which binding the library returns.
        return (ViewRefreshRecyclerBinding) bind(component, view, R.layout.view_refresh_recycler);
    }
}
