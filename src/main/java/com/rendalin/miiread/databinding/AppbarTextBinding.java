/*
 * Declares the typed binding for the text app bar. It holds four fixed view references and a
 * bindable event that the concrete subclass updates through setViewEvent. The inflate overloads
 * all reach inflateInternal with R.layout.appbar_text, and those without a component use
 * DataBindingUtil's default. bind attaches to a view that was already inflated from that layout.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class AppbarTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView menuText;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Exposed through getViewEvent. Writing it directly skips the dirty flag and rebind request that
   * the concrete setViewEvent adds.
   */
  @Bindable
  public ViewEvent mViewEvent;

  public AppbarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView menuText, View statusBar, AppCompatTextView title, Toolbar toolbar) {
    // The local field count is passed on so the base class can size its tracking of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuText = menuText;
    this.statusBar = statusBar;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static AppbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppbarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<AppbarTextBinding>inflateInternal(inflater, R.layout.appbar_text, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static AppbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflates without a parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<AppbarTextBinding>inflateInternal(inflater, R.layout.appbar_text, null, false, dataBindingComponent);
  }

  public static AppbarTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarTextBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The cast holds only for a view inflated from appbar_text, whose layout id selects the
    // binding.
    return (AppbarTextBinding)bind(dataBindingComponent, view, R.layout.appbar_text);
  }
}
