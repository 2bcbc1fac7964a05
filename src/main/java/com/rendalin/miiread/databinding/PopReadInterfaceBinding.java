/*
 * Gives typed, final references to each view with an id in the pop_read_interface layout, so
 * callers reach its tabs, lists, seek bar, switch and padding buttons through fields instead of
 * looking them up. The static inflate overloads inflate R.layout.pop_read_interface through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from that
 * layout. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated forms that take one. The class is abstract: a subclass such as
 * PopReadInterfaceBindingImpl finds the views and passes them to the constructor, which stores
 * each one once.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;

public abstract class PopReadInterfaceBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, not in the order the views sit in the layout. Each is final
   * and set once by the constructor, so a reference read here points at the same view object for
   * as long as the binding exists.
   */
  @NonNull
  public final UIRecyclerView bgListV;

  @NonNull
  public final AppCompatButton bottomPaddingDecrease;

  @NonNull
  public final AppCompatButton bottomPaddingIncrease;

  @NonNull
  public final AppCompatTextView bottomPaddingTxt;

  @NonNull
  public final AppCompatCheckBox brightnessBtn;

  @NonNull
  public final AppCompatSeekBar brightnessSeek;

  @NonNull
  public final SwitchCompat customNightLightSwitch;

  @NonNull
  public final View divider;

  @NonNull
  public final UIRecyclerView fontListV;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatButton leftPaddingDecrease;

  @NonNull
  public final AppCompatButton leftPaddingIncrease;

  @NonNull
  public final AppCompatTextView leftPaddingTxt;

  @NonNull
  public final AppCompatImageView linespacingBigger;

  @NonNull
  public final AppCompatTextView linespacingPer;

  @NonNull
  public final AppCompatImageView linespacingSmaller;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatTextView nightLight;

  @NonNull
  public final AppCompatButton nightOffBtn;

  @NonNull
  public final AppCompatButton nightStartBtn;

  @NonNull
  public final AppCompatImageView paddingIconInside;

  @NonNull
  public final ConstraintLayout paddingLayout;

  /**
   * TabLayout turns each TabItem child into a tab while it is inflated and does not keep the
   * TabItem as a child view, so changing this object later does not change the visible tab; go
   * through tablayout instead. The same holds for textStyleTab and themeStyleTab.
   */
  @NonNull
  public final TabItem paddingStyleTab;

  @NonNull
  public final AppCompatButton rightPaddingDecrease;

  @NonNull
  public final AppCompatButton rightPaddingIncrease;

  @NonNull
  public final AppCompatTextView rightPaddingTxt;

  @NonNull
  public final AppCompatImageView styleBold;

  @NonNull
  public final AppCompatImageView styleItalic;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final AppCompatImageView textBigger;

  @NonNull
  public final AppCompatTextView textBold;

  @NonNull
  public final AppCompatTextView textSizePer;

  @NonNull
  public final AppCompatImageView textSmaller;

  @NonNull
  public final TabItem textStyleTab;

  @NonNull
  public final ConstraintLayout textlayout;

  @NonNull
  public final TabItem themeStyleTab;

  @NonNull
  public final ConstraintLayout toneLayout;

  @NonNull
  public final AppCompatButton topPaddingDecrease;

  @NonNull
  public final AppCompatButton topPaddingIncrease;

  @NonNull
  public final AppCompatTextView topPaddingTxt;

  /**
   * Parameters follow the same alphabetical order as the fields and are assigned one to one.
   * PopReadInterfaceBindingImpl passes its views by position in exactly this order, so adding,
   * removing or reordering a parameter needs the same change there, or a view lands in the wrong
   * field or fails its cast. _localFieldCount tells ViewDataBinding how many observable fields to
   * track; the subclass passes 0.
   */
  public PopReadInterfaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIRecyclerView bgListV, AppCompatButton bottomPaddingDecrease,
      AppCompatButton bottomPaddingIncrease, AppCompatTextView bottomPaddingTxt,
      AppCompatCheckBox brightnessBtn, AppCompatSeekBar brightnessSeek,
      SwitchCompat customNightLightSwitch, View divider, UIRecyclerView fontListV,
      AppCompatImageView icon, AppCompatButton leftPaddingDecrease,
      AppCompatButton leftPaddingIncrease, AppCompatTextView leftPaddingTxt,
      AppCompatImageView linespacingBigger, AppCompatTextView linespacingPer,
      AppCompatImageView linespacingSmaller, ConstraintLayout llContent,
      AppCompatTextView nightLight, AppCompatButton nightOffBtn, AppCompatButton nightStartBtn,
      AppCompatImageView paddingIconInside, ConstraintLayout paddingLayout, TabItem paddingStyleTab,
      AppCompatButton rightPaddingDecrease, AppCompatButton rightPaddingIncrease,
      AppCompatTextView rightPaddingTxt, AppCompatImageView styleBold, AppCompatImageView styleItalic,
      TabLayout tablayout, AppCompatImageView textBigger, AppCompatTextView textBold,
      AppCompatTextView textSizePer, AppCompatImageView textSmaller, TabItem textStyleTab,
      ConstraintLayout textlayout, TabItem themeStyleTab, ConstraintLayout toneLayout,
      AppCompatButton topPaddingDecrease, AppCompatButton topPaddingIncrease,
      AppCompatTextView topPaddingTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgListV = bgListV;
    this.bottomPaddingDecrease = bottomPaddingDecrease;
    this.bottomPaddingIncrease = bottomPaddingIncrease;
    this.bottomPaddingTxt = bottomPaddingTxt;
    this.brightnessBtn = brightnessBtn;
    this.brightnessSeek = brightnessSeek;
    this.customNightLightSwitch = customNightLightSwitch;
    this.divider = divider;
    this.fontListV = fontListV;
    this.icon = icon;
    this.leftPaddingDecrease = leftPaddingDecrease;
    this.leftPaddingIncrease = leftPaddingIncrease;
    this.leftPaddingTxt = leftPaddingTxt;
    this.linespacingBigger = linespacingBigger;
    this.linespacingPer = linespacingPer;
    this.linespacingSmaller = linespacingSmaller;
    this.llContent = llContent;
    this.nightLight = nightLight;
    this.nightOffBtn = nightOffBtn;
    this.nightStartBtn = nightStartBtn;
    this.paddingIconInside = paddingIconInside;
    this.paddingLayout = paddingLayout;
    this.paddingStyleTab = paddingStyleTab;
    this.rightPaddingDecrease = rightPaddingDecrease;
    this.rightPaddingIncrease = rightPaddingIncrease;
    this.rightPaddingTxt = rightPaddingTxt;
    this.styleBold = styleBold;
    this.styleItalic = styleItalic;
    this.tablayout = tablayout;
    this.textBigger = textBigger;
    this.textBold = textBold;
    this.textSizePer = textSizePer;
    this.textSmaller = textSmaller;
    this.textStyleTab = textStyleTab;
    this.textlayout = textlayout;
    this.themeStyleTab = themeStyleTab;
    this.toneLayout = toneLayout;
    this.topPaddingDecrease = topPaddingDecrease;
    this.topPaddingIncrease = topPaddingIncrease;
    this.topPaddingTxt = topPaddingTxt;
  }

  @NonNull
  public static PopReadInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's process-wide default component, which is null unless the app set one
    // with setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopReadInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached and
    // without layout params from a parent; the caller must add it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pop_read_interface, null, false, component);
  }

  @NonNull
  public static PopReadInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopReadInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view; attachToRoot true also adds
    // the view to root, otherwise it stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pop_read_interface, root, attachToRoot, component);
  }

  public static PopReadInterfaceBinding bind(@NonNull View view) {
    // Wraps a view already inflated from pop_read_interface, for example by a plain LayoutInflater
    // call, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopReadInterfaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id R.layout.pop_read_interface deciding which binding type
    // ViewDataBinding builds, so view must be the root of that layout.
    return (PopReadInterfaceBinding)bind(component, view, R.layout.pop_read_interface);
  }
}
