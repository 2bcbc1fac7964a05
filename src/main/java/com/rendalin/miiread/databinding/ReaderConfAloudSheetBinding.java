/*
 * Declares the typed view fields and the handler variable for the read-aloud sheet layout, plus
 * static methods that inflate or bind that layout. A concrete subclass fills the four view fields
 * through the constructor and implements setViewEvent. Every inflate and bind overload ends in a
 * data binding library call with R.layout.reader_conf_aloud_sheet, using the default component
 * when none is passed.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class ReaderConfAloudSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnArea;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  /**
   * Holds the current handler. The subclass's setViewEvent writes it and getViewEvent reads it
   * back.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The views arrive already found and cast by the subclass. This constructor only stores them
   * after the base setup.
   */
  public ReaderConfAloudSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnArea, AppCompatButton cancel, ConstraintLayout container, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArea = btnArea;
    this.cancel = cancel;
    this.container = container;
    this.divider = divider;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static ReaderConfAloudSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReaderConfAloudSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReaderConfAloudSheetBinding>inflateInternal(inflater, R.layout.reader_conf_aloud_sheet, null, false, component);
  }

  @NonNull
  public static ReaderConfAloudSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReaderConfAloudSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The typed result depends on this layout id matching the layout the subclass binds.
    return ViewDataBinding.<ReaderConfAloudSheetBinding>inflateInternal(inflater, R.layout.reader_conf_aloud_sheet, root, attachToRoot, component);
  }

  public static ReaderConfAloudSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderConfAloudSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view through the given component and casts the result to this binding
    // type.
    return (ReaderConfAloudSheetBinding)bind(component, view, R.layout.reader_conf_aloud_sheet);
  }
}
