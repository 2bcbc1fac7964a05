/*
 * Gives typed, final references to each view with an id in the pop_read_menu layout: its row
 * containers, image buttons, seek bar, checkbox, cancel button and text views. The constructor
 * stores each one once, in the same way as PopReadInterfaceBinding. The static inflate overloads
 * inflate R.layout.pop_read_menu through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view already inflated from it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take one.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public abstract class PopReadMenuBinding extends ViewDataBinding {
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final AppCompatButton cancelNotifyTip;

  @NonNull
  public final LinearLayout changeOriginLl;

  @NonNull
  public final AppCompatImageButton fabAutoPage;

  @NonNull
  public final AppCompatImageButton fabChangeOrigin;

  @NonNull
  public final AppCompatImageButton fabNightTheme;

  @NonNull
  public final AppCompatImageButton fabReadAloud;

  @NonNull
  public final AppCompatImageButton fabReadAloudTimer;

  @NonNull
  public final AppCompatImageButton fabTTSSetting;

  @NonNull
  public final AppCompatSeekBar hpbReadProgress;

  @NonNull
  public final LinearLayout llCatalog;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llFloatingButton;

  @NonNull
  public final LinearLayout llNavigationBar;

  @NonNull
  public final LinearLayout llNotifyMode;

  @NonNull
  public final LinearLayout llReadAloudTimer;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llReplace;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final AppCompatCheckBox notifyDefCheck;

  @NonNull
  public final LinearLayout timerChangeOriginLl;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvReadAloudTimer;

  /**
   * Parameter order matches the alphabetical field order and is assigned one to one. Whatever
   * builds this binding passes the views by position in this order, so changing the order means
   * changing that caller too.
   */
  public PopReadMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomShadow, AppCompatButton cancelNotifyTip, LinearLayout changeOriginLl,
      AppCompatImageButton fabAutoPage, AppCompatImageButton fabChangeOrigin,
      AppCompatImageButton fabNightTheme, AppCompatImageButton fabReadAloud,
      AppCompatImageButton fabReadAloudTimer, AppCompatImageButton fabTTSSetting,
      AppCompatSeekBar hpbReadProgress, LinearLayout llCatalog, LinearLayout llDownload,
      LinearLayout llFloatingButton, LinearLayout llNavigationBar, LinearLayout llNotifyMode,
      LinearLayout llReadAloudTimer, LinearLayout llRefresh, LinearLayout llReplace,
      LinearLayout llSetting, AppCompatCheckBox notifyDefCheck, LinearLayout timerChangeOriginLl,
      TextView tvNext, TextView tvPre, TextView tvReadAloudTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow = bottomShadow;
    this.cancelNotifyTip = cancelNotifyTip;
    this.changeOriginLl = changeOriginLl;
    this.fabAutoPage = fabAutoPage;
    this.fabChangeOrigin = fabChangeOrigin;
    this.fabNightTheme = fabNightTheme;
    this.fabReadAloud = fabReadAloud;
    this.fabReadAloudTimer = fabReadAloudTimer;
    this.fabTTSSetting = fabTTSSetting;
    this.hpbReadProgress = hpbReadProgress;
    this.llCatalog = llCatalog;
    this.llDownload = llDownload;
    this.llFloatingButton = llFloatingButton;
    this.llNavigationBar = llNavigationBar;
    this.llNotifyMode = llNotifyMode;
    this.llReadAloudTimer = llReadAloudTimer;
    this.llRefresh = llRefresh;
    this.llReplace = llReplace;
    this.llSetting = llSetting;
    this.notifyDefCheck = notifyDefCheck;
    this.timerChangeOriginLl = timerChangeOriginLl;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvReadAloudTimer = tvReadAloudTimer;
  }

  @NonNull
  public static PopReadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopReadMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the root view comes back detached and without parent
    // layout params; the caller must add it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pop_read_menu, null, false, component);
  }

  @NonNull
  public static PopReadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopReadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pop_read_menu, root, attachToRoot, component);
  }

  public static PopReadMenuBinding bind(@NonNull View view) {
    // Wraps a view already inflated from pop_read_menu instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopReadMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of pop_read_menu, since the layout id passed here
    // decides which binding type ViewDataBinding builds.
    return (PopReadMenuBinding)bind(component, view, R.layout.pop_read_menu);
  }
}
