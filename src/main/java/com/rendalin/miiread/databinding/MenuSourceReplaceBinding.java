/*
 * Declares the view fields and the bindable ViewEvent of the menu_source_replace layout, and
 * leaves setViewEvent and the binding pass to a concrete subclass. Every static inflate or bind
 * helper ends in a call with R.layout.menu_source_replace. The helpers without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class MenuSourceReplaceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionAddReplaceRule;

  @NonNull
  public final AppCompatTextView actionDelAll;

  @NonNull
  public final AppCompatTextView actionImport;

  @NonNull
  public final AppCompatTextView actionImportOnLine;

  @NonNull
  public final AppCompatTextView actionSelectAll;

  @NonNull
  public final LinearLayout container;

  /**
   * Written by the subclass's setViewEvent; getViewEvent returns it unchanged and gives null until
   * it is set.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the view references are stored as
   * given, so the caller must pass them in parameter order.
   */
  public MenuSourceReplaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionAddReplaceRule, AppCompatTextView actionDelAll,
      AppCompatTextView actionImport, AppCompatTextView actionImportOnLine,
      AppCompatTextView actionSelectAll, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAddReplaceRule = actionAddReplaceRule;
    this.actionDelAll = actionDelAll;
    this.actionImport = actionImport;
    this.actionImportOnLine = actionImportOnLine;
    this.actionSelectAll = actionSelectAll;
    this.container = container;
  }

  /**
   * The subclass implements this by storing the event and scheduling a rebind.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static MenuSourceReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuSourceReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload further down.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuSourceReplaceBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuSourceReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.menu_source_replace, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MenuSourceReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.menu_source_replace, null, false, component);
  }

  @Deprecated
  public static MenuSourceReplaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from menu_source_replace.
    return (MenuSourceReplaceBinding)bind(component, view, R.layout.menu_source_replace);
  }
}
