/*
 * Exposes the views of the text_font_sheet layout as final fields and carries one bindable
 * variable, a ViewEvent. The layout's expressions are evaluated against this variable when
 * bindings run. The variable is set through the abstract setViewEvent, which the implementing
 * class must provide, and read back through getViewEvent. The static factories inflate or bind
 * with R.layout.text_font_sheet and use DataBindingUtil's default component when none is given.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.UIRecyclerViewHeightFixed;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class TextFontSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView moreText;

  @NonNull
  public final UIRecyclerViewHeightFixed recyclerView;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The views are stored in parameter order. cl2 and container share a type, and so do moreText
   * and title, so swapping either pair would still compile but put the wrong view in each field.
   */
  public TextFontSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancel, ConstraintLayout cl2, ConstraintLayout container, View divider,
      AppCompatTextView moreText, UIRecyclerViewHeightFixed recyclerView,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cl2 = cl2;
    this.container = container;
    this.divider = divider;
    this.moreText = moreText;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * This is abstract here, so how the value is stored and when the views pick it up depend on the
   * implementing class.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    // This returns whatever was last stored, which can be null.
    return mViewEvent;
  }

  @NonNull
  public static TextFontSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextFontSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root view stays detached, so the caller has to place it.
    return ViewDataBinding.<TextFontSheetBinding>inflateInternal(inflater, R.layout.text_font_sheet, null, false, component);
  }

  public static TextFontSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextFontSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from text_font_sheet, because that layout
    // id picks the binding class.
    return (TextFontSheetBinding)bind(component, view, R.layout.text_font_sheet);
  }

  @NonNull
  public static TextFontSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextFontSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides the layout parameters for the inflated view, and attachToRoot decides whether
    // the view is also added to root.
    return ViewDataBinding.<TextFontSheetBinding>inflateInternal(inflater, R.layout.text_font_sheet, root, attachToRoot, component);
  }
}
