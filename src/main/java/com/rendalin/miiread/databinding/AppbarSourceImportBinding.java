/*
 * Exposes typed view references and a bindable ViewEvent for the appbar_source_import layout,
 * along with static factories to inflate that layout or bind an existing view. Each overload
 * reaches inflateInternal or ViewDataBinding.bind with R.layout.appbar_source_import, substituting
 * DataBindingUtil's default component when the caller gives none. AppbarSourceImportBindingImpl
 * implements setViewEvent and performs the actual rebinding.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class AppbarSourceImportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView menuIcon1;

  @NonNull
  public final AppCompatImageView menuIcon2;

  @NonNull
  public final AppCompatImageView menuIcon3;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * getViewEvent returns this field. A direct assignment skips the dirty bit, so the menu icons
   * are only rewired through setViewEvent.
   */
  @Bindable
  public ViewEvent mViewEvent;

  public AppbarSourceImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView menuIcon1, AppCompatImageView menuIcon2, AppCompatImageView menuIcon3,
      SearchView searchView, View statusBar, Toolbar toolbar) {
    // The count passed here is the number of observable fields tracked;
    // AppbarSourceImportBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuIcon1 = menuIcon1;
    this.menuIcon2 = menuIcon2;
    this.menuIcon3 = menuIcon3;
    this.searchView = searchView;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static AppbarSourceImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters and is attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppbarSourceImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppbarSourceImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach, so the returned root has to be added to a hierarchy
    // by the caller.
    return ViewDataBinding.<AppbarSourceImportBinding>inflateInternal(inflater, R.layout.appbar_source_import, null, false, component);
  }

  public static AppbarSourceImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarSourceImportBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of an appbar_source_import layout, so that the cast to
    // this type holds.
    return (AppbarSourceImportBinding)bind(component, view, R.layout.appbar_source_import);
  }

  @Deprecated
  @NonNull
  public static AppbarSourceImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overload every inflate variant here ends in.
    return ViewDataBinding.<AppbarSourceImportBinding>inflateInternal(inflater, R.layout.appbar_source_import, root, attachToRoot, component);
  }
}
