/*
 * Defines the typed binding for the appbar_link_bar layout. It exposes eight child views as final
 * fields and four bindable values with getters and abstract setters: three nullable colour
 * integers and a ViewEvent click receiver. The inflate overloads all end in inflateInternal with
 * R.layout.appbar_link_bar, and the bind overloads end in ViewDataBinding.bind. Callers either
 * inflate a new tree or wrap an existing one, then push values through the setters, which a
 * concrete subclass turns into view updates.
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

public abstract class AppbarLinkBarBinding extends ViewDataBinding {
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
   * Null is allowed and stored as given, so getAddrTextColor returns null until a colour has been
   * set.
   */
  @Bindable
  public Integer mAddrTextColor;

  @Bindable
  public Integer mMenuPageColor;

  @Bindable
  public Integer mMenuTextColor;

  /**
   * Receiver for clicks on the link bar; null means no receiver has been set.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The views arrive already resolved and must come in exactly this parameter order, because the
   * constructor only stores them and does not check their identity.
   */
  public AppbarLinkBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Only the subclass decides how a new value reaches the views; the matching getter returns the
   * stored field, not anything read back from a view.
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
   * Fills in the default binding component and defers to the four-argument form, so root and
   * attachToRoot are passed through unchanged.
   */
  @NonNull
  public static AppbarLinkBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, through the overload that passes a null root and false, so the caller
   * must add the returned root view somewhere itself.
   */
  @NonNull
  public static AppbarLinkBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with attachToRoot false means layout parameters from a parent are not applied and
   * the tree stays detached.
   */
  @NonNull
  @Deprecated
  public static AppbarLinkBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppbarLinkBarBinding>inflateInternal(inflater, R.layout.appbar_link_bar, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AppbarLinkBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppbarLinkBarBinding>inflateInternal(inflater, R.layout.appbar_link_bar, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from appbar_link_bar, using the default component, and
   * returns the binding cast to this type.
   */
  public static AppbarLinkBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarLinkBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the matching binding class for the view before the
    // cast.
    return (AppbarLinkBarBinding)bind(component, view, R.layout.appbar_link_bar);
  }
}
