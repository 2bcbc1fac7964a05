/*
 * Declares the binding for the appbar_search layout: a search text view, a SearchView, a
 * status-bar view and a Toolbar, plus one bindable ViewEvent whose setter a subclass implements.
 * The static inflate and bind overloads all go through ViewDataBinding with
 * R.layout.appbar_search; the ones without a component argument use DataBindingUtil's default
 * component.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class AppbarSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView searchText;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getViewEvent; assigning it directly instead of calling setViewEvent does not notify
   * observers.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Stores the mapped views as given; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public AppbarSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView searchText, SearchView searchView, View statusBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchText = searchText;
    this.searchView = searchView;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static AppbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.appbar_search into the optional root and returns its binding typed as this
    // class.
    return ViewDataBinding.<AppbarSearchBinding>inflateInternal(inflater, R.layout.appbar_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppbarSearchBinding>inflateInternal(inflater, R.layout.appbar_search, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from appbar_search; the cast assumes that
   * layout.
   */
  public static AppbarSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppbarSearchBinding)bind(component, view, R.layout.appbar_search);
  }
}
