/*
 * Declares the typed view fields for book_chapter_act and the static ways to get a binding, either
 * by inflating a new view tree or by binding an existing one. Each inflate overload ends in
 * inflateInternal with the book_chapter_act layout and uses the default component when none is
 * given. The forms without a parent pass null and false, so the result is not attached. The view
 * fields are final and are filled once by the subclass constructor.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rendalin.miiread.R;

/**
 * Base type exposing the views of book_chapter_act: the appbar container and the pager holding the
 * chapter and bookmark tabs. The layout declares no variables.
 */
public abstract class BookChapterActBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 by BookChapterActBindingImpl.
   */
  @NonNull
  public final FrameLayout appbar;

  /**
   * This is the root view itself, slot 0.
   */
  @NonNull
  public final ConstraintLayout llContent;

  /**
   * Filled from slot 2.
   */
  @NonNull
  public final ViewPager tabVp;

  /**
   * The subclass passes the views already cast. _localFieldCount is how many observables it may
   * watch, and BookChapterActBindingImpl passes 0.
   */
  public BookChapterActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, ConstraintLayout llContent, ViewPager tabVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.llContent = llContent;
    this.tabVp = tabVp;
  }

  @NonNull
  public static BookChapterActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static BookChapterActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookChapterActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates book_chapter_act and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<BookChapterActBinding>inflateInternal(inflater, R.layout.book_chapter_act, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static BookChapterActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<BookChapterActBinding>inflateInternal(inflater, R.layout.book_chapter_act, null, false, dataBindingComponent);
  }

  /**
   * Same as the overload below, with the default component.
   */
  public static BookChapterActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookChapterActBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The view must be the root of a layout inflated from book_chapter_act.
    return (BookChapterActBinding)bind(dataBindingComponent, view, R.layout.book_chapter_act);
  }
}
