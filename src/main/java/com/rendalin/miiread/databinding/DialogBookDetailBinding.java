/*
 * Base type for the dialog_book_detail layout: exposes the book detail views (cover, names, intro,
 * update checkbox, action buttons, list and loading view) as final fields, plus the included link
 * bar as a nested AppbarLinkBarBinding. The ViewEvent is a bindable field that getViewEvent reads
 * and the abstract setViewEvent sets, and a subclass supplies that setter. Static inflate and bind
 * factories create or wrap the layout through ViewDataBinding, falling back to DataBindingUtil's
 * default component.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIBookCoverImgView;
import com.rendalin.miiread.ui.widget.views.UILoadingView;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class DialogBookDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView authorName;

  @NonNull
  public final UIBookCoverImgView bookCover;

  @NonNull
  public final AppCompatTextView bookEditInfo;

  @NonNull
  public final AppCompatTextView bookEnableUpdate;

  @NonNull
  public final AppCompatCheckBox bookEnableUpdateCheck;

  @NonNull
  public final AppCompatTextView bookIntro;

  @NonNull
  public final AppCompatTextView bookName;

  @NonNull
  public final AppCompatTextView bookReload;

  @NonNull
  public final AppCompatTextView bookSource;

  @NonNull
  public final AppCompatTextView changeOrigin;

  @NonNull
  public final FrameLayout contentLl;

  @NonNull
  public final View divider;

  @NonNull
  public final UIRecyclerView grpRecyclerview;

  @NonNull
  public final ConstraintLayout iflContent;

  @NonNull
  public final AppCompatImageView ivBlurCover;

  @NonNull
  public final AppCompatButton leftBtn;

  /**
   * This is an included layout, so the field holds a binding object rather than a view; its own
   * root and views are reached through it.
   */
  @NonNull
  public final AppbarLinkBarBinding linkBar;

  /**
   * Typed only as a plain View, so callers cast if they need a specific widget type.
   */
  @NonNull
  public final View llExpand;

  @NonNull
  public final AppCompatButton rightBtn;

  @NonNull
  public final UILoadingView rlLoading;

  @NonNull
  public final AppCompatTextView titleIntro;

  /**
   * Plain public field: direct assignment skips whatever dirty marking setViewEvent performs, so
   * no rebind follows.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The implementation passes the located views by position, so the arguments must keep this exact
   * order; the field count is how many observable fields it tracks.
   */
  public DialogBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView authorName, UIBookCoverImgView bookCover, AppCompatTextView bookEditInfo,
      AppCompatTextView bookEnableUpdate, AppCompatCheckBox bookEnableUpdateCheck,
      AppCompatTextView bookIntro, AppCompatTextView bookName, AppCompatTextView bookReload,
      AppCompatTextView bookSource, AppCompatTextView changeOrigin, FrameLayout contentLl,
      View divider, UIRecyclerView grpRecyclerview, ConstraintLayout iflContent,
      AppCompatImageView ivBlurCover, AppCompatButton leftBtn, AppbarLinkBarBinding linkBar,
      View llExpand, AppCompatButton rightBtn, UILoadingView rlLoading,
      AppCompatTextView titleIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.bookCover = bookCover;
    this.bookEditInfo = bookEditInfo;
    this.bookEnableUpdate = bookEnableUpdate;
    this.bookEnableUpdateCheck = bookEnableUpdateCheck;
    this.bookIntro = bookIntro;
    this.bookName = bookName;
    this.bookReload = bookReload;
    this.bookSource = bookSource;
    this.changeOrigin = changeOrigin;
    this.contentLl = contentLl;
    this.divider = divider;
    this.grpRecyclerview = grpRecyclerview;
    this.iflContent = iflContent;
    this.ivBlurCover = ivBlurCover;
    this.leftBtn = leftBtn;
    this.linkBar = linkBar;
    this.llExpand = llExpand;
    this.rightBtn = rightBtn;
    this.rlLoading = rlLoading;
    this.titleIntro = titleIntro;
  }

  /**
   * Left to a subclass; getViewEvent returns whatever was last stored in mViewEvent.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static DialogBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated root is added to the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params of the root element are not applied until the
    // caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads perform the actual inflation, keyed by the dialog_book_detail
    // resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_book_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBookDetailBinding>inflateInternal(inflater, R.layout.dialog_book_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static DialogBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding created for dialog_book_detail.
    return (DialogBookDetailBinding)bind(component, view, R.layout.dialog_book_detail);
  }
}
