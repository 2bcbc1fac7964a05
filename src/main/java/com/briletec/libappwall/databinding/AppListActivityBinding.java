/*
 * Declares the binding type for the app_list_activity layout: it holds the appbar container, the
 * appList RecyclerView and a slot for the viewEvent variable, and offers static inflate and bind
 * helpers. Each helper called without a component fills in DataBindingUtil.getDefaultComponent()
 * and hands off to an overload that takes one. Those overloads use the app_list_activity layout id
 * with ViewDataBinding.inflateInternal or the base bind. A subclass implements setViewEvent and
 * does the binding work.
 */
package com.briletec.libappwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.libappwall.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * Base type exposing the views of app_list_activity. No view takes the viewEvent listener; the list
 * rows get theirs from the adapter.
 */
public abstract class AppListActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final FrameLayout appbar;

  /**
   * Only the subclass's setViewEvent writes this field; getViewEvent returns it unchanged, so it
   * is null until something sets it.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the views arrive already
   * cast from the subclass's mapped bindings array.
   */
  public AppListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appList, FrameLayout appbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appList = appList;
    this.appbar = appbar;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static AppListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component to the four-argument overload, so both calls inflate in the
    // same way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates app_list_activity and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<AppListActivityBinding>inflateInternal(inflater, R.layout.app_list_activity, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static AppListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // A null parent and false keep the returned root out of any view tree.
    return ViewDataBinding.<AppListActivityBinding>inflateInternal(inflater, R.layout.app_list_activity, null, false, dataBindingComponent);
  }

  public static AppListActivityBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate helpers do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppListActivityBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The view must be the root of a layout inflated from app_list_activity.
    return (AppListActivityBinding)bind(dataBindingComponent, view, R.layout.app_list_activity);
  }
}
