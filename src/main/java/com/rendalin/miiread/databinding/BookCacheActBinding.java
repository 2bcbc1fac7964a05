/*
 * Declares the typed binding for the book cache screen. It holds the app bar container, two nested
 * bindings for the empty view and the intro block, the content layout and a fast-scroll list,
 * together with a bindable event updated through the abstract setViewEvent. All inflate overloads
 * end in inflateInternal with R.layout.book_cache_act. Those without a component supply
 * DataBindingUtil's default, and the two-argument form inflates with no parent and no attach. bind
 * casts the binding found for an existing view of that layout.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.recycler.scroller.FastScrollRecyclerView;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class BookCacheActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  /**
   * A nested binding for an included layout, not a plain view, so its own variables are set
   * through it.
   */
  @NonNull
  public final EmptyViewBinding empty;

  /**
   * Also a nested binding. Its variables are separate from the ones on this binding.
   */
  @NonNull
  public final BookCacheIntroBinding intro;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  /**
   * Exposed through getViewEvent. The concrete setter is what also marks the binding dirty.
   */
  @Bindable
  public ViewEvent mViewEvent;

  public BookCacheActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, EmptyViewBinding empty, BookCacheIntroBinding intro,
      ConstraintLayout llContent, FastScrollRecyclerView recyclerView) {
    // The count passed here tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.empty = empty;
    this.intro = intro;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static BookCacheActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookCacheActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookCacheActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<BookCacheActBinding>inflateInternal(inflater, R.layout.book_cache_act, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static BookCacheActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Passes a null parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<BookCacheActBinding>inflateInternal(inflater, R.layout.book_cache_act, null, false, dataBindingComponent);
  }

  public static BookCacheActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookCacheActBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast assumes the view was inflated from book_cache_act. The layout id selects the
    // binding.
    return (BookCacheActBinding)bind(dataBindingComponent, view, R.layout.book_cache_act);
  }
}
