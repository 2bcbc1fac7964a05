/*
 * Declares the typed binding for the tab-layout app bar. The five view references are fixed once
 * in the constructor, and the bound event is held in mViewEvent, which the concrete subclass
 * updates through setViewEvent. Every inflate overload ends in inflateInternal with
 * R.layout.appbar_tablayout. The two-argument form passes a null parent and no attach, and the
 * overloads without a component supply DataBindingUtil's default one. bind wraps a view that was
 * already inflated from that layout.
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

import com.google.android.material.tabs.TabLayout;
import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class AppbarTablayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatTextView menuText;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Exposed through getViewEvent. Assigning it directly skips the dirty flag and the rebind
   * request that setViewEvent performs in the concrete binding.
   */
  @Bindable
  public ViewEvent mViewEvent;

  public AppbarTablayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView menuIcon, AppCompatTextView menuText, View statusBar, TabLayout tabLayout,
      Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuIcon = menuIcon;
    this.menuText = menuText;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static AppbarTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component, then falls through to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppbarTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<AppbarTablayoutBinding>inflateInternal(inflater, R.layout.appbar_tablayout, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static AppbarTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<AppbarTablayoutBinding>inflateInternal(inflater, R.layout.appbar_tablayout, null, false, dataBindingComponent);
  }

  public static AppbarTablayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarTablayoutBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast assumes the view came from appbar_tablayout. The layout id is passed so the base
    // class can choose the matching binding.
    return (AppbarTablayoutBinding)bind(dataBindingComponent, view, R.layout.appbar_tablayout);
  }
}
