/*
 * Declares the two text views and the bindable ViewEvent of the source filter intro layout,
 * leaving setViewEvent to a subclass. The static bind and inflate overloads fall back to
 * DataBindingUtil's default component. They cast ViewDataBinding's result for
 * R.layout.source_filter_intro to this type.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class SourceFilterIntroBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView guideToHandbook;

  @NonNull
  public final AppCompatTextView introduce;

  /**
   * Receives the parent filter binding's ViewEvent during that parent's executeBindings.
   */
  @Bindable
  public ViewEvent mViewEvent;

  public SourceFilterIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView guideToHandbook, AppCompatTextView introduce) {
    // The subclass passes 0 for the field count, since this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideToHandbook = guideToHandbook;
    this.introduce = introduce;
  }

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  /**
   * Expects a view already inflated from source_filter_intro, such as the root of an include.
   */
  public static SourceFilterIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SourceFilterIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (SourceFilterIntroBinding)bind(component, view, R.layout.source_filter_intro);
  }

  @NonNull
  public static SourceFilterIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater's rules: root gives layout params and, if attachToRoot is true,
   * receives the view.
   */
  @NonNull
  public static SourceFilterIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SourceFilterIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SourceFilterIntroBinding)inflateInternal(inflater, R.layout.source_filter_intro, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SourceFilterIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and no parent layout params.
    return (SourceFilterIntroBinding)inflateInternal(inflater, R.layout.source_filter_intro, null, false, component);
  }
}
