/*
 * Base for book_chapter_frag bindings: it holds no fields and only provides the static inflate and
 * bind entry points. Each inflate overload ends in inflateInternal with the book_chapter_frag
 * layout and uses the default component when none is given. The forms without a parent pass null
 * and false, so the view is neither attached nor given a parent.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

/**
 * Base type for the book_chapter_frag layout. It holds no views besides the root and declares no
 * variables.
 */
public abstract class BookChapterFragBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observables the subclass may watch.
   */
  public BookChapterFragBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BookChapterFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookChapterFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookChapterFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates book_chapter_frag and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<BookChapterFragBinding>inflateInternal(inflater, R.layout.book_chapter_frag, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static BookChapterFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // No parent and attach is false, so the caller adds the returned root view itself.
    return ViewDataBinding.<BookChapterFragBinding>inflateInternal(inflater, R.layout.book_chapter_frag, null, false, dataBindingComponent);
  }

  public static BookChapterFragBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookChapterFragBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The view must be the root of a layout inflated from book_chapter_frag.
    return (BookChapterFragBinding)bind(dataBindingComponent, view, R.layout.book_chapter_frag);
  }
}
