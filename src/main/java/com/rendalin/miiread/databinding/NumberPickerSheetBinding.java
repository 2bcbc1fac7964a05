/*
 * Holds the views of the number_picker_sheet layout and one bindable ViewEvent that a subclass
 * applies to them. Six final fields give typed access to the cancel and submit buttons, the
 * container, the divider, the picker and the title. getViewEvent reads the event back, while
 * setting it is left abstract. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with the layout id, and the bind overloads wrap a view that is already inflated. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

@SuppressWarnings("unchecked")
public abstract class NumberPickerSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Marked bindable so a setter can call notifyPropertyChanged for it; as a Java field it is null
   * until assigned.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Receives views the subclass has already located, each stored in the field of the same name;
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  public NumberPickerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancel, ConstraintLayout container, View divider, NumberPicker picker,
      AppCompatButton submit, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.container = container;
    this.divider = divider;
    this.picker = picker;
    this.submit = submit;
    this.title = title;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static NumberPickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater semantics apply: with attachToRoot false the root only supplies layout params
    // and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NumberPickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NumberPickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NumberPickerSheetBinding>inflateInternal(inflater, R.layout.number_picker_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NumberPickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NumberPickerSheetBinding>inflateInternal(inflater, R.layout.number_picker_sheet, null, false, component);
  }

  public static NumberPickerSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NumberPickerSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from number_picker_sheet, since the lookup is keyed by
    // that layout id.
    return (NumberPickerSheetBinding)bind(component, view, R.layout.number_picker_sheet);
  }
}
