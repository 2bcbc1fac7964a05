/*
 * Gives typed access to the shelf_frag layout: an import action, a forbid-tips text, a recycler
 * view inside a swipe-refresh layout, and an empty area. It also exposes three nested bindings for
 * the edit bar, the empty view and the intro. The bindable ViewEvent held here is the handler that
 * the concrete binding passes down to the edit bar and intro bindings. The bind and inflate
 * overloads resolve to shelf_frag and use the default component when none is given.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class ShelfFragBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionImport;

  /**
   * editBar, empty and intro are nested bindings rather than views. Their own views and variables
   * are reached through them, and each one's getRoot() is the included view.
   */
  @NonNull
  public final ShelfEditBarBinding editBar;

  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final ConstraintLayout emptyArea;

  @NonNull
  public final AppCompatTextView forbidTips;

  @NonNull
  public final ShelfIntroBinding intro;

  @NonNull
  public final UIRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Set only through setViewEvent, so that the nested bindings receive the same handler at the
   * next rebind.
   */
  @Bindable
  public ViewEvent mViewEvent;

  public ShelfFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionImport, ShelfEditBarBinding editBar, EmptyViewBinding empty,
      ConstraintLayout emptyArea, AppCompatTextView forbidTips, ShelfIntroBinding intro,
      UIRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImport = actionImport;
    this.editBar = editBar;
    this.empty = empty;
    this.emptyArea = emptyArea;
    this.forbidTips = forbidTips;
    this.intro = intro;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static ShelfFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShelfFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The handler set here is pushed into editBar and intro on the next rebind, which overwrites any
   * handler set on those bindings directly.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @Deprecated
  public static ShelfFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShelfFragBinding)bind(component, view, R.layout.shelf_frag);
  }

  @Deprecated
  @NonNull
  public static ShelfFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated fragment layout is added to root or only takes its
    // layout parameters from root.
    return (ShelfFragBinding)inflateInternal(inflater, R.layout.shelf_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ShelfFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShelfFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller owns placing getRoot().
    return (ShelfFragBinding)inflateInternal(inflater, R.layout.shelf_frag, null, false, component);
  }
}
