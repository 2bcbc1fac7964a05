/*
 * Holds the views of the book_shelf_frag layout and offers the inflate and bind entry points. The
 * views are a nested ViewEmptyBinding for an included layout, a tips text, a UIRecyclerView and a
 * SwipeRefreshLayout. Each overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.book_shelf_frag, and the shorter forms default the component
 * from DataBindingUtil.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;

public abstract class BookShelfFragBinding extends ViewDataBinding {
  /**
   * empty is a child binding, not a view, so the included layout's views are reached through it.
   */
  @NonNull
  public final ViewEmptyBinding empty;

  @NonNull
  public final AppCompatTextView forbidTips;

  @NonNull
  public final UIRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The concrete subclass passes a local field count of 1, reserved for observing the empty
   * binding.
   */
  public BookShelfFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewEmptyBinding empty, AppCompatTextView forbidTips, UIRecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super((Object) _bindingComponent, (View) _root, (int) _localFieldCount);
    this.empty = empty;
    this.forbidTips = forbidTips;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static BookShelfFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters to the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookShelfFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookShelfFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type.
    return ViewDataBinding.<BookShelfFragBinding>inflateInternal(inflater, R.layout.book_shelf_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookShelfFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<BookShelfFragBinding>inflateInternal(inflater, R.layout.book_shelf_frag, null, false, component);
  }

  public static BookShelfFragBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookShelfFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of book_shelf_frag for this cast to hold.
    return (BookShelfFragBinding) ViewDataBinding.bind(component, view, R.layout.book_shelf_frag);
  }
}
