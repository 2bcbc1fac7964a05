/*
 * Declares typed handles for the list screen layout R.layout.net_disk_list_act: an ad banner area,
 * an app bar, a button, a recycler view and a nested intro binding, plus the ViewEvent variable.
 * Every static inflate and bind method ends in the library's inflateInternal or bind for that
 * layout and casts the result to this type. setViewEvent is left abstract for the concrete
 * binding. The view fields are final and set once in the constructor, while mViewEvent changes
 * only through setViewEvent.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class NetDiskListActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final CardView adBannerArea;

  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final FloatingActionButton fabUse;

  /**
   * The included intro layout is exposed as its own binding, so its views and its handler are
   * reached through it.
   */
  @NonNull
  public final NetDiskListIntroBinding intro;

  @NonNull
  public final UIRecyclerView recyclerView;

  @Bindable
  public ViewEvent mViewEvent;

  /**
   * _localFieldCount tells the base class how many observed objects the concrete binding tracks.
   */
  public NetDiskListActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adBanner, CardView adBannerArea, FrameLayout appbar,
      FloatingActionButton fabUse, NetDiskListIntroBinding intro, UIRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBanner = adBanner;
    this.adBannerArea = adBannerArea;
    this.appbar = appbar;
    this.fabUse = fabUse;
    this.intro = intro;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static NetDiskListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetDiskListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (NetDiskListActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.net_disk_list_act, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the result has no parent layout parameters.
   */
  @NonNull
  public static NetDiskListActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetDiskListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NetDiskListActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.net_disk_list_act, null, false, component);
  }

  /**
   * Wraps a view already inflated from net_disk_list_act instead of inflating new views.
   */
  public static NetDiskListActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetDiskListActBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NetDiskListActBinding) ViewDataBinding.bind(component, view, R.layout.net_disk_list_act);
  }
}
