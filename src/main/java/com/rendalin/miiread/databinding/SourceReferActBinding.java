/*
 * Holds the app bar frame and WebView of the source_refer_act layout as final fields. This
 * abstract type cannot be constructed directly, so callers obtain it through the static inflate
 * and bind factories. Those factories fall back to DataBindingUtil's default component when none
 * is given and pass R.layout.source_refer_act to ViewDataBinding.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public abstract class SourceReferActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final WebView webView;

  /**
   * The view arguments are stored unchanged, in the order appbar then webView. The implementing
   * class must cast its resolved views into those positions.
   */
  public SourceReferActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.webView = webView;
  }

  @NonNull
  public static SourceReferActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SourceReferActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view stays detached until the caller places it.
    return ViewDataBinding.<SourceReferActBinding>inflateInternal(inflater, R.layout.source_refer_act, null, false, component);
  }

  public static SourceReferActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SourceReferActBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view, so the view must come from
    // source_refer_act for the cast to hold.
    return (SourceReferActBinding)bind(component, view, R.layout.source_refer_act);
  }

  @NonNull
  public static SourceReferActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SourceReferActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<SourceReferActBinding>inflateInternal(inflater, R.layout.source_refer_act, root, attachToRoot, component);
  }
}
