/*
 * Gives typed access to the views of the appbar layout (a status bar view, a title text view and a
 * toolbar) and holds one bindable ViewEvent. Every inflate overload ends in inflateInternal with
 * R.layout.appbar, and both bind overloads go through ViewDataBinding.bind with the same layout,
 * so the concrete subclass is chosen from that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The ViewEvent is read through getViewEvent,
 * but it is written only by the subclass's setViewEvent, which is also where a rebind is
 * scheduled.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class AppbarBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Public so the subclass can store into it. Callers should set it through setViewEvent, because
   * assigning the field directly marks nothing dirty and schedules no rebind.
   */
  @Bindable
  public ViewEvent mViewEvent;

  public AppbarBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBar,
      AppCompatTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Abstract because storing the value and marking the binding dirty depends on the subclass's
   * flag bookkeeping.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppbarBinding>inflateInternal(inflater, R.layout.appbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppbarBinding>inflateInternal(inflater, R.layout.appbar, null, false, component);
  }

  public static AppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppbarBinding)bind(component, view, R.layout.appbar);
  }
}
