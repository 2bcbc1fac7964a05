/*
 * Declares the binding for the reader_conf_margin_frag layout: sixteen view references fixed at
 * construction, three bindable values (page color, text color and a click handler) whose setters a
 * subclass supplies, and static factories that inflate or bind the layout. The factories without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * delegate to ViewDataBinding.inflateInternal or bind with the layout id. The getters only read
 * the public fields; updating views is left to the subclass setters.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class ReaderConfMarginFragBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton bottomDecrease;
  @NonNull
  public final AppCompatButton bottomIncrease;
  @NonNull
  public final AppCompatTextView bottomPaddingTxt;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final ConstraintLayout cover;
  @NonNull
  public final AppCompatImageView icon;
  @NonNull
  public final AppCompatButton leftDecrease;
  @NonNull
  public final AppCompatButton leftIncrease;
  @NonNull
  public final AppCompatTextView leftPaddingTxt;
  @NonNull
  public final AppCompatImageView paddingIconInside;
  @NonNull
  public final AppCompatButton rightDecrease;
  @NonNull
  public final AppCompatButton rightIncrease;
  @NonNull
  public final AppCompatTextView rightPaddingTxt;
  @NonNull
  public final AppCompatButton topDecrease;
  @NonNull
  public final AppCompatButton topIncrease;
  @NonNull
  public final AppCompatTextView topPaddingTxt;
  /**
   * Written by the subclass setter; stays null until set, and the getter returns it as is.
   */
  @Bindable
  public Integer mMenuPageColor;
  @Bindable
  public Integer mMenuTextColor;
  @Bindable
  public ViewEvent mViewEvent;
  /**
   * _localFieldCount goes straight to ViewDataBinding; the views are stored by parameter position,
   * so a subclass must pass them in this exact order.
   */
  public ReaderConfMarginFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton bottomDecrease, AppCompatButton bottomIncrease,
      AppCompatTextView bottomPaddingTxt, ConstraintLayout container, ConstraintLayout cover,
      AppCompatImageView icon, AppCompatButton leftDecrease, AppCompatButton leftIncrease,
      AppCompatTextView leftPaddingTxt, AppCompatImageView paddingIconInside,
      AppCompatButton rightDecrease, AppCompatButton rightIncrease,
      AppCompatTextView rightPaddingTxt, AppCompatButton topDecrease, AppCompatButton topIncrease,
      AppCompatTextView topPaddingTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDecrease = bottomDecrease;
    this.bottomIncrease = bottomIncrease;
    this.bottomPaddingTxt = bottomPaddingTxt;
    this.container = container;
    this.cover = cover;
    this.icon = icon;
    this.leftDecrease = leftDecrease;
    this.leftIncrease = leftIncrease;
    this.leftPaddingTxt = leftPaddingTxt;
    this.paddingIconInside = paddingIconInside;
    this.rightDecrease = rightDecrease;
    this.rightIncrease = rightIncrease;
    this.rightPaddingTxt = rightPaddingTxt;
    this.topDecrease = topDecrease;
    this.topIncrease = topIncrease;
    this.topPaddingTxt = topPaddingTxt;
  }

  @NonNull
  public static ReaderConfMarginFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component the app registered as the default through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderConfMarginFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the overload it calls passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree instead of inflating a new one, using the default component.
   */
  public static ReaderConfMarginFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderConfMarginFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding class to create
    // for it.
    return ViewDataBinding.<ReaderConfMarginFragBinding>inflateInternal(inflater, R.layout.reader_conf_margin_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReaderConfMarginFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReaderConfMarginFragBinding>inflateInternal(inflater, R.layout.reader_conf_margin_frag, null, false, component);
  }

  @Deprecated
  public static ReaderConfMarginFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library check the view against this layout and create the matching
    // binding before the cast.
    return (ReaderConfMarginFragBinding)bind(component, view, R.layout.reader_conf_margin_frag);
  }

  /**
   * Returns the value, or null if not present.
   * @return The optional value.
   */
  @Nullable
  public Integer getMenuPageColor() {
    return mMenuPageColor;
  }

  public abstract void setMenuPageColor(@Nullable Integer menuPageColor);

  /**
   * Returns the value, or null if not present.
   * @return The optional value.
   */
  @Nullable
  public Integer getMenuTextColor() {
    return mMenuTextColor;
  }

  public abstract void setMenuTextColor(@Nullable Integer menuTextColor);

  /**
   * Returns the value, or null if not present.
   * @return The optional value.
   */
  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);
}
