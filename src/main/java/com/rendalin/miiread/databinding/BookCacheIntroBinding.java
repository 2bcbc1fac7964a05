package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * Base type for the book_cache_intro layout, included by book_cache_act. It holds no views besides
 * the root; the including binding hands its viewEvent down to it.
 */
public abstract class BookCacheIntroBinding extends ViewDataBinding {
  /**
   * Set through setViewEvent. Writing the field directly skips the dirty flag and the rebind.
   */
  @Bindable
  public ViewEvent mViewEvent;

  public BookCacheIntroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static BookCacheIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookCacheIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookCacheIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates book_cache_intro and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<BookCacheIntroBinding>inflateInternal(inflater, R.layout.book_cache_intro, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static BookCacheIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflated without a parent, so the root is not attached.
    return ViewDataBinding.<BookCacheIntroBinding>inflateInternal(inflater, R.layout.book_cache_intro, null, false, dataBindingComponent);
  }

  public static BookCacheIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookCacheIntroBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The view must be the root of a layout inflated from book_cache_intro.
    return (BookCacheIntroBinding)bind(dataBindingComponent, view, R.layout.book_cache_intro);
  }
}
