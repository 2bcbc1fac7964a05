/*
 * Gives typed access to the three id-bearing views of the las_splash_act layout and creates
 * bindings for it. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.las_splash_act, and the result is cast to this type. Overloads that take no
 * binding component pass DataBindingUtil's default component instead.
 */
package com.briletec.libappshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.libappshell.R;

/**
 * Base type exposing the views of las_splash_act: the ad container, the logo and the skip button.
 * The layout declares no variables.
 */
public abstract class LasSplashActBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final AppCompatTextView skipView;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * Stores the views it is given. _localFieldCount is how many observable fields the subclass
   * watches, and the implementation here passes 0.
   */
  public LasSplashActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appLogo, AppCompatTextView skipView, FrameLayout splashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.skipView = skipView;
    this.splashContainer = splashContainer;
  }

  @NonNull
  public static LasSplashActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the component set through DataBindingUtil.setDefaultComponent, which is null unless
    // the app has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LasSplashActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes become
    // layout params only when a caller adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LasSplashActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates las_splash_act and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<LasSplashActBinding>inflateInternal(inflater, R.layout.las_splash_act, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static LasSplashActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // The null parent and false attach flag match the two-argument overload, so this also returns
    // a detached root.
    return ViewDataBinding.<LasSplashActBinding>inflateInternal(inflater, R.layout.las_splash_act, null, false, dataBindingComponent);
  }

  public static LasSplashActBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so bound and inflated instances
    // get the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LasSplashActBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The view must be the root of a layout inflated from las_splash_act.
    return (LasSplashActBinding)bind(dataBindingComponent, view, R.layout.las_splash_act);
  }
}
