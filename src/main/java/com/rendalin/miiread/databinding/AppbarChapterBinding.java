/*
 * Exposes the views of the appbar_chapter layout (a toolbar with a tab layout, a search view, and
 * a search icon and text) plus one bindable ViewEvent. The inflate overloads all reach
 * inflateInternal with R.layout.appbar_chapter, and the bind overloads cast the result of
 * ViewDataBinding.bind for that layout. The shorter forms fill in
 * DataBindingUtil.getDefaultComponent(). The subclass stores the ViewEvent in mViewEvent when
 * setViewEvent runs, and later attaches it to the search icon and search text as their click
 * handler.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class AppbarChapterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatTextView searchText;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by the subclass when it rebinds. Assigning it directly skips the dirty marking that
   * setViewEvent does, so the click listeners keep the old value until something else triggers a
   * rebind.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Keeps the views the subclass has already located in final fields. _localFieldCount is the
   * number of observed fields the subclass tracks; it is forwarded unchanged, and the subclass
   * passes 0.
   */
  public AppbarChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView searchIcon, AppCompatTextView searchText, SearchView searchView, View statusBar,
      TabLayout tabLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIcon = searchIcon;
    this.searchText = searchText;
    this.searchView = searchView;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static AppbarChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppbarChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; in either
    // case the binding for the new tree is returned.
    return ViewDataBinding.<AppbarChapterBinding>inflateInternal(inflater, R.layout.appbar_chapter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppbarChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppbarChapterBinding>inflateInternal(inflater, R.layout.appbar_chapter, null, false, component);
  }

  public static AppbarChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarChapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppbarChapterBinding)bind(component, view, R.layout.appbar_chapter);
  }
}
