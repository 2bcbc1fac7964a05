/*
 * Declares the view fields, the bindable view-event variable and the factory methods for the
 * book_search_act layout, while the concrete subclass fills the fields and implements
 * setViewEvent. Each inflate or bind overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that calls into
 * ViewDataBinding with R.layout.book_search_act, which returns the binding instance built for that
 * layout.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class BookSearchActBinding extends ViewDataBinding {
  /**
   * Binding of the included app bar layout rather than a plain view; its own views and variables
   * are reached through it.
   */
  @NonNull
  public final AppbarSearchBinding appbar;

  @NonNull
  public final AppCompatTextView forbidTips;

  @NonNull
  public final LinearLayout historyArea;

  @NonNull
  public final AppCompatImageView historyClear;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final AppCompatImageButton loadControl;

  @NonNull
  public final ContentLoadingProgressBar loadProgress;

  @NonNull
  public final UIRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout resultArea;

  /**
   * Read through getViewEvent and written by the subclass's setViewEvent, which also marks it
   * dirty and schedules a rebind.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Only stores the views it is given; _localFieldCount tells the base class how many observable
   * slots to track, and the subclass passes 1 for the app bar.
   */
  public BookSearchActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarSearchBinding appbar, AppCompatTextView forbidTips, LinearLayout historyArea,
      AppCompatImageView historyClear, RecyclerView historyList, AppCompatImageButton loadControl,
      ContentLoadingProgressBar loadProgress, UIRecyclerView recyclerView,
      ConstraintLayout resultArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.forbidTips = forbidTips;
    this.historyArea = historyArea;
    this.historyClear = historyClear;
    this.historyList = historyList;
    this.loadControl = loadControl;
    this.loadProgress = loadProgress;
    this.recyclerView = recyclerView;
    this.resultArea = resultArea;
  }

  /**
   * Abstract so that assignment, dirty marking and change notification stay together in the
   * subclass.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static BookSearchActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookSearchActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with attachment off yields a detached view tree whose layout parameters are not
   * resolved against any parent.
   */
  @NonNull
  @Deprecated
  public static BookSearchActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookSearchActBinding>inflateInternal(inflater, R.layout.book_search_act, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BookSearchActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookSearchActBinding>inflateInternal(inflater, R.layout.book_search_act, root, attachToRoot, component);
  }

  /**
   * Wraps an already-inflated view of this layout instead of inflating a new one.
   */
  public static BookSearchActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookSearchActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id argument asking for a binding of book_search_act.
    return (BookSearchActBinding)bind(component, view, R.layout.book_search_act);
  }
}
