/*
 * Declares the binding for the appbar_reader_extra layout: five AppCompatImageButtons, each paired
 * with the CardView that holds it, plus three bindable values for page colour, ViewEvent and text
 * colour. AppbarReaderExtraBindingImpl implements the abstract setters, which store a value and
 * schedule a rebind. The static inflate and bind overloads all go through ViewDataBinding with
 * R.layout.appbar_reader_extra; the overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class AppbarReaderExtraBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton menuAutoPage;

  @NonNull
  public final CardView menuAutoPageItem;

  @NonNull
  public final AppCompatImageButton menuChapterNext;

  @NonNull
  public final CardView menuChapterNextItem;

  @NonNull
  public final AppCompatImageButton menuChapterPrev;

  @NonNull
  public final CardView menuChapterPrevItem;

  @NonNull
  public final AppCompatImageButton menuReadAloud;

  @NonNull
  public final CardView menuReadAloudItem;

  @NonNull
  public final AppCompatImageButton menuSourceChange;

  @NonNull
  public final CardView menuSourceChangeItem;

  /**
   * These public fields back the getters. Writing them directly skips the dirty bit that the
   * setters in AppbarReaderExtraBindingImpl set, so the views are not refreshed until something
   * else triggers a full rebind.
   */
  @Bindable
  public Integer mMenuPageColor;

  @Bindable
  public ViewEvent mViewEvent;

  @Bindable
  public Integer mMenuTextColor;

  /**
   * Stores the already-mapped views; _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  public AppbarReaderExtraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton menuAutoPage, CardView menuAutoPageItem,
      AppCompatImageButton menuChapterNext, CardView menuChapterNextItem,
      AppCompatImageButton menuChapterPrev, CardView menuChapterPrevItem,
      AppCompatImageButton menuReadAloud, CardView menuReadAloudItem,
      AppCompatImageButton menuSourceChange, CardView menuSourceChangeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuAutoPage = menuAutoPage;
    this.menuAutoPageItem = menuAutoPageItem;
    this.menuChapterNext = menuChapterNext;
    this.menuChapterNextItem = menuChapterNextItem;
    this.menuChapterPrev = menuChapterPrev;
    this.menuChapterPrevItem = menuChapterPrevItem;
    this.menuReadAloud = menuReadAloud;
    this.menuReadAloudItem = menuReadAloudItem;
    this.menuSourceChange = menuSourceChange;
    this.menuSourceChangeItem = menuSourceChangeItem;
  }

  public abstract void setMenuPageColor(@Nullable Integer menuPageColor);

  @Nullable
  public Integer getMenuPageColor() {
    return mMenuPageColor;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  public abstract void setMenuTextColor(@Nullable Integer menuTextColor);

  @Nullable
  public Integer getMenuTextColor() {
    return mMenuTextColor;
  }

  @NonNull
  public static AppbarReaderExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and carries no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppbarReaderExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarReaderExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.appbar_reader_extra into the optional root and returns the
    // binding created for it, typed as this class.
    return ViewDataBinding.<AppbarReaderExtraBinding>inflateInternal(inflater, R.layout.appbar_reader_extra, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppbarReaderExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppbarReaderExtraBinding>inflateInternal(inflater, R.layout.appbar_reader_extra, null, false, component);
  }

  /**
   * Binds a view that was already inflated from appbar_reader_extra rather than inflating a new
   * one.
   */
  public static AppbarReaderExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarReaderExtraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; the layout id is passed so the matching
    // binding class is used.
    return (AppbarReaderExtraBinding)bind(component, view, R.layout.appbar_reader_extra);
  }
}
