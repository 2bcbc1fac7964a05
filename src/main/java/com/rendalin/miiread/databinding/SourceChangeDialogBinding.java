/*
 * Gives typed access to the views of the source_change_dialog layout and holds one bindable
 * ViewEvent variable. The views are a title, a stop-action image, a SearchView, a
 * SmartRefreshLayout and a UIRecyclerViewHeightFixed list, along with a LinearLayout content view.
 * The static inflate and bind methods produce instances: the short overloads pass
 * DataBindingUtil.getDefaultComponent(), and the component overloads call ViewDataBinding with
 * R.layout.source_change_dialog. A subclass fills the final view fields through the constructor
 * and implements setViewEvent.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.UIRecyclerViewHeightFixed;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class SourceChangeDialogBinding extends ViewDataBinding {
    /**
     * Public and bindable; getViewEvent reads it directly, so it stays null until a setViewEvent
     * implementation assigns it.
     */
    @Bindable
    public ViewEvent mViewEvent;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final UIRecyclerViewHeightFixed sourceList;
    @NonNull
    public final AppCompatImageView stopAction;
    @NonNull
    public final TextView title;

    /**
     * Each view is set once here; parameters follow alphabetical field names, and each argument
     * must be the view of the matching id.
     */
    public SourceChangeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout content, SmartRefreshLayout refreshLayout, SearchView searchView,
            UIRecyclerViewHeightFixed sourceList, AppCompatImageView stopAction, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
        this.sourceList = sourceList;
        this.stopAction = stopAction;
        this.title = title;
    }

    /**
     * Abstract, so each concrete binding supplies how the value is stored; getViewEvent never
     * calls back into it and only reads mViewEvent.
     */
    public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

    @Nullable
    public ViewEvent getViewEvent() {
        return mViewEvent;
    }

    @NonNull
    public static SourceChangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SourceChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view already inflated from source_change_dialog.
     */
    public static SourceChangeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SourceChangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root; otherwise root only provides
        // layout parameters.
        return ViewDataBinding.<SourceChangeDialogBinding>inflateInternal(inflater, R.layout.source_change_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SourceChangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false leaves the view detached and without parent layout parameters.
        return ViewDataBinding.<SourceChangeDialogBinding>inflateInternal(inflater, R.layout.source_change_dialog, null, false, component);
    }

    @Deprecated
    public static SourceChangeDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast to
        // SourceChangeDialogBinding.
        return (SourceChangeDialogBinding)bind(component, view, R.layout.source_change_dialog);
    }
}
