/*
 * Gives typed, final access to the views of the header_settinglist layout and offers static bind
 * and inflate entry points that build such an object. The one-argument bind and the one- and
 * three-argument inflate add DataBindingUtil's default component and forward to their deprecated
 * overloads. Those overloads call ViewDataBinding's bind or inflateInternal with
 * R.layout.header_settinglist and cast the result. The constructor only stores the view references
 * it is handed. A concrete subclass locates those views and calls it once, so every field is fixed
 * after construction.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public abstract class HeaderSettinglistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton bdCheckWifi;

  @NonNull
  public final AppCompatRadioButton bdCheckWifiData;

  @NonNull
  public final AppCompatTextView bdMode;

  @NonNull
  public final AppCompatTextView bdPitch;

  @NonNull
  public final AppCompatButton bdPitchReset;

  @NonNull
  public final AppCompatTextView bdRate;

  @NonNull
  public final AppCompatButton bdRateReset;

  @NonNull
  public final RadioGroup bgCheckModeGrp;

  /**
   * divider and divider2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout llNotifyMode;

  @NonNull
  public final AppCompatCheckBox noisyCheck;

  @NonNull
  public final ConstraintLayout noisyLl;

  @NonNull
  public final AppCompatSeekBar seekPitch;

  @NonNull
  public final AppCompatSeekBar seekRate;

  @NonNull
  public final AppCompatImageView settingApi;

  @NonNull
  public final AppCompatImageView settingBaidu;

  @NonNull
  public final AppCompatImageView settingSys;

  @NonNull
  public final AppCompatCheckBox showNotifyTip;

  @NonNull
  public final AppCompatTextView tts;

  @NonNull
  public final AppCompatRadioButton ttsApi;

  @NonNull
  public final AppCompatRadioButton ttsBaidu;

  @NonNull
  public final RadioGroup ttsRgp;

  @NonNull
  public final AppCompatRadioButton ttsSys;

  @NonNull
  public final AppCompatTextView webdav;

  @NonNull
  public final ConstraintLayout webdavLl;

  @NonNull
  public final AppCompatImageView webdavSetting;

  @NonNull
  public final AppCompatTextView webdavStatus;

  /**
   * Parameters come in alphabetical field order, and several neighbours share a type (bdCheckWifi
   * and bdCheckWifiData are both AppCompatRadioButton), so swapped arguments would still compile;
   * _localFieldCount is how many observable fields ViewDataBinding tracks, and the subclass shown
   * passes 0.
   */
  public HeaderSettinglistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton bdCheckWifi, AppCompatRadioButton bdCheckWifiData,
      AppCompatTextView bdMode, AppCompatTextView bdPitch, AppCompatButton bdPitchReset,
      AppCompatTextView bdRate, AppCompatButton bdRateReset, RadioGroup bgCheckModeGrp, View divider,
      View divider2, LinearLayout llNotifyMode, AppCompatCheckBox noisyCheck,
      ConstraintLayout noisyLl, AppCompatSeekBar seekPitch, AppCompatSeekBar seekRate,
      AppCompatImageView settingApi, AppCompatImageView settingBaidu, AppCompatImageView settingSys,
      AppCompatCheckBox showNotifyTip, AppCompatTextView tts, AppCompatRadioButton ttsApi,
      AppCompatRadioButton ttsBaidu, RadioGroup ttsRgp, AppCompatRadioButton ttsSys,
      AppCompatTextView webdav, ConstraintLayout webdavLl, AppCompatImageView webdavSetting,
      AppCompatTextView webdavStatus) {
    // The root view and field count go to ViewDataBinding first, as Java requires, before any view
    // reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bdCheckWifi = bdCheckWifi;
    this.bdCheckWifiData = bdCheckWifiData;
    this.bdMode = bdMode;
    this.bdPitch = bdPitch;
    this.bdPitchReset = bdPitchReset;
    this.bdRate = bdRate;
    this.bdRateReset = bdRateReset;
    this.bgCheckModeGrp = bgCheckModeGrp;
    this.divider = divider;
    this.divider2 = divider2;
    this.llNotifyMode = llNotifyMode;
    this.noisyCheck = noisyCheck;
    this.noisyLl = noisyLl;
    this.seekPitch = seekPitch;
    this.seekRate = seekRate;
    this.settingApi = settingApi;
    this.settingBaidu = settingBaidu;
    this.settingSys = settingSys;
    this.showNotifyTip = showNotifyTip;
    this.tts = tts;
    this.ttsApi = ttsApi;
    this.ttsBaidu = ttsBaidu;
    this.ttsRgp = ttsRgp;
    this.ttsSys = ttsSys;
    this.webdav = webdav;
    this.webdavLl = webdavLl;
    this.webdavSetting = webdavSetting;
    this.webdavStatus = webdavStatus;
  }

  /**
   * Wraps a view already inflated from this layout, using the default component, which stays null
   * unless the app has set one through DataBindingUtil.
   */
  public static HeaderSettinglistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself; with true, the view is added to root.
   */
  @NonNull
  public static HeaderSettinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderSettinglistBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id lets the library pick the binding class for header_settinglist; the cast
    // assumes the view really came from that layout.
    return (HeaderSettinglistBinding)bind(component, view, R.layout.header_settinglist);
  }

  @Deprecated
  @NonNull
  public static HeaderSettinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.header_settinglist through the given inflater and binds
    // the result in one step.
    return (HeaderSettinglistBinding)inflateInternal(inflater, R.layout.header_settinglist, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderSettinglistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderSettinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HeaderSettinglistBinding)inflateInternal(inflater, R.layout.header_settinglist, null, false, component);
  }
}
