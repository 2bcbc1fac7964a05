/*
 * Exposes the app bar frame, the UILoadingView and the content AppCompatTextView of the
 * source_verify_act layout as final fields. Instances come only from the static factories, because
 * the class is abstract. The factories use DataBindingUtil's default component unless given one
 * and pass R.layout.source_verify_act to ViewDataBinding.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UILoadingView;

public abstract class SourceVerifyActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final UILoadingView loading;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * The views are stored in the order appbar, loading, tvContent. The implementing class must
   * supply its resolved views in that same order.
   */
  public SourceVerifyActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, UILoadingView loading, AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.tvContent = tvContent;
  }

  @NonNull
  public static SourceVerifyActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SourceVerifyActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation uses no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<SourceVerifyActBinding>inflateInternal(inflater, R.layout.source_verify_act, null, false, component);
  }

  public static SourceVerifyActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SourceVerifyActBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is built, so the view must come from
    // source_verify_act for this cast to succeed.
    return (SourceVerifyActBinding)bind(component, view, R.layout.source_verify_act);
  }

  @NonNull
  public static SourceVerifyActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SourceVerifyActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view becomes a child of root. With false, root only
    // shapes its layout parameters.
    return ViewDataBinding.<SourceVerifyActBinding>inflateInternal(inflater, R.layout.source_verify_act, root, attachToRoot, component);
  }
}
