/*
 * Holds typed references to the main app bar's views and one bindable click handler, all built
 * from the appbar_main layout. The views are the search and source menu icons, the logo, the
 * status bar view and the toolbar. Callers get an instance through the static inflate and bind
 * methods. Each short overload adds the default binding component and forwards to the overload
 * that names one, which calls ViewDataBinding with R.layout.appbar_main. Storing the handler is
 * left to the abstract setter, which a concrete subclass implements.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class AppbarMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView menuSearch;

  @NonNull
  public final AppCompatImageView menuSource;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatImageView titleLogo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Public and bindable; it changes through the abstract setViewEvent, and getViewEvent returns
   * whatever was last stored, including null.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Receives views already located in the inflated layout; _localFieldCount goes to
   * ViewDataBinding for the observable fields it tracks.
   */
  public AppbarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView menuSearch, AppCompatImageView menuSource, View statusBar,
      AppCompatImageView titleLogo, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuSearch = menuSearch;
    this.menuSource = menuSource;
    this.statusBar = statusBar;
    this.titleLogo = titleLogo;
    this.toolbar = toolbar;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated appbar_main view instead of inflating a new one.
   */
  public static AppbarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppbarMainBinding>inflateInternal(inflater, R.layout.appbar_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppbarMainBinding>inflateInternal(inflater, R.layout.appbar_main, null, false, component);
  }

  @Deprecated
  public static AppbarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, hence the cast back to this class.
    return (AppbarMainBinding)bind(component, view, R.layout.appbar_main);
  }
}
