/*
 * Declares the typed view fields and the one bindable variable of the app detail layout, plus the
 * static entry points that produce a binding for it. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.app_info_activity. The bind overloads pass an
 * existing root to ViewDataBinding.bind, which goes through the registered data-binding mappers;
 * this library's mapper throws for a root whose tag does not belong to this layout. The view
 * fields are fixed at construction, and only viewEvent changes afterwards, through the concrete
 * subclass's setViewEvent, which also schedules the rebind.
 */
package com.briletec.libappwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.libappwall.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * Base type exposing the views of app_info_activity. Only installAction takes the viewEvent click
 * listener.
 */
public abstract class AppInfoActivityBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the slot the subclass passes in and
   * is never reassigned afterwards.
   */
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView imageList;

  /**
   * install is a plain text view with no binding expression; the clickable view wired to viewEvent
   * is installAction below.
   */
  @NonNull
  public final AppCompatTextView install;

  @NonNull
  public final AppCompatTextView installAction;

  @NonNull
  public final AppCompatTextView installLabel;

  @NonNull
  public final AppCompatTextView introduce;

  @NonNull
  public final AppCompatTextView introduceLabel;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView owner;

  @NonNull
  public final AppCompatTextView rating;

  @NonNull
  public final AppCompatTextView ratingLabel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView sizeLabel;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView updateInfo;

  @NonNull
  public final AppCompatTextView updateInfoLabel;

  @NonNull
  public final AppCompatTextView updateTime;

  @NonNull
  public final AppCompatTextView versionName;

  @NonNull
  public final WebView webView;

  /**
   * Set through setViewEvent. Writing the field directly skips the dirty flag and the rebind.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no observable fields. Nearly
   * all parameters share the type AppCompatTextView, so swapping two arguments would still compile
   * and silently assign the wrong view to a field; the order must match the slot indices the
   * subclass passes.
   */
  public AppInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, View divider1, View divider2, AppCompatImageView icon,
      RecyclerView imageList, AppCompatTextView install, AppCompatTextView installAction,
      AppCompatTextView installLabel, AppCompatTextView introduce, AppCompatTextView introduceLabel,
      AppCompatTextView name, AppCompatTextView owner, AppCompatTextView rating,
      AppCompatTextView ratingLabel, NestedScrollView scrollView, AppCompatTextView size,
      AppCompatTextView sizeLabel, View statusBar, AppCompatTextView updateInfo,
      AppCompatTextView updateInfoLabel, AppCompatTextView updateTime,
      AppCompatTextView versionName, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.icon = icon;
    this.imageList = imageList;
    this.install = install;
    this.installAction = installAction;
    this.installLabel = installLabel;
    this.introduce = introduce;
    this.introduceLabel = introduceLabel;
    this.name = name;
    this.owner = owner;
    this.rating = rating;
    this.ratingLabel = ratingLabel;
    this.scrollView = scrollView;
    this.size = size;
    this.sizeLabel = sizeLabel;
    this.statusBar = statusBar;
    this.updateInfo = updateInfo;
    this.updateInfoLabel = updateInfoLabel;
    this.updateTime = updateTime;
    this.versionName = versionName;
    this.webView = webView;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the listener on
   * installAction changes only on the next binding pass.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  /**
   * Returns the last value given to setViewEvent, or null before any has been set.
   */
  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static AppInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates app_info_activity and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<AppInfoActivityBinding>inflateInternal(inflater, R.layout.app_info_activity, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static AppInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflated without a parent, so the root is not attached.
    return ViewDataBinding.<AppInfoActivityBinding>inflateInternal(inflater, R.layout.app_info_activity, null, false, dataBindingComponent);
  }

  /**
   * The result comes from the mapper chain for this view and layout id, so the view must be the
   * root inflated from app_info_activity.
   */
  public static AppInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppInfoActivityBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The view must be the root of a layout inflated from app_info_activity.
    return (AppInfoActivityBinding)bind(dataBindingComponent, view, R.layout.app_info_activity);
  }
}
