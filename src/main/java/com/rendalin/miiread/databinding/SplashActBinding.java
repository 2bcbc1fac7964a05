/*
 * Gives typed access to the splash_act layout's views: a root content container, a main area,
 * images, a container for other content, a skip label and a preload button. The binding declares
 * no variables. Static factories inflate R.layout.splash_act or bind an existing view, with the
 * shorter overloads filling in DataBindingUtil's default component and delegating to the
 * deprecated ones.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public abstract class SplashActBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatButton preloadView;

  @NonNull
  public final AppCompatTextView skipView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final AppCompatImageView splashHolder;

  @NonNull
  public final RelativeLayout splashMain;

  /**
   * Seven views arrive positionally and are stored unchanged, so the caller must match this
   * parameter order; llContent is the layout root in the subclass.
   */
  public SplashActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appLogo, ConstraintLayout llContent, AppCompatButton preloadView,
      AppCompatTextView skipView, FrameLayout splashContainer, AppCompatImageView splashHolder,
      RelativeLayout splashMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.llContent = llContent;
    this.preloadView = preloadView;
    this.skipView = skipView;
    this.splashContainer = splashContainer;
    this.splashHolder = splashHolder;
    this.splashMain = splashMain;
  }

  @NonNull
  public static SplashActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both deprecated overloads call ViewDataBinding.inflateInternal with the splash_act layout
    // id.
    return ViewDataBinding.<SplashActBinding>inflateInternal(inflater, R.layout.splash_act, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SplashActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashActBinding>inflateInternal(inflater, R.layout.splash_act, root, attachToRoot, component);
  }

  public static SplashActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of a splash_act inflation.
    return (SplashActBinding)bind(component, view, R.layout.splash_act);
  }
}
