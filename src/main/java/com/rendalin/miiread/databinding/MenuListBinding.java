/*
 * Holds the views of the menu list layout, a FrameLayout container and a RecyclerView. It offers
 * static entry points that either inflate that layout or bind a view that is already inflated.
 * Every path ends in inflateInternal or bind with R.layout.menu_list, using the default binding
 * component unless one is passed.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalin.miiread.R;

public abstract class MenuListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  public MenuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
  }

  @NonNull
  public static MenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, and the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToParent is false here, so this overload always returns a detached
    // tree.
    return ViewDataBinding.<MenuListBinding>inflateInternal(inflater, R.layout.menu_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MenuListBinding>inflateInternal(inflater, R.layout.menu_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MenuListBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuListBinding)bind(component, view, R.layout.menu_list);
  }

  @NonNull
  public static MenuListBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
