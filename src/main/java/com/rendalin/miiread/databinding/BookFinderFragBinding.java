/*
 * Gives typed access to the book_finder_frag layout and holds a bindable ViewEvent variable. The
 * layout has three image buttons, a group frame with its included item-group binding, a list, a
 * web view and a swipe-refresh layout. The getter reads mViewEvent directly, while setting it is
 * left to the subclass so it can mark the binding dirty and rebind. Inflate and bind overloads
 * without a component fill in DataBindingUtil's default component and pass the layout id to
 * ViewDataBinding.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class BookFinderFragBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton fabBrowser;

  @NonNull
  public final AppCompatImageButton fabBrowserBack;

  @NonNull
  public final AppCompatImageButton fabMaster;

  @NonNull
  public final FrameLayout finderGroup;

  /**
   * This is the binding of an included layout, not a view. Its views are reached through its own
   * fields.
   */
  @NonNull
  public final BookFinderItemGroupBinding finderGroupInner;

  @NonNull
  public final UIRecyclerView finderList;

  @NonNull
  public final WebView referMaster;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Bindable, so the subclass setter announces changes by property id. When it is null, the three
   * buttons get no click listener.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Receives views and the included binding, all located and cast by the subclass.
   */
  public BookFinderFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton fabBrowser, AppCompatImageButton fabBrowserBack,
      AppCompatImageButton fabMaster, FrameLayout finderGroup,
      BookFinderItemGroupBinding finderGroupInner, UIRecyclerView finderList, WebView referMaster,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabBrowser = fabBrowser;
    this.fabBrowserBack = fabBrowserBack;
    this.fabMaster = fabMaster;
    this.finderGroup = finderGroup;
    this.finderGroupInner = finderGroupInner;
    this.finderList = finderList;
    this.referMaster = referMaster;
    this.refreshLayout = refreshLayout;
  }

  @Nullable
  public ViewEvent getViewEvent() {
    // Returns the last value given to setViewEvent, or null before any call.
    return mViewEvent;
  }

  /**
   * The subclass stores the value, sets a dirty bit and requests a rebind so the click listeners
   * follow the new event.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @NonNull
  public static BookFinderFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookFinderFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookFinderFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<BookFinderFragBinding>inflateInternal(inflater, R.layout.book_finder_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookFinderFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a standalone view.
    return ViewDataBinding.<BookFinderFragBinding>inflateInternal(inflater, R.layout.book_finder_frag, null, false, component);
  }

  public static BookFinderFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookFinderFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree found by this layout id and casts the result.
    return (BookFinderFragBinding)bind(component, view, R.layout.book_finder_frag);
  }
}
