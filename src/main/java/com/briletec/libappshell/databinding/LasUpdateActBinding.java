/*
 * Declares the abstract binding for the las_update_act layout, which keeps final references to its
 * eleven views. A subclass constructor finds those views in the inflated tree and passes them in.
 * Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.las_update_act and casts the result to this type. The overloads that take no component
 * argument supply DataBindingUtil.getDefaultComponent() and hand off to a deprecated overload.
 */
package com.briletec.libappshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.libappshell.R;

/**
 * Base type exposing the views of las_update_act. UpdateAct sets its click listeners itself, so the
 * layout declares no variables.
 */
public abstract class LasUpdateActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final AppCompatTextView backup;

  @NonNull
  public final AppCompatTextView downloadLabel;

  @NonNull
  public final AppCompatTextView downloadProgress;

  @NonNull
  public final LinearLayout hackTipLl;

  @NonNull
  public final AppCompatTextView ignoreVersion;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final AppCompatTextView tvInstallUpdate;

  @NonNull
  public final AppCompatTextView tvMarkdown;

  /**
   * The view arguments are stored unchanged, and _localFieldCount goes to ViewDataBinding as
   * given.
   */
  public LasUpdateActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, AppCompatTextView backup, AppCompatTextView downloadLabel,
      AppCompatTextView downloadProgress, LinearLayout hackTipLl, AppCompatTextView ignoreVersion,
      LinearLayout llDownload, ProgressBar pbDownload, AppCompatTextView tip,
      AppCompatTextView tvInstallUpdate, AppCompatTextView tvMarkdown) {
    super(_bindingComponent, _root, _localFieldCount);
    // The @NonNull annotations are not checked here, so a null argument is stored as it is.
    this.appbar = appbar;
    this.backup = backup;
    this.downloadLabel = downloadLabel;
    this.downloadProgress = downloadProgress;
    this.hackTipLl = hackTipLl;
    this.ignoreVersion = ignoreVersion;
    this.llDownload = llDownload;
    this.pbDownload = pbDownload;
    this.tip = tip;
    this.tvInstallUpdate = tvInstallUpdate;
    this.tvMarkdown = tvMarkdown;
  }

  @NonNull
  public static LasUpdateActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LasUpdateActBinding inflate(@NonNull LayoutInflater inflater) {
    // Acts like the three-argument form with a null parent and attachToParent false, reached
    // through the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet the non-deprecated three-argument inflate delegates to it, so it must stay
   * while that overload does.
   */
  @NonNull
  @Deprecated
  public static LasUpdateActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates las_update_act and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<LasUpdateActBinding>inflateInternal(inflater, R.layout.las_update_act, parent, attachToParent, dataBindingComponent);
  }

  /**
   * The no-parent inflate above depends on this overload.
   */
  @Deprecated
  @NonNull
  public static LasUpdateActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflated without a parent, so the root is not attached.
    return ViewDataBinding.<LasUpdateActBinding>inflateInternal(inflater, R.layout.las_update_act, null, false, dataBindingComponent);
  }

  public static LasUpdateActBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload below, which binds the view
    // against las_update_act.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LasUpdateActBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The view must be the root of a layout inflated from las_update_act.
    return (LasUpdateActBinding)bind(dataBindingComponent, view, R.layout.las_update_act);
  }
}
