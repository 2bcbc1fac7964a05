/*
 * Holds typed references to the views of the reader_conf_habit_frag layout along with six bindable
 * values, and offers static factories that build an instance for that layout. Callers get an
 * instance either from inflate, which creates a new view tree, or from bind, which wraps a view
 * tree that already exists. Each factory path ends in a ViewDataBinding helper that is given
 * R.layout.reader_conf_habit_frag. Once built, the view fields never change, while the six
 * bindable values start as null and are read back through plain getters.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * Abstract because the six setters have no body here, so a concrete instance must come from a
 * subclass; the static factories cast what ViewDataBinding returns to this type.
 */
public abstract class ReaderConfHabitFragBinding extends ViewDataBinding {
  /**
   * View fields come in groups of three per setting: a ConstraintLayout ending in Item, an
   * AppCompatTextView ending in Label, and a value view. The value view is an AppCompatCheckBox
   * for bottomText, clickTurnVertical, linkBar, navBarHide, roundScreen, showBattery, showBookName
   * and statusBarHide, and an AppCompatTextView for the other seven settings.
   */
  @NonNull
  public final AppCompatTextView autoPageSpeed;

  @NonNull
  public final ConstraintLayout autoPageSpeedItem;

  @NonNull
  public final AppCompatTextView autoPageSpeedLabel;

  @NonNull
  public final AppCompatCheckBox bottomText;

  @NonNull
  public final ConstraintLayout bottomTextItem;

  @NonNull
  public final AppCompatTextView bottomTextLabel;

  @NonNull
  public final AppCompatTextView clickTurnMode;

  @NonNull
  public final ConstraintLayout clickTurnModeItem;

  @NonNull
  public final AppCompatTextView clickTurnModeLabel;

  @NonNull
  public final AppCompatCheckBox clickTurnVertical;

  @NonNull
  public final ConstraintLayout clickTurnVerticalItem;

  @NonNull
  public final AppCompatTextView clickTurnVerticalLabel;

  /**
   * The only scrolling view among the fields; it belongs to no setting group.
   */
  @NonNull
  public final NestedScrollView container;

  /**
   * A ConstraintLayout outside the three-per-setting pattern.
   */
  @NonNull
  public final ConstraintLayout cover;

  @NonNull
  public final AppCompatCheckBox linkBar;

  @NonNull
  public final ConstraintLayout linkBarItem;

  @NonNull
  public final AppCompatTextView linkBarLabel;

  @NonNull
  public final AppCompatCheckBox navBarHide;

  @NonNull
  public final ConstraintLayout navBarHideItem;

  @NonNull
  public final AppCompatTextView navBarHideLabel;

  @NonNull
  public final AppCompatTextView pageFlipMode;

  @NonNull
  public final ConstraintLayout pageFlipModeItem;

  @NonNull
  public final AppCompatTextView pageFlipModeLabel;

  @NonNull
  public final AppCompatCheckBox roundScreen;

  @NonNull
  public final ConstraintLayout roundScreenItem;

  @NonNull
  public final AppCompatTextView roundScreenLabel;

  @NonNull
  public final AppCompatTextView screenDirection;

  @NonNull
  public final ConstraintLayout screenDirectionItem;

  @NonNull
  public final AppCompatTextView screenDirectionLabel;

  @NonNull
  public final AppCompatTextView screenTimeout;

  @NonNull
  public final ConstraintLayout screenTimeoutItem;

  @NonNull
  public final AppCompatTextView screenTimeoutLabel;

  @NonNull
  public final AppCompatCheckBox showBattery;

  @NonNull
  public final ConstraintLayout showBatteryItem;

  @NonNull
  public final AppCompatTextView showBatteryLabel;

  @NonNull
  public final AppCompatCheckBox showBookName;

  @NonNull
  public final ConstraintLayout showBookNameItem;

  @NonNull
  public final AppCompatTextView showBookNameLabel;

  @NonNull
  public final AppCompatCheckBox statusBarHide;

  @NonNull
  public final ConstraintLayout statusBarHideItem;

  @NonNull
  public final AppCompatTextView statusBarHideLabel;

  @NonNull
  public final AppCompatTextView textConvert;

  @NonNull
  public final ConstraintLayout textConvertItem;

  @NonNull
  public final AppCompatTextView textConvertLabel;

  @NonNull
  public final AppCompatTextView volumeTurnMode;

  @NonNull
  public final ConstraintLayout volumeTurnModeItem;

  @NonNull
  public final AppCompatTextView volumeTurnModeLabel;

  /**
   * No bindable field is assigned in the constructor, so each reads as null until its setter has
   * run.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The three menu colors are boxed Integer values, so a caller that unboxes one while it is still
   * null gets a NullPointerException.
   */
  @Bindable
  public Integer mMenuTextColor;

  @Bindable
  public Integer mMenuHighColor;

  @Bindable
  public Integer mMenuPageColor;

  /**
   * Boxed Boolean, so besides true and false this can be null; callers must handle null before
   * testing it in a condition.
   */
  @Bindable
  public Boolean mShowBookNameEnable;

  @Bindable
  public Boolean mShowBatteryEnable;

  /**
   * Views are taken by position in the same alphabetical order as the fields. Many parameters
   * share a type, so swapping two of them still compiles but stores the wrong view in a field. The
   * 47 view arguments cover 15 settings of three views each, plus container and cover.
   */
  public ReaderConfHabitFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView autoPageSpeed, ConstraintLayout autoPageSpeedItem,
      AppCompatTextView autoPageSpeedLabel, AppCompatCheckBox bottomText,
      ConstraintLayout bottomTextItem, AppCompatTextView bottomTextLabel,
      AppCompatTextView clickTurnMode, ConstraintLayout clickTurnModeItem,
      AppCompatTextView clickTurnModeLabel, AppCompatCheckBox clickTurnVertical,
      ConstraintLayout clickTurnVerticalItem, AppCompatTextView clickTurnVerticalLabel,
      NestedScrollView container, ConstraintLayout cover, AppCompatCheckBox linkBar,
      ConstraintLayout linkBarItem, AppCompatTextView linkBarLabel, AppCompatCheckBox navBarHide,
      ConstraintLayout navBarHideItem, AppCompatTextView navBarHideLabel,
      AppCompatTextView pageFlipMode, ConstraintLayout pageFlipModeItem,
      AppCompatTextView pageFlipModeLabel, AppCompatCheckBox roundScreen,
      ConstraintLayout roundScreenItem, AppCompatTextView roundScreenLabel,
      AppCompatTextView screenDirection, ConstraintLayout screenDirectionItem,
      AppCompatTextView screenDirectionLabel, AppCompatTextView screenTimeout,
      ConstraintLayout screenTimeoutItem, AppCompatTextView screenTimeoutLabel,
      AppCompatCheckBox showBattery, ConstraintLayout showBatteryItem,
      AppCompatTextView showBatteryLabel, AppCompatCheckBox showBookName,
      ConstraintLayout showBookNameItem, AppCompatTextView showBookNameLabel,
      AppCompatCheckBox statusBarHide, ConstraintLayout statusBarHideItem,
      AppCompatTextView statusBarHideLabel, AppCompatTextView textConvert,
      ConstraintLayout textConvertItem, AppCompatTextView textConvertLabel,
      AppCompatTextView volumeTurnMode, ConstraintLayout volumeTurnModeItem,
      AppCompatTextView volumeTurnModeLabel) {
    // The binding component, root view and local field count go to ViewDataBinding before any
    // field is assigned, as Java requires super to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPageSpeed = autoPageSpeed;
    this.autoPageSpeedItem = autoPageSpeedItem;
    this.autoPageSpeedLabel = autoPageSpeedLabel;
    this.bottomText = bottomText;
    this.bottomTextItem = bottomTextItem;
    this.bottomTextLabel = bottomTextLabel;
    this.clickTurnMode = clickTurnMode;
    this.clickTurnModeItem = clickTurnModeItem;
    this.clickTurnModeLabel = clickTurnModeLabel;
    this.clickTurnVertical = clickTurnVertical;
    this.clickTurnVerticalItem = clickTurnVerticalItem;
    this.clickTurnVerticalLabel = clickTurnVerticalLabel;
    this.container = container;
    this.cover = cover;
    this.linkBar = linkBar;
    this.linkBarItem = linkBarItem;
    this.linkBarLabel = linkBarLabel;
    this.navBarHide = navBarHide;
    this.navBarHideItem = navBarHideItem;
    this.navBarHideLabel = navBarHideLabel;
    this.pageFlipMode = pageFlipMode;
    this.pageFlipModeItem = pageFlipModeItem;
    this.pageFlipModeLabel = pageFlipModeLabel;
    this.roundScreen = roundScreen;
    this.roundScreenItem = roundScreenItem;
    this.roundScreenLabel = roundScreenLabel;
    this.screenDirection = screenDirection;
    this.screenDirectionItem = screenDirectionItem;
    this.screenDirectionLabel = screenDirectionLabel;
    this.screenTimeout = screenTimeout;
    this.screenTimeoutItem = screenTimeoutItem;
    this.screenTimeoutLabel = screenTimeoutLabel;
    this.showBattery = showBattery;
    this.showBatteryItem = showBatteryItem;
    this.showBatteryLabel = showBatteryLabel;
    this.showBookName = showBookName;
    this.showBookNameItem = showBookNameItem;
    this.showBookNameLabel = showBookNameLabel;
    this.statusBarHide = statusBarHide;
    this.statusBarHideItem = statusBarHideItem;
    this.statusBarHideLabel = statusBarHideLabel;
    this.textConvert = textConvert;
    this.textConvertItem = textConvertItem;
    this.textConvertLabel = textConvertLabel;
    this.volumeTurnMode = volumeTurnMode;
    this.volumeTurnModeItem = volumeTurnModeItem;
    this.volumeTurnModeLabel = volumeTurnModeLabel;
  }

  /**
   * The setters are abstract, so only the subclass decides what storing a value triggers;
   * assigning the public field directly skips that step even though the getter then returns the
   * new value.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    // Returns the last stored value, or null if nothing has been set.
    return mViewEvent;
  }

  public abstract void setMenuTextColor(@Nullable Integer menuTextColor);

  @Nullable
  public Integer getMenuTextColor() {
    return mMenuTextColor;
  }

  public abstract void setMenuHighColor(@Nullable Integer menuHighColor);

  @Nullable
  public Integer getMenuHighColor() {
    return mMenuHighColor;
  }

  public abstract void setMenuPageColor(@Nullable Integer menuPageColor);

  @Nullable
  public Integer getMenuPageColor() {
    return mMenuPageColor;
  }

  public abstract void setShowBookNameEnable(@Nullable Boolean showBookNameEnable);

  @Nullable
  public Boolean getShowBookNameEnable() {
    return mShowBookNameEnable;
  }

  public abstract void setShowBatteryEnable(@Nullable Boolean showBatteryEnable);

  @Nullable
  public Boolean getShowBatteryEnable() {
    return mShowBatteryEnable;
  }

  /**
   * Uses the default component and, through the two-argument overload, reaches inflateInternal
   * with a null root and attachToRoot false. The new views are therefore not added to any parent,
   * and no parent layout params apply to the root view.
   */
  @NonNull
  public static ReaderConfHabitFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Following standard LayoutInflater behavior, when attachToRoot is true the inflated view is
   * added to root; when it is false, root only supplies layout params.
   */
  @NonNull
  public static ReaderConfHabitFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component instead of DataBindingUtil's default.
   */
  @Deprecated
  @NonNull
  public static ReaderConfHabitFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same fixed layout id, so changing the layout
    // resource name means changing it here and in bind.
    return ViewDataBinding.<ReaderConfHabitFragBinding>inflateInternal(inflater, R.layout.reader_conf_habit_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReaderConfHabitFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, which is the same path the one-argument
    // overload takes.
    return ViewDataBinding.<ReaderConfHabitFragBinding>inflateInternal(inflater, R.layout.reader_conf_habit_frag, null, false, component);
  }

  /**
   * For a view tree that was already inflated from this layout; it uses the default component.
   */
  public static ReaderConfHabitFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderConfHabitFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the base type; the layout id tells
    // it which layout the view is expected to come from.
    return (ReaderConfHabitFragBinding)bind(component, view, R.layout.reader_conf_habit_frag);
  }
}
