/*
 * Typed access to the read-aloud app bar's thirteen views, built from the appbar_reader_aloud
 * layout. The views are the chapter and paragraph step buttons, play, exit, the settings and timer
 * groups with their icons and labels, and the play area. Three bindable values travel with it: a
 * page color, a text color and a ViewEvent. Each has a getter here and an abstract setter that a
 * concrete subclass implements. Creation goes through the static inflate and bind methods, whose
 * short overloads add the default binding component before forwarding to ViewDataBinding with
 * R.layout.appbar_reader_aloud.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class AppbarReaderAloudBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView aloudChapterNext;

  @NonNull
  public final AppCompatImageView aloudChapterPrev;

  @NonNull
  public final AppCompatTextView aloudExit;

  @NonNull
  public final AppCompatImageView aloudParaNext;

  @NonNull
  public final AppCompatImageView aloudParaPrev;

  @NonNull
  public final AppCompatImageView aloudPlay;

  /**
   * Typed as a ConstraintLayout, like aloudTimer and playArea, so callers get a layout group
   * rather than a single image or text widget.
   */
  @NonNull
  public final ConstraintLayout aloudSettings;

  @NonNull
  public final AppCompatImageView aloudSettingsIcon;

  @NonNull
  public final AppCompatTextView aloudSettingsText;

  @NonNull
  public final ConstraintLayout aloudTimer;

  @NonNull
  public final AppCompatImageView aloudTimerIcon;

  @NonNull
  public final AppCompatTextView aloudTimerText;

  @NonNull
  public final ConstraintLayout playArea;

  /**
   * Boxed Integer, so it may be null, and getMenuPageColor returns it unchanged; unboxing a null
   * into an int throws NullPointerException.
   */
  @Bindable
  public Integer mMenuPageColor;

  /**
   * Same nullable boxed form as mMenuPageColor, read back unchanged by getMenuTextColor.
   */
  @Bindable
  public Integer mMenuTextColor;

  /**
   * Changed through the abstract setViewEvent; getViewEvent returns whatever was last stored,
   * including null.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The thirteen views arrive in the same order as the fields, already located in the layout. The
   * constructor only stores them after ViewDataBinding records the root and the field count.
   */
  public AppbarReaderAloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView aloudChapterNext, AppCompatImageView aloudChapterPrev,
      AppCompatTextView aloudExit, AppCompatImageView aloudParaNext,
      AppCompatImageView aloudParaPrev, AppCompatImageView aloudPlay,
      ConstraintLayout aloudSettings, AppCompatImageView aloudSettingsIcon,
      AppCompatTextView aloudSettingsText, ConstraintLayout aloudTimer,
      AppCompatImageView aloudTimerIcon, AppCompatTextView aloudTimerText,
      ConstraintLayout playArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aloudChapterNext = aloudChapterNext;
    this.aloudChapterPrev = aloudChapterPrev;
    this.aloudExit = aloudExit;
    this.aloudParaNext = aloudParaNext;
    this.aloudParaPrev = aloudParaPrev;
    this.aloudPlay = aloudPlay;
    this.aloudSettings = aloudSettings;
    this.aloudSettingsIcon = aloudSettingsIcon;
    this.aloudSettingsText = aloudSettingsText;
    this.aloudTimer = aloudTimer;
    this.aloudTimerIcon = aloudTimerIcon;
    this.aloudTimerText = aloudTimerText;
    this.playArea = playArea;
  }

  /**
   * Abstract, so the concrete binding decides how a new page color is stored and applied to the
   * views.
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

  @NonNull
  public static AppbarReaderAloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppbarReaderAloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppbarReaderAloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppbarReaderAloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take an explicit component do the actual inflation; the shorter ones only
    // fill in the default component.
    return ViewDataBinding.<AppbarReaderAloudBinding>inflateInternal(inflater, R.layout.appbar_reader_aloud, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppbarReaderAloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppbarReaderAloudBinding>inflateInternal(inflater, R.layout.appbar_reader_aloud, null, false, component);
  }

  @Deprecated
  public static AppbarReaderAloudBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast back to this binding.
    return (AppbarReaderAloudBinding)bind(component, view, R.layout.appbar_reader_aloud);
  }
}
