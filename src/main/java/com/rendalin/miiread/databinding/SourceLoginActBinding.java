/*
 * Holds the views of the source_login_act layout (an app bar frame, a content ConstraintLayout and
 * a WebView) as final fields, so a screen can reach them without looking them up by id. The class
 * is abstract, so instances come only from the static factories. Each factory either inflates the
 * layout or attaches to a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.source_login_act.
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

public abstract class SourceLoginActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observed local fields the
   * implementing class tracks. The three views are stored as given, so the caller must pass the
   * layout's own instances.
   */
  public SourceLoginActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, ConstraintLayout llContent, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.llContent = llContent;
    this.webView = webView;
  }

  @NonNull
  public static SourceLoginActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SourceLoginActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the inflated view has no parent. The caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.<SourceLoginActBinding>inflateInternal(inflater, R.layout.source_login_act, null, false, component);
  }

  public static SourceLoginActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SourceLoginActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from source_login_act, because the layout
    // id passed here selects which binding class is built.
    return (SourceLoginActBinding)bind(component, view, R.layout.source_login_act);
  }

  @NonNull
  public static SourceLoginActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SourceLoginActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters for the inflated view. When attachToRoot is true, the
    // view is also added to root as a child.
    return ViewDataBinding.<SourceLoginActBinding>inflateInternal(inflater, R.layout.source_login_act, root, attachToRoot, component);
  }
}
