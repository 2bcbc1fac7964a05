/*
 * Gives typed access to the five views of the finder_item_group layout: a divider, a fold icon, a
 * checked name, a switch and its text. It also holds one bindable ViewEvent. Static inflate and
 * bind methods resolve R.layout.finder_item_group through ViewDataBinding, and a subclass supplies
 * the view references and implements setViewEvent. FinderFragBindingImpl includes this layout
 * inside its FrameLayout and passes its own event down through setViewEvent.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * Each view reference is final and non-null, set once by the constructor.
 */
public abstract class FinderItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView groupFold;

  @NonNull
  public final AppCompatCheckedTextView name;

  @NonNull
  public final SwitchCompat suggestSwitch;

  @NonNull
  public final AppCompatTextView suggestText;

  /**
   * Holds the event last given through a subclass's setViewEvent. Null until the parent binding
   * supplies one.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Assigns in the order divider, groupFold, name, suggestSwitch, suggestText. A subclass must
   * cast its mapped slots to match this order.
   */
  public FinderItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView groupFold, AppCompatCheckedTextView name,
      SwitchCompat suggestSwitch, AppCompatTextView suggestText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.groupFold = groupFold;
    this.name = name;
    this.suggestSwitch = suggestSwitch;
    this.suggestText = suggestText;
  }

  /**
   * FinderFragBindingImpl calls this on every pass in which its own event bit or invalidate bit is
   * set, passing null when it has no event.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static FinderItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FinderItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the overload that passes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinderItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates finder_item_group with a null parent and attachToRoot false, so the root gets no
    // parent layout params.
    return ViewDataBinding.<FinderItemGroupBinding>inflateInternal(inflater, R.layout.finder_item_group, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FinderItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<FinderItemGroupBinding>inflateInternal(inflater, R.layout.finder_item_group, root, attachToRoot, bindingComponent);
  }

  public static FinderItemGroupBinding bind(@NonNull View view) {
    // Uses the default binding component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinderItemGroupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds the existing view against R.layout.finder_item_group and narrows the result to this
    // type. The view must come from that layout.
    return (FinderItemGroupBinding)bind(bindingComponent, view, R.layout.finder_item_group);
  }
}
