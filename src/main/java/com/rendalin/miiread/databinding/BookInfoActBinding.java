/*
 * Wraps the views of the R.layout.book_info_act layout as final fields and holds one bindable
 * ViewEvent, so screen code reaches its widgets without id lookups. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads attach to a view that is
 * already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Storing a new event is left to a subclass through the
 * abstract setViewEvent, while getViewEvent only reads the field.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIBookCoverImgView;
import com.rendalin.miiread.ui.widget.views.UITextInputLayout;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * Each view field is final and assigned once in the constructor, so a widget reference taken from
 * an instance stays the same for that instance's whole life.
 */
public abstract class BookInfoActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final UIBookCoverImgView ivCover;

  /**
   * linkBar is a nested binding for an included layout rather than a View, so its widgets and
   * variables are reached through that binding.
   */
  @NonNull
  public final AppbarLinkBarBinding linkBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatEditText tieBookAuthor;

  @NonNull
  public final AppCompatEditText tieBookJj;

  @NonNull
  public final AppCompatEditText tieBookName;

  @NonNull
  public final AppCompatEditText tieCoverUrl;

  @NonNull
  public final UITextInputLayout tilBookAuthor;

  @NonNull
  public final UITextInputLayout tilBookJj;

  @NonNull
  public final UITextInputLayout tilBookName;

  @NonNull
  public final UITextInputLayout tilCoverUrl;

  @NonNull
  public final AppCompatTextView tvChangeCover;

  @NonNull
  public final AppCompatTextView tvRefreshCover;

  @NonNull
  public final AppCompatTextView tvSelectCover;

  @NonNull
  public final WebView webView;

  /**
   * The field is public, but writing it directly bypasses setViewEvent; BookInfoActBindingImpl's
   * setter is what marks the dirty bit, notifies observers and requests a rebind.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields. The remaining
   * arguments are stored purely by position, so a view passed in the wrong slot ends up in the
   * wrong field with no check.
   */
  public BookInfoActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, UIBookCoverImgView ivCover, AppbarLinkBarBinding linkBar,
      ScrollView scrollView, AppCompatEditText tieBookAuthor, AppCompatEditText tieBookJj,
      AppCompatEditText tieBookName, AppCompatEditText tieCoverUrl, UITextInputLayout tilBookAuthor,
      UITextInputLayout tilBookJj, UITextInputLayout tilBookName, UITextInputLayout tilCoverUrl,
      AppCompatTextView tvChangeCover, AppCompatTextView tvRefreshCover,
      AppCompatTextView tvSelectCover, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivCover = ivCover;
    this.linkBar = linkBar;
    this.scrollView = scrollView;
    this.tieBookAuthor = tieBookAuthor;
    this.tieBookJj = tieBookJj;
    this.tieBookName = tieBookName;
    this.tieCoverUrl = tieCoverUrl;
    this.tilBookAuthor = tilBookAuthor;
    this.tilBookJj = tilBookJj;
    this.tilBookName = tilBookName;
    this.tilCoverUrl = tilCoverUrl;
    this.tvChangeCover = tvChangeCover;
    this.tvRefreshCover = tvRefreshCover;
    this.tvSelectCover = tvSelectCover;
    this.webView = webView;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  /**
   * root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only supplies
   * layout parameters and the new view is not added to it.
   */
  @NonNull
  public static BookInfoActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root gets no layout parameters from a container until
   * it is attached somewhere.
   */
  @NonNull
  public static BookInfoActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookInfoActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for parent and attach, which is the same result the one-argument
    // overload produces.
    return ViewDataBinding.<BookInfoActBinding>inflateInternal(inflater, R.layout.book_info_act, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BookInfoActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookInfoActBinding>inflateInternal(inflater, R.layout.book_info_act, root, attachToRoot, component);
  }

  /**
   * Meant for a view that already holds the book_info_act layout; the cast in the two-argument
   * overload assumes the binding returned for that layout id is a BookInfoActBinding.
   */
  public static BookInfoActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookInfoActBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookInfoActBinding)bind(component, view, R.layout.book_info_act);
  }
}
