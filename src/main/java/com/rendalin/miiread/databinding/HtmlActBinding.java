/*
 * Gives typed access to the html_act layout's app bar, content container and WebView, and declares
 * no bindable variables. Static factories inflate that layout or attach to an existing view from
 * it. The shorter overloads supply DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or bind with R.layout.html_act.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public abstract class HtmlActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final WebView webView;

  /**
   * The three views are positional and stored unchanged, so the caller must pass app bar, content
   * container and WebView in that order.
   */
  public HtmlActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, ConstraintLayout llContent, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.llContent = llContent;
    this.webView = webView;
  }

  @NonNull
  public static HtmlActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged; the default component fills the last
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HtmlActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HtmlActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HtmlActBinding>inflateInternal(inflater, R.layout.html_act, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HtmlActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the base class with the html_act layout id.
    return ViewDataBinding.<HtmlActBinding>inflateInternal(inflater, R.layout.html_act, root, attachToRoot, component);
  }

  public static HtmlActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HtmlActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is a root inflated from html_act.
    return (HtmlActBinding)bind(component, view, R.layout.html_act);
  }
}
