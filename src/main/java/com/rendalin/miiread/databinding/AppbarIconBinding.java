/*
 * Exposes the views of the appbar_icon layout (a toolbar with a title, a status bar and three menu
 * icons) together with one bindable ViewEvent, which the subclass attaches to all three icons as
 * their click handler. Every inflate overload reaches inflateInternal with R.layout.appbar_icon,
 * and both bind overloads cast ViewDataBinding.bind for the same layout.
 * DataBindingUtil.getDefaultComponent() stands in where no component is passed. getViewEvent reads
 * mViewEvent directly, while only the subclass's setViewEvent stores it and schedules a rebind.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class AppbarIconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView menuIcon1;

  @NonNull
  public final AppCompatImageView menuIcon2;

  @NonNull
  public final AppCompatImageView menuIcon3;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the handler last given to setViewEvent and is read during the subclass's rebind. A
   * direct assignment leaves the icons on the old handler until another rebind happens.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The parameter order is fixed by the subclass's super call, which does not pass the icons in
   * slot order (menuIcon1 comes from slot 3), so both must be changed together.
   */
  public AppbarIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView menuIcon1, AppCompatImageView menuIcon2, AppCompatImageView menuIcon3, View statusBar,
      AppCompatTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuIcon1 = menuIcon1;
    this.menuIcon2 = menuIcon2;
    this.menuIcon3 = menuIcon3;
    this.statusBar = statusBar;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Declared here so that callers holding this type can set the handler; the subclass also marks
   * the binding dirty.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static AppbarIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppbarIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<AppbarIconBinding>inflateInternal(inflater, R.layout.appbar_icon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppbarIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppbarIconBinding>inflateInternal(inflater, R.layout.appbar_icon, null, false, component);
  }

  public static AppbarIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarIconBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppbarIconBinding)bind(component, view, R.layout.appbar_icon);
  }
}
