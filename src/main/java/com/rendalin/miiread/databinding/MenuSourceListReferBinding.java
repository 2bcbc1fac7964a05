/*
 * Declares the views of the source-list refer menu, a select-all action, a sort-checked action and
 * their LinearLayout container, together with a bindable ViewEvent for their clicks. Static
 * inflate and bind methods create or attach an instance for R.layout.menu_source_list_refer,
 * always through inflateInternal or bind. setViewEvent is abstract, and getViewEvent returns
 * whatever is stored in mViewEvent.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class MenuSourceListReferBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionSelectAll;

  @NonNull
  public final AppCompatTextView actionSortChecked;

  @NonNull
  public final LinearLayout container;

  @Bindable
  public ViewEvent mViewEvent;

  public MenuSourceListReferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionSelectAll, AppCompatTextView actionSortChecked,
      LinearLayout container) {
    // Only stores the three views; no listener is attached here.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSelectAll = actionSelectAll;
    this.actionSortChecked = actionSortChecked;
    this.container = container;
  }

  @NonNull
  public static MenuSourceListReferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuSourceListReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuSourceListReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuSourceListReferBinding>inflateInternal(inflater, R.layout.menu_source_list_refer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MenuSourceListReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here or in the detached variant above, with the
    // menu_source_list_refer layout.
    return ViewDataBinding.<MenuSourceListReferBinding>inflateInternal(inflater, R.layout.menu_source_list_refer, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MenuSourceListReferBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from menu_source_list_refer instead of inflating a new one.
    return (MenuSourceListReferBinding)bind(component, view, R.layout.menu_source_list_refer);
  }

  @NonNull
  public static MenuSourceListReferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract; the base class only declares the field that getViewEvent reads.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    // Returns null until an event has been stored.
    return mViewEvent;
  }
}
