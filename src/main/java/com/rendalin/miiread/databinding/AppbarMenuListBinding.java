/*
 * Typed access to the list-style app bar's views, built from the appbar_menu_list layout, plus a
 * bindable ViewEvent. The views are the menu button, the status bar view, the title text and the
 * toolbar. Creation goes through the static inflate and bind methods, whose short overloads add
 * the default binding component and forward to ViewDataBinding with R.layout.appbar_menu_list.
 * Storing the event is left to the abstract setter, which a concrete subclass implements.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIToolbarMenuButton;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class AppbarMenuListBinding extends ViewDataBinding {
  @NonNull
  public final UIToolbarMenuButton menuList;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Public and nullable; getViewEvent returns it as stored, with no default substituted.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The views arrive already located in the layout; this constructor stores them after
   * ViewDataBinding records the root and the field count.
   */
  public AppbarMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIToolbarMenuButton menuList, View statusBar, AppCompatTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
    this.statusBar = statusBar;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static AppbarMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppbarMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppbarMenuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppbarMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppbarMenuListBinding>inflateInternal(inflater, R.layout.appbar_menu_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppbarMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppbarMenuListBinding>inflateInternal(inflater, R.layout.appbar_menu_list, null, false, component);
  }

  @Deprecated
  public static AppbarMenuListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast back to this binding.
    return (AppbarMenuListBinding)bind(component, view, R.layout.appbar_menu_list);
  }
}
