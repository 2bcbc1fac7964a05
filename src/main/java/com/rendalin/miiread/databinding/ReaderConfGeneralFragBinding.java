/*
 * Exposes the views of the reader's general settings layout as typed final fields and keeps four
 * bindable variables: page, text and highlight colours as nullable Integers, plus a ViewEvent
 * handler. Instances come only from the static inflate and bind methods, which pass the
 * reader_conf_general_frag layout to ViewDataBinding, using the default binding component unless
 * one is given. The variable setters are abstract, so the subclass the data binding library picks
 * for this layout decides how a new value reaches the views. The getters just read back what that
 * setter stored in the public m-fields.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * Abstract, so it cannot be instantiated itself; code holds this type while a subclass supplies
 * the setters and the binding logic.
 */
public abstract class ReaderConfGeneralFragBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox brightness;

  @NonNull
  public final ConstraintLayout brightnessItem;

  @NonNull
  public final AppCompatTextView brightnessLabel;

  /**
   * Only progress changes are forwarded to mViewEvent; start and stop of tracking are not
   * reported.
   */
  @NonNull
  public final AppCompatSeekBar brightnessSeek;

  /**
   * Its background follows menuPageColor in the implementation's bindings.
   */
  @NonNull
  public final NestedScrollView container;

  /**
   * Clicks here go to mViewEvent itself, cast to View.OnClickListener, rather than through a
   * wrapper.
   */
  @NonNull
  public final ConstraintLayout cover;

  /**
   * Shares one checked-change listener with brightness, so the handler must tell the two apart by
   * the CompoundButton it receives.
   */
  @NonNull
  public final SwitchCompat dayNight;

  @NonNull
  public final AppCompatTextView dayNightEndTime;

  @NonNull
  public final ConstraintLayout dayNightEndTimeItem;

  @NonNull
  public final AppCompatTextView dayNightEndTimeLabel;

  @NonNull
  public final ConstraintLayout dayNightItem;

  @NonNull
  public final AppCompatTextView dayNightLabel;

  @NonNull
  public final AppCompatTextView dayNightStartTime;

  @NonNull
  public final ConstraintLayout dayNightStartTimeItem;

  @NonNull
  public final AppCompatTextView dayNightStartTimeLabel;

  @NonNull
  public final AppCompatTextView lineSpace;

  /**
   * Plain clickable container; like the other clickable items, its clicks reach mViewEvent.onClick
   * with the view, so the view identifies the action.
   */
  @NonNull
  public final FrameLayout lineSpaceAdd;

  @NonNull
  public final ConstraintLayout lineSpaceItem;

  @NonNull
  public final AppCompatTextView lineSpaceLabel;

  @NonNull
  public final FrameLayout lineSpaceSub;

  @NonNull
  public final AppCompatCheckBox textBold;

  @NonNull
  public final ConstraintLayout textBoldItem;

  @NonNull
  public final AppCompatTextView textBoldLabel;

  @NonNull
  public final AppCompatTextView textFont;

  @NonNull
  public final ConstraintLayout textFontItem;

  @NonNull
  public final AppCompatTextView textFontLabel;

  @NonNull
  public final AppCompatTextView textSize;

  @NonNull
  public final FrameLayout textSizeAdd;

  @NonNull
  public final ConstraintLayout textSizeItem;

  @NonNull
  public final AppCompatTextView textSizeLabel;

  @NonNull
  public final FrameLayout textSizeSub;

  /**
   * Background colour as a packed ARGB int; the implementation binds null as 0, which gives a
   * fully transparent background.
   */
  @Bindable
  public Integer mMenuPageColor;

  /**
   * Text colour applied to the eight label views; null binds as 0.
   */
  @Bindable
  public Integer mMenuTextColor;

  /**
   * Handler that the listener wrappers forward to; setting it to null detaches those listeners on
   * the next bind.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Highlight colour for the value texts and, from API 21, the tint of four icons; null binds as
   * 0.
   */
  @Bindable
  public Integer mMenuHighColor;

  /**
   * Only stores the views it is handed; the subclass pulls them from its mapped bindings array and
   * passes them in this fixed order, so adding a view means changing this parameter list and that
   * call together.
   */
  public ReaderConfGeneralFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox brightness, ConstraintLayout brightnessItem,
      AppCompatTextView brightnessLabel, AppCompatSeekBar brightnessSeek, NestedScrollView container,
      ConstraintLayout cover, SwitchCompat dayNight, AppCompatTextView dayNightEndTime,
      ConstraintLayout dayNightEndTimeItem, AppCompatTextView dayNightEndTimeLabel,
      ConstraintLayout dayNightItem, AppCompatTextView dayNightLabel,
      AppCompatTextView dayNightStartTime, ConstraintLayout dayNightStartTimeItem,
      AppCompatTextView dayNightStartTimeLabel, AppCompatTextView lineSpace,
      FrameLayout lineSpaceAdd, ConstraintLayout lineSpaceItem, AppCompatTextView lineSpaceLabel,
      FrameLayout lineSpaceSub, AppCompatCheckBox textBold, ConstraintLayout textBoldItem,
      AppCompatTextView textBoldLabel, AppCompatTextView textFont, ConstraintLayout textFontItem,
      AppCompatTextView textFontLabel, AppCompatTextView textSize, FrameLayout textSizeAdd,
      ConstraintLayout textSizeItem, AppCompatTextView textSizeLabel, FrameLayout textSizeSub) {
    // The local field count tells the base class how many observable fields to watch; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.brightness = brightness;
    this.brightnessItem = brightnessItem;
    this.brightnessLabel = brightnessLabel;
    this.brightnessSeek = brightnessSeek;
    this.container = container;
    this.cover = cover;
    this.dayNight = dayNight;
    this.dayNightEndTime = dayNightEndTime;
    this.dayNightEndTimeItem = dayNightEndTimeItem;
    this.dayNightEndTimeLabel = dayNightEndTimeLabel;
    this.dayNightItem = dayNightItem;
    this.dayNightLabel = dayNightLabel;
    this.dayNightStartTime = dayNightStartTime;
    this.dayNightStartTimeItem = dayNightStartTimeItem;
    this.dayNightStartTimeLabel = dayNightStartTimeLabel;
    this.lineSpace = lineSpace;
    this.lineSpaceAdd = lineSpaceAdd;
    this.lineSpaceItem = lineSpaceItem;
    this.lineSpaceLabel = lineSpaceLabel;
    this.lineSpaceSub = lineSpaceSub;
    this.textBold = textBold;
    this.textBoldItem = textBoldItem;
    this.textBoldLabel = textBoldLabel;
    this.textFont = textFont;
    this.textFontItem = textFontItem;
    this.textFontLabel = textFontLabel;
    this.textSize = textSize;
    this.textSizeAdd = textSizeAdd;
    this.textSizeItem = textSizeItem;
    this.textSizeLabel = textSizeLabel;
    this.textSizeSub = textSizeSub;
  }

  /**
   * Implementations must store the value in mMenuPageColor, or the getter below keeps returning
   * the old one.
   */
  public abstract void setMenuPageColor(@Nullable Integer menuPageColor);

  @Nullable
  public Integer getMenuPageColor() {
    return mMenuPageColor;
  }

  public abstract void setMenuTextColor(@Nullable Integer menuTextColor);

  @Nullable
  public Integer getMenuTextColor() {
    return mMenuTextColor;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  public abstract void setMenuHighColor(@Nullable Integer menuHighColor);

  @Nullable
  public Integer getMenuHighColor() {
    return mMenuHighColor;
  }

  @NonNull
  public static ReaderConfGeneralFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderConfGeneralFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderConfGeneralFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so the layout resource is fixed for this type.
    return ViewDataBinding.<ReaderConfGeneralFragBinding>inflateInternal(inflater, R.layout.reader_conf_general_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReaderConfGeneralFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReaderConfGeneralFragBinding>inflateInternal(inflater, R.layout.reader_conf_general_frag, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ReaderConfGeneralFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderConfGeneralFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class result is cast to this type.
    return (ReaderConfGeneralFragBinding)bind(component, view, R.layout.reader_conf_general_frag);
  }
}
