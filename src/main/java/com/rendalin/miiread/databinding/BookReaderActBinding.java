/*
 * Wraps the reader screen layout, R.layout.book_reader_act, as final view fields. These include
 * five nested bindings for included bars and menus (menuAloud, menuBottom, menuExtra, menuLink,
 * menuLinkCopy), plus three bindable variables: two nullable Integer menu colors and a ViewEvent.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads attach to a view that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Setters are abstract and left to a subclass, while each
 * getter only returns its stored field.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.extra.pageview.PageView;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * All view fields are final and set in the constructor only, so code holding a reference never
 * sees a field swap to another widget.
 */
public abstract class BookReaderActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final ProgressBar autoPageProgress;

  @NonNull
  public final AppCompatImageView bookCover;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat loadingArea;

  @NonNull
  public final View loadingCover;

  @NonNull
  public final AppCompatTextView loadingTips;

  /**
   * Several menu parts are nested bindings rather than plain views, so their inner widgets and
   * variables are reached through these fields.
   */
  @NonNull
  public final AppbarReaderAloudBinding menuAloud;

  @NonNull
  public final AppbarReaderBottomBinding menuBottom;

  @NonNull
  public final ConstraintLayout menuBottomArea;

  @NonNull
  public final LinearLayoutCompat menuBottomWrap;

  @NonNull
  public final View menuCover;

  @NonNull
  public final AppbarReaderExtraBinding menuExtra;

  /**
   * menuLink and menuLinkCopy have the same binding type but are separate fields filled from
   * separate constructor arguments, so callers must choose the right one by name.
   */
  @NonNull
  public final AppbarLinkBarBinding menuLink;

  @NonNull
  public final AppbarLinkBarBinding menuLinkCopy;

  @NonNull
  public final ConstraintLayout menuPage;

  @NonNull
  public final ConstraintLayout menuPanel;

  @NonNull
  public final ConstraintLayout menuTopArea;

  @NonNull
  public final PageView pageView;

  @NonNull
  public final TabLayout panelTabLayout;

  @NonNull
  public final ViewPager panelViewPager;

  @NonNull
  public final View topShadow;

  @NonNull
  public final WebView webView;

  /**
   * These are boxed Integer values, so they stay null until set, and unboxing a null result from
   * the getter to int throws NullPointerException.
   */
  @Bindable
  public Integer mMenuPageColor;

  @Bindable
  public Integer mMenuTextColor;

  /**
   * Writing this public field directly stores the event without going through setViewEvent.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The 24 view arguments are stored purely by position, so their order decides which widget lands
   * in which field. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public BookReaderActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, ProgressBar autoPageProgress, AppCompatImageView bookCover,
      View bottomShadow, FrameLayout container, LinearLayoutCompat loadingArea, View loadingCover,
      AppCompatTextView loadingTips, AppbarReaderAloudBinding menuAloud,
      AppbarReaderBottomBinding menuBottom, ConstraintLayout menuBottomArea,
      LinearLayoutCompat menuBottomWrap, View menuCover, AppbarReaderExtraBinding menuExtra,
      AppbarLinkBarBinding menuLink, AppbarLinkBarBinding menuLinkCopy, ConstraintLayout menuPage,
      ConstraintLayout menuPanel, ConstraintLayout menuTopArea, PageView pageView,
      TabLayout panelTabLayout, ViewPager panelViewPager, View topShadow, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.autoPageProgress = autoPageProgress;
    this.bookCover = bookCover;
    this.bottomShadow = bottomShadow;
    this.container = container;
    this.loadingArea = loadingArea;
    this.loadingCover = loadingCover;
    this.loadingTips = loadingTips;
    this.menuAloud = menuAloud;
    this.menuBottom = menuBottom;
    this.menuBottomArea = menuBottomArea;
    this.menuBottomWrap = menuBottomWrap;
    this.menuCover = menuCover;
    this.menuExtra = menuExtra;
    this.menuLink = menuLink;
    this.menuLinkCopy = menuLinkCopy;
    this.menuPage = menuPage;
    this.menuPanel = menuPanel;
    this.menuTopArea = menuTopArea;
    this.pageView = pageView;
    this.panelTabLayout = panelTabLayout;
    this.panelViewPager = panelViewPager;
    this.topShadow = topShadow;
    this.webView = webView;
  }

  /**
   * Only a subclass stores a new color; getMenuPageColor returns the last stored value, or null if
   * none has been set.
   */
  public abstract void setMenuPageColor(@Nullable Integer menuPageColor);

  @Nullable
  public Integer getMenuPageColor() {
    return mMenuPageColor;
  }

  /**
   * Like the page color, the text color is set through the subclass and read back as a nullable
   * Integer.
   */
  public abstract void setMenuTextColor(@Nullable Integer menuTextColor);

  @Nullable
  public Integer getMenuTextColor() {
    return mMenuTextColor;
  }

  /**
   * The event setter is abstract like the color setters; getViewEvent returns the stored field
   * without triggering anything.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static BookReaderActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookReaderActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookReaderActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for parent and attach, which is the same result the one-argument
    // overload produces.
    return ViewDataBinding.<BookReaderActBinding>inflateInternal(inflater, R.layout.book_reader_act, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BookReaderActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookReaderActBinding>inflateInternal(inflater, R.layout.book_reader_act, root, attachToRoot, component);
  }

  /**
   * Meant for a view that already holds the book_reader_act layout.
   */
  public static BookReaderActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookReaderActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for book_reader_act is a BookReaderActBinding.
    return (BookReaderActBinding)bind(component, view, R.layout.book_reader_act);
  }
}
