/*
 * Gives typed access to the view_empty layout's image, text and root RelativeLayout, stored once
 * by the constructor. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and route to inflateInternal or bind with
 * R.layout.view_empty.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public abstract class ViewEmptyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  /**
   * The layout root; the concrete class passes slot 0 of its bindings array here.
   */
  @NonNull
  public final RelativeLayout emptyView;

  public ViewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView emptyIcon, TextView emptyText, RelativeLayout emptyView) {
    // The concrete class passes 0 for _localFieldCount, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyBinding>inflateInternal(inflater, R.layout.view_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyBinding>inflateInternal(inflater, R.layout.view_empty, null, false, component);
  }

  @Deprecated
  public static ViewEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree. The layout id tells the library which binding class to build
    // for the cast.
    return (ViewEmptyBinding)bind(component, view, R.layout.view_empty);
  }
}
