/*
 * Declares the two views of laa_appbar that callers can reach, title and toolbar, and the static
 * entry points that inflate or bind that layout. Each short inflate or bind overload passes the
 * default binding component to its longer overload, so every path ends in inflateInternal or the
 * base bind with R.layout.laa_appbar, and the concrete binding comes back through that call.
 */
package com.briletec.libapparch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.libapparch.R;

/**
 * Base type exposing the views of laa_appbar. ActEx.bindAppbar reaches status_bar, menu_text,
 * menu_icon and search_view by id; the layout declares no variables.
 */
public abstract class LaaAppbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass in the views they located in the layout; the fields are final, so they name
   * the same views for the life of the binding.
   */
  public LaaAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LaaAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the layout is inflated detached, so the root's layout_ attributes have no
   * parent to resolve against and the caller sets layout params when adding the view.
   */
  @NonNull
  public static LaaAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaaAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates laa_appbar and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<LaaAppbarBinding>inflateInternal(inflater, R.layout.laa_appbar, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static LaaAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<LaaAppbarBinding>inflateInternal(inflater, R.layout.laa_appbar, null, false, dataBindingComponent);
  }

  /**
   * Wraps views that are already inflated instead of inflating new ones, passing the default
   * component just as inflate does.
   */
  public static LaaAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaaAppbarBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The view must be the root of a layout inflated from laa_appbar.
    return (LaaAppbarBinding)bind(dataBindingComponent, view, R.layout.laa_appbar);
  }
}
