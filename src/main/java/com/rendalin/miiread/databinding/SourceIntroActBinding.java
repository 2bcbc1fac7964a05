/*
 * Holds typed references to the six views of the source intro layout, with no bindable variables.
 * The static bind and inflate overloads use DataBindingUtil's default component when none is
 * passed. They cast the result of ViewDataBinding's bind or inflateInternal for
 * R.layout.source_intro_act to this type.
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

import com.rendalin.miiread.R;

public abstract class SourceIntroActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView intro;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatImageView repoImage;

  @NonNull
  public final AppCompatTextView repoTitle;

  /**
   * Only stores the views a generated subclass hands in and does no lookup itself, so each
   * argument must already be the matching view from the layout.
   */
  public SourceIntroActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, ConstraintLayout container, AppCompatTextView intro,
      ConstraintLayout llContent, AppCompatImageView repoImage, AppCompatTextView repoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.container = container;
    this.intro = intro;
    this.llContent = llContent;
    this.repoImage = repoImage;
    this.repoTitle = repoTitle;
  }

  /**
   * Expects a view already inflated from source_intro_act.
   */
  public static SourceIntroActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SourceIntroActBinding bind(@NonNull View view, @Nullable Object component) {
    return (SourceIntroActBinding)bind(component, view, R.layout.source_intro_act);
  }

  @NonNull
  public static SourceIntroActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives layout params and, when attachToRoot is true, receives the inflated view, as with
   * LayoutInflater.
   */
  @NonNull
  public static SourceIntroActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SourceIntroActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SourceIntroActBinding)inflateInternal(inflater, R.layout.source_intro_act, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SourceIntroActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the view detached, without parent layout params.
    return (SourceIntroActBinding)inflateInternal(inflater, R.layout.source_intro_act, null, false, component);
  }
}
