/*
 * Holds typed, final references to the views of the main_content layout, among them the app's
 * UIViewPager, UIRecyclerView and UIRevolverMenu. It also provides static bind and inflate
 * factories for that layout. The short overloads add DataBindingUtil's default component and
 * forward to the deprecated ones, which call ViewDataBinding's bind or inflateInternal with
 * R.layout.main_content and cast the result. Construction only copies the views it is given.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;
import com.rendalin.miiread.ui.widget.views.UIRevolverMenu;
import com.rendalin.miiread.ui.widget.views.UIViewPager;

public abstract class MainContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNavi;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final AppCompatImageView cancelGrpAll;

  @NonNull
  public final UIViewPager contentLl;

  @NonNull
  public final AppCompatTextView dleAll;

  @NonNull
  public final AppCompatTextView grpAll;

  @NonNull
  public final UIRecyclerView grpRecyclerview;

  @NonNull
  public final ConstraintLayout llGrpAll;

  @NonNull
  public final ConstraintLayout llSelectMenu;

  /**
   * The subclass passes the layout's root view here, so mainView is the same view the binding
   * holds as its root.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final View nshadow;

  @NonNull
  public final UIRevolverMenu revolverMenu;

  @NonNull
  public final ConstraintLayout selectMenu;

  @NonNull
  public final AppCompatTextView selectedCount;

  @NonNull
  public final AppCompatImageView sticker;

  @NonNull
  public final View topShadow;

  @NonNull
  public final AppCompatTextView unselectAll;

  /**
   * Parameters follow alphabetical field order; neighbours such as dleAll and grpAll share the
   * type AppCompatTextView, so swapped arguments would compile; the subclass passes 0 for
   * _localFieldCount.
   */
  public MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, BottomNavigationView bottomNavi, View bottomShadow,
      AppCompatImageView cancelGrpAll, UIViewPager contentLl, AppCompatTextView dleAll,
      AppCompatTextView grpAll, UIRecyclerView grpRecyclerview, ConstraintLayout llGrpAll,
      ConstraintLayout llSelectMenu, ConstraintLayout mainView, View nshadow,
      UIRevolverMenu revolverMenu, ConstraintLayout selectMenu, AppCompatTextView selectedCount,
      AppCompatImageView sticker, View topShadow, AppCompatTextView unselectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomNavi = bottomNavi;
    this.bottomShadow = bottomShadow;
    this.cancelGrpAll = cancelGrpAll;
    this.contentLl = contentLl;
    this.dleAll = dleAll;
    this.grpAll = grpAll;
    this.grpRecyclerview = grpRecyclerview;
    this.llGrpAll = llGrpAll;
    this.llSelectMenu = llSelectMenu;
    this.mainView = mainView;
    this.nshadow = nshadow;
    this.revolverMenu = revolverMenu;
    this.selectMenu = selectMenu;
    this.selectedCount = selectedCount;
    this.sticker = sticker;
    this.topShadow = topShadow;
    this.unselectAll = unselectAll;
  }

  /**
   * Uses the default component, which stays null unless the app has set one through
   * DataBindingUtil.
   */
  public static MainContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * view.
   */
  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id lets the library pick the binding for main_content; the cast assumes the
    // view came from that layout.
    return (MainContentBinding)bind(component, view, R.layout.main_content);
  }

  @Deprecated
  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.main_content and binds it in one step.
    return (MainContentBinding)inflateInternal(inflater, R.layout.main_content, root, attachToRoot, component);
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached without container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainContentBinding)inflateInternal(inflater, R.layout.main_content, null, false, component);
  }
}
