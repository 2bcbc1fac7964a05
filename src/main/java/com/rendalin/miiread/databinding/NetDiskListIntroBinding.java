/*
 * Declares typed handles for the intro layout R.layout.net_disk_list_intro: three logo images and
 * an introduction text view, plus the ViewEvent variable. The list screen binding creates this
 * through its include and calls setViewEvent on it. The static inflate and bind methods create a
 * standalone instance by casting the library's result for this layout. setViewEvent is left
 * abstract for the concrete binding.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class NetDiskListIntroBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bddiskLogo;

  @NonNull
  public final AppCompatImageView boxLogo;

  @NonNull
  public final AppCompatTextView introduce;

  @NonNull
  public final AppCompatImageView nutstoreLogo;

  /**
   * Holds the handler last stored by setViewEvent; the list screen binding passes its own handler
   * here on each matching pass.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The count is passed through to the base class; the concrete binding passes 0 and observes
   * nothing.
   */
  public NetDiskListIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bddiskLogo, AppCompatImageView boxLogo, AppCompatTextView introduce,
      AppCompatImageView nutstoreLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bddiskLogo = bddiskLogo;
    this.boxLogo = boxLogo;
    this.introduce = introduce;
    this.nutstoreLogo = nutstoreLogo;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  /**
   * Same as the four-argument form with the default component. attachToRoot decides whether root
   * becomes the parent or only supplies layout parameters.
   */
  @NonNull
  public static NetDiskListIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetDiskListIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (NetDiskListIntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.net_disk_list_intro, root, attachToRoot, component);
  }

  @NonNull
  public static NetDiskListIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetDiskListIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: null parent, not attached.
    return (NetDiskListIntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.net_disk_list_intro, null, false, component);
  }

  /**
   * Wraps an already inflated intro view instead of creating new views.
   */
  public static NetDiskListIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetDiskListIntroBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NetDiskListIntroBinding) ViewDataBinding.bind(component, view, R.layout.net_disk_list_intro);
  }
}
