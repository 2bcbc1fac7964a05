/*
 * Declares the views and event variable of the source-list import menu: ten action text views,
 * their LinearLayout container, and a bindable ViewEvent meant to receive their clicks. Static
 * inflate and bind methods create or attach an instance for R.layout.menu_source_list_import.
 * setViewEvent is abstract and is supplied by a subclass. getViewEvent reads back whatever is
 * stored in mViewEvent.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class MenuSourceListImportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionAdd;

  @NonNull
  public final AppCompatTextView actionClearSelect;

  @NonNull
  public final AppCompatTextView actionImportCloud;

  @NonNull
  public final AppCompatTextView actionImportLocal;

  @NonNull
  public final AppCompatTextView actionImportQr;

  @NonNull
  public final AppCompatTextView actionSelectAll;

  @NonNull
  public final AppCompatTextView actionSortAuto;

  @NonNull
  public final AppCompatTextView actionSortManual;

  @NonNull
  public final AppCompatTextView actionSortPinyin;

  @NonNull
  public final AppCompatTextView actionVerify;

  @NonNull
  public final LinearLayout container;

  @Bindable
  public ViewEvent mViewEvent;

  public MenuSourceListImportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actionAdd, AppCompatTextView actionClearSelect,
      AppCompatTextView actionImportCloud, AppCompatTextView actionImportLocal,
      AppCompatTextView actionImportQr, AppCompatTextView actionSelectAll,
      AppCompatTextView actionSortAuto, AppCompatTextView actionSortManual,
      AppCompatTextView actionSortPinyin, AppCompatTextView actionVerify,
      LinearLayout container) {
    // The base class receives the local field count; the views are then kept as final fields so
    // callers reach them without lookups.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAdd = actionAdd;
    this.actionClearSelect = actionClearSelect;
    this.actionImportCloud = actionImportCloud;
    this.actionImportLocal = actionImportLocal;
    this.actionImportQr = actionImportQr;
    this.actionSelectAll = actionSelectAll;
    this.actionSortAuto = actionSortAuto;
    this.actionSortManual = actionSortManual;
    this.actionSortPinyin = actionSortPinyin;
    this.actionVerify = actionVerify;
    this.container = container;
  }

  @NonNull
  public static MenuSourceListImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuSourceListImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuSourceListImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuSourceListImportBinding>inflateInternal(inflater, R.layout.menu_source_list_import, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MenuSourceListImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate overloads end here or in the detached variant above, always with the
    // menu_source_list_import layout.
    return ViewDataBinding.<MenuSourceListImportBinding>inflateInternal(inflater, R.layout.menu_source_list_import, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MenuSourceListImportBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from menu_source_list_import instead of inflating a new one.
    return (MenuSourceListImportBinding)bind(component, view, R.layout.menu_source_list_import);
  }

  @NonNull
  public static MenuSourceListImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract here; the base class declares only the field that getViewEvent returns.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    // Returns null until an event has been stored.
    return mViewEvent;
  }
}
