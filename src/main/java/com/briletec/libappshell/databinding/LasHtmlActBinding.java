/*
 * Exposes the html activity layout's app bar container and web view as final fields, with
 * factories that inflate the layout or wrap an existing root. The short inflate and bind overloads
 * add DataBindingUtil's default component and defer to the deprecated ones. Those pass the layout
 * id to ViewDataBinding so it can build the concrete subclass. With no variables, a caller only
 * reads the two views.
 */
package com.briletec.libappshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.libappshell.R;

/**
 * Base type exposing the views of las_html_act: the appbar container and the web view. The layout
 * declares no variables.
 */
public abstract class LasHtmlActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views the subclass found; they are final and fixed for the binding's lifetime.
   */
  public LasHtmlActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.webView = webView;
  }

  @NonNull
  public static LasHtmlActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LasHtmlActBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LasHtmlActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates las_html_act and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<LasHtmlActBinding>inflateInternal(inflater, R.layout.las_html_act, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static LasHtmlActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // A null parent with false leaves the root detached for the caller to place.
    return ViewDataBinding.<LasHtmlActBinding>inflateInternal(inflater, R.layout.las_html_act, null, false, dataBindingComponent);
  }

  public static LasHtmlActBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LasHtmlActBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The view must be the root of a layout inflated from las_html_act.
    return (LasHtmlActBinding)bind(dataBindingComponent, view, R.layout.las_html_act);
  }
}
