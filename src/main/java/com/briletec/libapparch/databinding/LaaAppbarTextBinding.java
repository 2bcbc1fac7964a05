/*
 * Declares the views of laa_appbar_text (menuText, title, toolbar) and its one variable, the
 * ViewEvent whose onClick handles taps on menuText. Callers set it through setViewEvent, which the
 * concrete binding implements to store mViewEvent and schedule a rebind, and getViewEvent reads
 * the field back. The inflate and bind overloads without a component pass the default one to the
 * longer overloads, which resolve R.layout.laa_appbar_text.
 */
package com.briletec.libapparch.databinding;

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

import com.briletec.libapparch.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * Base type exposing the views of laa_appbar_text. Only menuText takes a click listener.
 */
public abstract class LaaAppbarTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView menuText;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last value given to setViewEvent; while it is null the concrete binding leaves
   * menuText with no click listener.
   */
  @Bindable
  public ViewEvent mViewEvent;

  public LaaAppbarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView menuText, AppCompatTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuText = menuText;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value in mViewEvent so that getViewEvent agrees, then mark the
   * binding for a rebind.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  /**
   * Returns null before the first setViewEvent call or after a null one.
   */
  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static LaaAppbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LaaAppbarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaaAppbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates laa_appbar_text and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<LaaAppbarTextBinding>inflateInternal(inflater, R.layout.laa_appbar_text, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static LaaAppbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<LaaAppbarTextBinding>inflateInternal(inflater, R.layout.laa_appbar_text, null, false, dataBindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static LaaAppbarTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaaAppbarTextBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The view must be the root of a layout inflated from laa_appbar_text.
    return (LaaAppbarTextBinding)bind(dataBindingComponent, view, R.layout.laa_appbar_text);
  }
}
