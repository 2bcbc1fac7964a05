/*
 * Holds typed references to the six views of the settings_act layout and provides static entry
 * points that either inflate that layout or attach to a view tree that already exists. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads. Those overloads call ViewDataBinding's bind or inflateInternal with
 * R.layout.settings_act and cast the result. This abstract type only stores the views handed to
 * its constructor.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;

public abstract class SettingsActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final CardView adBannerArea;

  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final UIRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * _localFieldCount tells the base class how many observable local fields to track. The views
   * arrive already resolved and are stored in final fields, so they stay fixed for the life of the
   * binding.
   */
  public SettingsActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adBanner, CardView adBannerArea, FrameLayout appbar, ConstraintLayout llContent,
      UIRecyclerView recyclerView, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBanner = adBanner;
    this.adBannerArea = adBannerArea;
    this.appbar = appbar;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  public static SettingsActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsActBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view tree to settings_act, and the cast narrows the
    // generic ViewDataBinding result to this type.
    return (SettingsActBinding)bind(component, view, R.layout.settings_act);
  }

  @Deprecated
  @NonNull
  public static SettingsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root is
    // used only for layout parameters.
    return (SettingsActBinding)inflateInternal(inflater, R.layout.settings_act, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot leave the inflated tree detached, so the caller must
    // add getRoot() to a parent itself.
    return (SettingsActBinding)inflateInternal(inflater, R.layout.settings_act, null, false, component);
  }
}
