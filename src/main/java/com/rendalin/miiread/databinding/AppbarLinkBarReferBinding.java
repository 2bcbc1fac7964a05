/*
 * Defines the typed binding for the appbar_link_bar_refer layout. It has the same eight child
 * views, the same four bindable values and the same factory shapes as the plain link bar binding,
 * but points every factory at R.layout.appbar_link_bar_refer. All inflate overloads end in
 * inflateInternal and both bind overloads end in ViewDataBinding.bind with that layout id. Values
 * set through the abstract setters are stored and handed to the concrete subclass, which maps them
 * onto the views.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class AppbarLinkBarReferBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView linkAddr;

  @NonNull
  public final AppCompatImageView linkBrowser;

  @NonNull
  public final AppCompatImageView linkHttps;

  @NonNull
  public final AppCompatImageView linkIcon1;

  @NonNull
  public final AppCompatImageView linkIcon2;

  @NonNull
  public final AppCompatImageView linkIcon3;

  @NonNull
  public final AppCompatImageView linkIcon4;

  @NonNull
  public final LinearLayoutCompat linkJump;

  /**
   * Nullable colour, stored as given; getAddrTextColor reports null until a value has been
   * assigned.
   */
  @Bindable
  public Integer mAddrTextColor;

  @Bindable
  public Integer mMenuPageColor;

  @Bindable
  public Integer mMenuTextColor;

  /**
   * Click receiver for the bar's icons and jump area, held as given; null means none has been set.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Stores pre-resolved views in parameter order without checking them; the subclass must pass
   * them in exactly this sequence.
   */
  public AppbarLinkBarReferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView linkAddr, AppCompatImageView linkBrowser, AppCompatImageView linkHttps,
      AppCompatImageView linkIcon1, AppCompatImageView linkIcon2, AppCompatImageView linkIcon3,
      AppCompatImageView linkIcon4, LinearLayoutCompat linkJump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkAddr = linkAddr;
    this.linkBrowser = linkBrowser;
    this.linkHttps = linkHttps;
    this.linkIcon1 = linkIcon1;
    this.linkIcon2 = linkIcon2;
    this.linkIcon3 = linkIcon3;
    this.linkIcon4 = linkIcon4;
    this.linkJump = linkJump;
  }

  /**
   * Setters are abstract so the subclass controls whether and how a value reaches a view; the
   * getters only return the stored fields.
   */
  public abstract void setAddrTextColor(@Nullable Integer addrTextColor);

  @Nullable
  public Integer getAddrTextColor() {
    return mAddrTextColor;
  }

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

  /**
   * Supplies the default binding component and defers to the four-argument overload, passing root
   * and attachToRoot through unchanged.
   */
  @NonNull
  public static AppbarLinkBarReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Produces a detached tree, because the overload it reaches passes a null root and false.
   */
  @NonNull
  public static AppbarLinkBarReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarLinkBarReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppbarLinkBarReferBinding>inflateInternal(inflater, R.layout.appbar_link_bar_refer, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AppbarLinkBarReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppbarLinkBarReferBinding>inflateInternal(inflater, R.layout.appbar_link_bar_refer, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from appbar_link_bar_refer using the default component.
   */
  public static AppbarLinkBarReferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarLinkBarReferBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class that matches this layout before
    // the result is cast to this type.
    return (AppbarLinkBarReferBinding)bind(component, view, R.layout.appbar_link_bar_refer);
  }
}
