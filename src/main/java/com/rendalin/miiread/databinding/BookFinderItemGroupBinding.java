/*
 * Gives typed access to the book_finder_item_group layout and holds a bindable ViewEvent variable.
 * The layout has a fold icon, a checkable name label, and a suggestion switch with its text.
 * BookFinderFragBindingImpl includes this binding and, in its executeBindings, passes its own
 * ViewEvent down through setViewEvent. Inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and pass this layout's id to ViewDataBinding.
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

public abstract class BookFinderItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView groupFold;

  @NonNull
  public final AppCompatCheckedTextView name;

  @NonNull
  public final SwitchCompat suggestSwitch;

  @NonNull
  public final AppCompatTextView suggestText;

  /**
   * Holds the event passed down by an enclosing binding, and may be null.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Receives the four views already located and cast by the subclass. The local field count goes
   * straight to the superclass.
   */
  public BookFinderItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView groupFold, AppCompatCheckedTextView name, SwitchCompat suggestSwitch,
      AppCompatTextView suggestText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupFold = groupFold;
    this.name = name;
    this.suggestSwitch = suggestSwitch;
    this.suggestText = suggestText;
  }

  @Nullable
  public ViewEvent getViewEvent() {
    // Returns the last value given to setViewEvent, or null before any call.
    return mViewEvent;
  }

  /**
   * Subclasses store the value and arrange a rebind. BookFinderFragBindingImpl calls this whenever
   * its own event changes or it is fully invalidated.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @NonNull
  public static BookFinderItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the parentless overload, so the result is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookFinderItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookFinderItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<BookFinderItemGroupBinding>inflateInternal(inflater, R.layout.book_finder_item_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookFinderItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a standalone view.
    return ViewDataBinding.<BookFinderItemGroupBinding>inflateInternal(inflater, R.layout.book_finder_item_group, null, false, component);
  }

  public static BookFinderItemGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookFinderItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree found by this layout id and casts the result.
    return (BookFinderItemGroupBinding)bind(component, view, R.layout.book_finder_item_group);
  }
}
