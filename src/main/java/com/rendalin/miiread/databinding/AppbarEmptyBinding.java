/*
 * Gives typed access to the single status bar view of the appbar_empty layout and carries no
 * bindable variables. Every inflate overload ends in inflateInternal with R.layout.appbar_empty,
 * and each bind overload casts ViewDataBinding.bind for that layout. The forms without a component
 * argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public abstract class AppbarEmptyBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  /**
   * Only stores the view the subclass located; _localFieldCount is forwarded unchanged.
   */
  public AppbarEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
  }

  @NonNull
  public static AppbarEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppbarEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppbarEmptyBinding>inflateInternal(inflater, R.layout.appbar_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppbarEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<AppbarEmptyBinding>inflateInternal(inflater, R.layout.appbar_empty, null, false, component);
  }

  public static AppbarEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppbarEmptyBinding)bind(component, view, R.layout.appbar_empty);
  }
}
