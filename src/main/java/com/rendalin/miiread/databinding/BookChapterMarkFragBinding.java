/*
 * Entry points that create or attach the binding for book_chapter_mark_frag. Every inflate and
 * bind overload funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.book_chapter_mark_frag. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The concrete object returned is the subclass that maps
 * the root view.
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
 * Base type for the book_chapter_mark_frag layout. It holds no views besides the root and declares
 * no variables.
 */
public abstract class BookChapterMarkFragBinding extends ViewDataBinding {
  /**
   * The local field count passed down tells ViewDataBinding how many observable slots to reserve;
   * the subclass passes 0.
   */
  public BookChapterMarkFragBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BookChapterMarkFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated four-argument overload, filling in the default component so
    // callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookChapterMarkFragBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached; the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookChapterMarkFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates book_chapter_mark_frag and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<BookChapterMarkFragBinding>inflateInternal(inflater, R.layout.book_chapter_mark_frag, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static BookChapterMarkFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, so the container
    // that later holds the view must supply layout params.
    return ViewDataBinding.<BookChapterMarkFragBinding>inflateInternal(inflater, R.layout.book_chapter_mark_frag, null, false, dataBindingComponent);
  }

  public static BookChapterMarkFragBinding bind(@NonNull View view) {
    // Reuses the default component, so a binding made by bind matches one made by inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookChapterMarkFragBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The view must be the root of a layout inflated from book_chapter_mark_frag.
    return (BookChapterMarkFragBinding)bind(dataBindingComponent, view, R.layout.book_chapter_mark_frag);
  }
}
