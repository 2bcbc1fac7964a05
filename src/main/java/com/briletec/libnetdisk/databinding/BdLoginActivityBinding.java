/*
 * Abstract data binding for the bd_login_activity layout that exposes its appbar and webView views
 * and one bindable ViewEvent variable. The static inflate and bind overloads that take no
 * component fill in DataBindingUtil's default component and forward to the overloads that take
 * one. Those in turn call ViewDataBinding.inflateInternal or bind with the layout id, so the
 * subclass that is created depends on that layout.
 */
package com.briletec.libnetdisk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.libapparch.ui.bind.ViewEvent;
import com.briletec.libnetdisk.R;

public abstract class BdLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final WebView webView;

  @Bindable
  public ViewEvent mViewEvent;

  /**
   * _localFieldCount goes straight to ViewDataBinding and is the number of observable fields the
   * binding tracks.
   */
  public BdLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.webView = webView;
  }

  /**
   * Left abstract so the generated subclass decides whether setting the variable schedules a
   * rebind.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static BdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BdLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BdLoginActivityBinding>inflateInternal(inflater, R.layout.bd_login_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BdLoginActivityBinding>inflateInternal(inflater, R.layout.bd_login_activity, root, attachToRoot, component);
  }

  @Deprecated
  public static BdLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from bd_login_activity; bind is called with that
    // layout id.
    return (BdLoginActivityBinding)bind(component, view, R.layout.bd_login_activity);
  }

  public static BdLoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
