/*
 * Holds the views of the reader_conf_aloud_frag layout, a scrolling settings screen with one row
 * per option. Most rows group an item layout, a label and a value view, and some add a checkbox or
 * a seek bar. The final fields give direct access to every row. Four bindable variables, three
 * nullable Integer colors and a ViewEvent, are read through getters here, while their setters are
 * left abstract. Static inflate overloads route through ViewDataBinding.inflateInternal with the
 * layout id, and bind overloads attach to an existing view. When no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

@SuppressWarnings("unchecked")
public abstract class ReaderConfAloudFragBinding extends ViewDataBinding {
  /**
   * The scrolling root of the settings rows; cover is a separate ConstraintLayout alongside them.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ConstraintLayout cover;

  /**
   * The checkbox rows, noisyPlay, notifyStyle and volumeFade, each come with an item layout and a
   * label but no separate value text.
   */
  @NonNull
  public final AppCompatCheckBox noisyPlay;

  @NonNull
  public final ConstraintLayout noisyPlayItem;

  @NonNull
  public final AppCompatTextView noisyPlayLabel;

  @NonNull
  public final AppCompatCheckBox notifyStyle;

  @NonNull
  public final ConstraintLayout notifyStyleItem;

  @NonNull
  public final AppCompatTextView notifyStyleLabel;

  /**
   * The paramLang, paramVoice, ttsMode and ttsParam rows show their value as text beside a label,
   * with no checkbox or seek bar.
   */
  @NonNull
  public final AppCompatTextView paramLang;

  @NonNull
  public final ConstraintLayout paramLangItem;

  @NonNull
  public final AppCompatTextView paramLangLabel;

  /**
   * The pitch, rate and volume rows each pair a value text with a seek bar, plus the usual item
   * layout and label.
   */
  @NonNull
  public final AppCompatTextView paramPitch;

  @NonNull
  public final ConstraintLayout paramPitchItem;

  @NonNull
  public final AppCompatTextView paramPitchLabel;

  @NonNull
  public final AppCompatSeekBar paramPitchSeek;

  @NonNull
  public final AppCompatTextView paramRate;

  @NonNull
  public final ConstraintLayout paramRateItem;

  @NonNull
  public final AppCompatTextView paramRateLabel;

  @NonNull
  public final AppCompatSeekBar paramRateSeek;

  @NonNull
  public final AppCompatTextView paramVoice;

  @NonNull
  public final ConstraintLayout paramVoiceItem;

  @NonNull
  public final AppCompatTextView paramVoiceLabel;

  @NonNull
  public final AppCompatTextView paramVolume;

  @NonNull
  public final ConstraintLayout paramVolumeItem;

  @NonNull
  public final AppCompatTextView paramVolumeLabel;

  @NonNull
  public final AppCompatSeekBar paramVolumeSeek;

  @NonNull
  public final AppCompatTextView ttsMode;

  @NonNull
  public final ConstraintLayout ttsModeItem;

  @NonNull
  public final AppCompatTextView ttsModeLabel;

  @NonNull
  public final AppCompatTextView ttsParam;

  @NonNull
  public final ConstraintLayout ttsParamItem;

  @NonNull
  public final AppCompatTextView ttsParamLabel;

  @NonNull
  public final AppCompatCheckBox volumeFade;

  @NonNull
  public final ConstraintLayout volumeFadeItem;

  @NonNull
  public final AppCompatTextView volumeFadeLabel;

  /**
   * A boxed Integer, so the color can be null; code that unboxes it must check for null first or
   * it throws NullPointerException.
   */
  @Bindable
  public Integer mMenuHighColor;

  @Bindable
  public Integer mMenuPageColor;

  @Bindable
  public Integer mMenuTextColor;

  /**
   * Bindable like the three colors, so a setter can notify observers under the matching variable
   * id.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Arguments are positional and each lands in the field of the same name, so a caller must keep
   * this exact order; swapping two views of the same type would compile but bind the wrong view.
   */
  public ReaderConfAloudFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView container, ConstraintLayout cover, AppCompatCheckBox noisyPlay,
      ConstraintLayout noisyPlayItem, AppCompatTextView noisyPlayLabel,
      AppCompatCheckBox notifyStyle, ConstraintLayout notifyStyleItem,
      AppCompatTextView notifyStyleLabel, AppCompatTextView paramLang,
      ConstraintLayout paramLangItem, AppCompatTextView paramLangLabel,
      AppCompatTextView paramPitch, ConstraintLayout paramPitchItem,
      AppCompatTextView paramPitchLabel, AppCompatSeekBar paramPitchSeek,
      AppCompatTextView paramRate, ConstraintLayout paramRateItem,
      AppCompatTextView paramRateLabel, AppCompatSeekBar paramRateSeek,
      AppCompatTextView paramVoice, ConstraintLayout paramVoiceItem,
      AppCompatTextView paramVoiceLabel, AppCompatTextView paramVolume,
      ConstraintLayout paramVolumeItem, AppCompatTextView paramVolumeLabel,
      AppCompatSeekBar paramVolumeSeek, AppCompatTextView ttsMode,
      ConstraintLayout ttsModeItem, AppCompatTextView ttsModeLabel,
      AppCompatTextView ttsParam, ConstraintLayout ttsParamItem,
      AppCompatTextView ttsParamLabel, AppCompatCheckBox volumeFade,
      ConstraintLayout volumeFadeItem, AppCompatTextView volumeFadeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cover = cover;
    this.noisyPlay = noisyPlay;
    this.noisyPlayItem = noisyPlayItem;
    this.noisyPlayLabel = noisyPlayLabel;
    this.notifyStyle = notifyStyle;
    this.notifyStyleItem = notifyStyleItem;
    this.notifyStyleLabel = notifyStyleLabel;
    this.paramLang = paramLang;
    this.paramLangItem = paramLangItem;
    this.paramLangLabel = paramLangLabel;
    this.paramPitch = paramPitch;
    this.paramPitchItem = paramPitchItem;
    this.paramPitchLabel = paramPitchLabel;
    this.paramPitchSeek = paramPitchSeek;
    this.paramRate = paramRate;
    this.paramRateItem = paramRateItem;
    this.paramRateLabel = paramRateLabel;
    this.paramRateSeek = paramRateSeek;
    this.paramVoice = paramVoice;
    this.paramVoiceItem = paramVoiceItem;
    this.paramVoiceLabel = paramVoiceLabel;
    this.paramVolume = paramVolume;
    this.paramVolumeItem = paramVolumeItem;
    this.paramVolumeLabel = paramVolumeLabel;
    this.paramVolumeSeek = paramVolumeSeek;
    this.ttsMode = ttsMode;
    this.ttsModeItem = ttsModeItem;
    this.ttsModeLabel = ttsModeLabel;
    this.ttsParam = ttsParam;
    this.ttsParamItem = ttsParamItem;
    this.ttsParamLabel = ttsParamLabel;
    this.volumeFade = volumeFade;
    this.volumeFadeItem = volumeFadeItem;
    this.volumeFadeLabel = volumeFadeLabel;
  }

  /**
   * Only the getter is concrete here, and it returns whatever mMenuHighColor holds, which is null
   * until the field is assigned.
   */
  public abstract void setMenuHighColor(@Nullable Integer menuHighColor);

  @Nullable
  public Integer getMenuHighColor() {
    return mMenuHighColor;
  }

  /**
   * Follows the same pattern as the high color: an abstract setter and a getter that returns the
   * field, null until assigned.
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

  /**
   * The getter returns the stored event, and a caller that uses it must handle null.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static ReaderConfAloudFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderConfAloudFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result stays detached until a caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReaderConfAloudFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed on as given.
    return ViewDataBinding.<ReaderConfAloudFragBinding>inflateInternal(inflater, R.layout.reader_conf_aloud_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReaderConfAloudFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReaderConfAloudFragBinding>inflateInternal(inflater, R.layout.reader_conf_aloud_frag, null, false, component);
  }

  public static ReaderConfAloudFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderConfAloudFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from reader_conf_aloud_frag.
    return (ReaderConfAloudFragBinding)bind(component, view, R.layout.reader_conf_aloud_frag);
  }
}
