/*
 * Defines an abstract data-binding class for the update_act layout that holds final references to
 * twelve of its views, which the constructor stores as a subclass hands them in. The static
 * inflate overloads create the layout through ViewDataBinding.inflateInternal. The bind overloads
 * attach to a view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. No binding variables are
 * declared, so the class only gives typed access to views.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public abstract class UpdateActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final AppCompatButton backup;

  @NonNull
  public final LinearLayout hackTipLl;

  @NonNull
  public final AppCompatTextView ignoreVersion;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final AppCompatTextView tvInstallUpdate;

  @NonNull
  public final TextView tvMarkdown;

  public UpdateActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, AppCompatButton backup, LinearLayout hackTipLl,
      AppCompatTextView ignoreVersion, ConstraintLayout llContent, LinearLayout llDownload,
      ProgressBar pbDownload, ScrollView scrollView, AppCompatTextView tip,
      TextView tvDownloadProgress, AppCompatTextView tvInstallUpdate, TextView tvMarkdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backup = backup;
    this.hackTipLl = hackTipLl;
    this.ignoreVersion = ignoreVersion;
    this.llContent = llContent;
    this.llDownload = llDownload;
    this.pbDownload = pbDownload;
    this.scrollView = scrollView;
    this.tip = tip;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvInstallUpdate = tvInstallUpdate;
    this.tvMarkdown = tvMarkdown;
  }

  @NonNull
  public static UpdateActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the component-taking overload with the default component, so both entry
    // points share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to update_act. The root and attachToRoot values are passed through
    // unchanged, so with attachToRoot true the inflated tree is added under root.
    return ViewDataBinding.<UpdateActBinding>inflateInternal(inflater, R.layout.update_act, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view itself, for example with setContentView.
    return ViewDataBinding.<UpdateActBinding>inflateInternal(inflater, R.layout.update_act, null, false, component);
  }

  public static UpdateActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateActBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated update_act layout. The general bind result is cast
    // down to this type.
    return (UpdateActBinding)bind(component, view, R.layout.update_act);
  }
}
