/*
 * Holds typed references to the views of the appbar_source_refer layout and the bindable
 * ViewEvent. One reference is a nested binding object (linkBar) rather than a plain view. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.appbar_source_refer, using DataBindingUtil's default component when none is supplied.
 * setViewEvent is left abstract for a subclass to implement along with the rebinding.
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

public abstract class AppbarSourceReferBinding extends ViewDataBinding {
  /**
   * A whole binding object rather than a view, so its own views are reached through linkBar's
   * fields.
   */
  @NonNull
  public final AppbarLinkBarReferBinding linkBar;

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
   * getViewEvent reads this field directly. Writing it bypasses setViewEvent, so a subclass gets
   * no signal to rebind.
   */
  @Bindable
  public ViewEvent mViewEvent;

  public AppbarSourceReferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarLinkBarReferBinding linkBar, AppCompatImageView menuIcon1, AppCompatImageView menuIcon2,
      AppCompatImageView menuIcon3, View statusBar, AppCompatTextView title, Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.linkBar = linkBar;
    this.menuIcon1 = menuIcon1;
    this.menuIcon2 = menuIcon2;
    this.menuIcon3 = menuIcon3;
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
  public static AppbarSourceReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root contributes layout parameters, and the new view is attached to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppbarSourceReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppbarSourceReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so placing the returned root is left to the
    // caller.
    return ViewDataBinding.<AppbarSourceReferBinding>inflateInternal(inflater, R.layout.appbar_source_refer, null, false, component);
  }

  public static AppbarSourceReferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarSourceReferBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an appbar_source_refer layout for this cast to hold.
    return (AppbarSourceReferBinding)bind(component, view, R.layout.appbar_source_refer);
  }

  @Deprecated
  @NonNull
  public static AppbarSourceReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overload all the others here funnel into.
    return ViewDataBinding.<AppbarSourceReferBinding>inflateInternal(inflater, R.layout.appbar_source_refer, root, attachToRoot, component);
  }
}
