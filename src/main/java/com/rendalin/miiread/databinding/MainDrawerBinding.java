/*
 * Gives typed, final references to the views of the main_drawer layout, so callers reach each view
 * by field instead of searching the tree. The static inflate overloads create a fresh copy of that
 * layout, and bind wraps a view tree already inflated from it. Both routes go through
 * ViewDataBinding helpers, which return a subclass instance whose constructor receives every view
 * in one fixed order. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, so every call
 * uses the same layout id.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRadiusCardView;

/**
 * Abstract: callers get an instance only through inflate or bind, which return a subclass such as
 * MainDrawerBindingImpl. Every view field is public and final, so each is set once in the
 * constructor and never swapped.
 */
public abstract class MainDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionAbout;

  @NonNull
  public final View belowLayout;

  @NonNull
  public final AppCompatImageView drawerIcon;

  @NonNull
  public final AppCompatTextView drawerSummary;

  @NonNull
  public final LinearLayout drawerTabBottom;

  @NonNull
  public final AppCompatTextView drawerTitle;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * The digit suffix ties icMenuN, menuTitleN and menuHintN into one menu row.
   * MainDrawerBindingImpl fills each triple from three consecutive slots; for example, icMenu0,
   * menuTitle0 and menuHint0 come from slots 11, 12 and 13, right after menuBookSourceManage in
   * slot 10.
   */
  @NonNull
  public final AppCompatImageView icMenu0;

  @NonNull
  public final AppCompatImageView icMenu1;

  @NonNull
  public final AppCompatImageView icMenu2;

  @NonNull
  public final AppCompatImageView icMenu3;

  @NonNull
  public final AppCompatImageView icMenu4;

  @NonNull
  public final AppCompatImageView icMenu5;

  @NonNull
  public final AppCompatImageView icMenu6;

  @NonNull
  public final AppCompatImageView icMenu7;

  @NonNull
  public final AppCompatImageView icMenu8;

  @NonNull
  public final AppCompatImageView icSkin;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final ConstraintLayout llCardNight;

  @NonNull
  public final ConstraintLayout llCardSkin;

  /**
   * The nine row containers are declared alphabetically, but their index follows slot order in
   * MainDrawerBindingImpl: book source manage 0, book source replace 1, download 2, setting 3, new
   * 4, backup shelf 5, restore shelf 6, share 7, main site 8.
   */
  @NonNull
  public final ConstraintLayout menuBookSourceManage;

  @NonNull
  public final ConstraintLayout menuBookSourceReplace;

  @NonNull
  public final ConstraintLayout menuDrawerBackupShelf;

  @NonNull
  public final ConstraintLayout menuDrawerDownload;

  @NonNull
  public final ConstraintLayout menuDrawerMainSite;

  @NonNull
  public final ConstraintLayout menuDrawerNew;

  @NonNull
  public final ConstraintLayout menuDrawerRestoreShelf;

  @NonNull
  public final ConstraintLayout menuDrawerSetting;

  @NonNull
  public final ConstraintLayout menuDrawerShare;

  @NonNull
  public final AppCompatTextView menuHint0;

  @NonNull
  public final AppCompatTextView menuHint1;

  @NonNull
  public final AppCompatTextView menuHint2;

  @NonNull
  public final AppCompatTextView menuHint3;

  @NonNull
  public final AppCompatTextView menuHint4;

  @NonNull
  public final AppCompatTextView menuHint5;

  @NonNull
  public final AppCompatTextView menuHint6;

  @NonNull
  public final AppCompatTextView menuHint7;

  @NonNull
  public final AppCompatTextView menuHint8;

  @NonNull
  public final AppCompatTextView menuTitle0;

  @NonNull
  public final AppCompatTextView menuTitle1;

  @NonNull
  public final AppCompatTextView menuTitle2;

  @NonNull
  public final AppCompatTextView menuTitle3;

  @NonNull
  public final AppCompatTextView menuTitle4;

  @NonNull
  public final AppCompatTextView menuTitle5;

  @NonNull
  public final AppCompatTextView menuTitle6;

  @NonNull
  public final AppCompatTextView menuTitle7;

  @NonNull
  public final AppCompatTextView menuTitle8;

  @NonNull
  public final AppCompatTextView nightLight;

  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * An app-specific card class rather than an AppCompat widget; the view at skin_card in the
   * layout must be this class, or the cast for slot 48 in MainDrawerBindingImpl throws
   * ClassCastException.
   */
  @NonNull
  public final UIRadiusCardView skinCard;

  @NonNull
  public final AppCompatImageView vNight;

  @NonNull
  public final AppCompatImageView webdavIcon;

  /**
   * Parameters follow the fields' alphabetical order, and each is stored unchanged. A subclass
   * must pass views in exactly this order. Many neighbours share a type, such as the nine hint
   * text views, so swapping two arguments still compiles but leaves a field pointing at the wrong
   * view.
   */
  public MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionAbout, View belowLayout, AppCompatImageView drawerIcon,
      AppCompatTextView drawerSummary, LinearLayout drawerTabBottom, AppCompatTextView drawerTitle,
      ConstraintLayout headerLayout, AppCompatImageView icMenu0, AppCompatImageView icMenu1,
      AppCompatImageView icMenu2, AppCompatImageView icMenu3, AppCompatImageView icMenu4,
      AppCompatImageView icMenu5, AppCompatImageView icMenu6, AppCompatImageView icMenu7,
      AppCompatImageView icMenu8, AppCompatImageView icSkin, AppCompatImageView iv3,
      ConstraintLayout llCardNight, ConstraintLayout llCardSkin, ConstraintLayout menuBookSourceManage,
      ConstraintLayout menuBookSourceReplace, ConstraintLayout menuDrawerBackupShelf,
      ConstraintLayout menuDrawerDownload, ConstraintLayout menuDrawerMainSite,
      ConstraintLayout menuDrawerNew, ConstraintLayout menuDrawerRestoreShelf,
      ConstraintLayout menuDrawerSetting, ConstraintLayout menuDrawerShare,
      AppCompatTextView menuHint0, AppCompatTextView menuHint1, AppCompatTextView menuHint2,
      AppCompatTextView menuHint3, AppCompatTextView menuHint4, AppCompatTextView menuHint5,
      AppCompatTextView menuHint6, AppCompatTextView menuHint7, AppCompatTextView menuHint8,
      AppCompatTextView menuTitle0, AppCompatTextView menuTitle1, AppCompatTextView menuTitle2,
      AppCompatTextView menuTitle3, AppCompatTextView menuTitle4, AppCompatTextView menuTitle5,
      AppCompatTextView menuTitle6, AppCompatTextView menuTitle7, AppCompatTextView menuTitle8,
      AppCompatTextView nightLight, ConstraintLayout rlBottom, NestedScrollView scrollView,
      UIRadiusCardView skinCard, AppCompatImageView vNight, AppCompatImageView webdavIcon) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // MainDrawerBindingImpl passes 0. Java requires this call before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAbout = actionAbout;
    this.belowLayout = belowLayout;
    this.drawerIcon = drawerIcon;
    this.drawerSummary = drawerSummary;
    this.drawerTabBottom = drawerTabBottom;
    this.drawerTitle = drawerTitle;
    this.headerLayout = headerLayout;
    this.icMenu0 = icMenu0;
    this.icMenu1 = icMenu1;
    this.icMenu2 = icMenu2;
    this.icMenu3 = icMenu3;
    this.icMenu4 = icMenu4;
    this.icMenu5 = icMenu5;
    this.icMenu6 = icMenu6;
    this.icMenu7 = icMenu7;
    this.icMenu8 = icMenu8;
    this.icSkin = icSkin;
    this.iv3 = iv3;
    this.llCardNight = llCardNight;
    this.llCardSkin = llCardSkin;
    this.menuBookSourceManage = menuBookSourceManage;
    this.menuBookSourceReplace = menuBookSourceReplace;
    this.menuDrawerBackupShelf = menuDrawerBackupShelf;
    this.menuDrawerDownload = menuDrawerDownload;
    this.menuDrawerMainSite = menuDrawerMainSite;
    this.menuDrawerNew = menuDrawerNew;
    this.menuDrawerRestoreShelf = menuDrawerRestoreShelf;
    this.menuDrawerSetting = menuDrawerSetting;
    this.menuDrawerShare = menuDrawerShare;
    this.menuHint0 = menuHint0;
    this.menuHint1 = menuHint1;
    this.menuHint2 = menuHint2;
    this.menuHint3 = menuHint3;
    this.menuHint4 = menuHint4;
    this.menuHint5 = menuHint5;
    this.menuHint6 = menuHint6;
    this.menuHint7 = menuHint7;
    this.menuHint8 = menuHint8;
    this.menuTitle0 = menuTitle0;
    this.menuTitle1 = menuTitle1;
    this.menuTitle2 = menuTitle2;
    this.menuTitle3 = menuTitle3;
    this.menuTitle4 = menuTitle4;
    this.menuTitle5 = menuTitle5;
    this.menuTitle6 = menuTitle6;
    this.menuTitle7 = menuTitle7;
    this.menuTitle8 = menuTitle8;
    this.nightLight = nightLight;
    this.rlBottom = rlBottom;
    this.scrollView = scrollView;
    this.skinCard = skinCard;
    this.vNight = vNight;
    this.webdavIcon = webdavIcon;
  }

  /**
   * With attachToRoot true, the new tree is added to root; with false, root only supplies layout
   * parameters and the tree stays detached.
   */
  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root view comes back detached; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here. The layout id is fixed to R.layout.main_drawer, and
   * component is passed on to inflateInternal and may be null.
   */
  @NonNull
  @Deprecated
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDrawerBinding>inflateInternal(inflater, R.layout.main_drawer, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainDrawerBinding>inflateInternal(inflater, R.layout.main_drawer, null, false, component);
  }

  /**
   * For a view already inflated from main_drawer; view should be that layout's root.
   */
  public static MainDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the inherited bind returning a binding for R.layout.main_drawer, the only
    // layout id passed.
    return (MainDrawerBinding)bind(component, view, R.layout.main_drawer);
  }
}
