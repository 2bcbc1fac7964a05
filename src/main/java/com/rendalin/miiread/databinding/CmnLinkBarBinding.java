/*
 * Base type for the cmn_link_bar layout: holds the link text, its icon and the bar container, plus
 * a bindable ViewEvent that implementations apply when bindings execute. Static inflate and bind
 * factories load or wrap the layout through ViewDataBinding, using DataBindingUtil's default
 * component when none is given.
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

public abstract class CmnLinkBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView link;

  @NonNull
  public final ConstraintLayout linkBar;

  @NonNull
  public final AppCompatImageView linkIcon;

  /**
   * Plain public field: assigning it directly sets no dirty bit, so no rebind follows;
   * setViewEvent does both.
   */
  @Bindable
  public ViewEvent mViewEvent;

  public CmnLinkBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView link, ConstraintLayout linkBar, AppCompatImageView linkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.link = link;
    this.linkBar = linkBar;
    this.linkIcon = linkIcon;
  }

  /**
   * CmnLinkBarBindingImpl stores the value, flags it dirty and requests a rebind.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static CmnLinkBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CmnLinkBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmnLinkBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cmn_link_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CmnLinkBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmnLinkBarBinding>inflateInternal(inflater, R.layout.cmn_link_bar, null, false, component);
  }

  /**
   * Wraps a view already inflated from cmn_link_bar instead of creating one.
   */
  public static CmnLinkBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmnLinkBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (CmnLinkBarBinding)bind(component, view, R.layout.cmn_link_bar);
  }
}
