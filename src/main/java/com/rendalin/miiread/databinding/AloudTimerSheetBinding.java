/*
 * Binds the aloud_timer_sheet layout to a view object that holds references to ten of its views
 * and a bindable ViewEvent slot. Callers create it with the static inflate methods, or attach it
 * to an inflated tree with bind. Both paths go through ViewDataBinding with
 * R.layout.aloud_timer_sheet. A concrete subclass supplies setViewEvent and the click wiring.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.UIRecyclerViewHeightFixed;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * The constructor sets each final view field once. The subclass passes the views in the same
 * positional order as the parameters.
 */
public abstract class AloudTimerSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView countDesc;

  @NonNull
  public final AppCompatTextView countDown;

  @NonNull
  public final View divider;

  @NonNull
  public final UIRecyclerViewHeightFixed recyclerView;

  @NonNull
  public final AppCompatTextView timerStop;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout titleCover;

  /**
   * Last handler given to setViewEvent, returned unchanged by getViewEvent. It stays null until
   * set.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The parameter order must match the casts in the subclass. Swapping two parameters of the same
   * type compiles but binds the wrong views.
   */
  public AloudTimerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancel, ConstraintLayout cl2, ConstraintLayout container,
      AppCompatTextView countDesc, AppCompatTextView countDown, View divider,
      UIRecyclerViewHeightFixed recyclerView, AppCompatTextView timerStop, AppCompatTextView title,
      ConstraintLayout titleCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cl2 = cl2;
    this.container = container;
    this.countDesc = countDesc;
    this.countDown = countDown;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.timerStop = timerStop;
    this.title = title;
    this.titleCover = titleCover;
  }

  /**
   * The subclass stores the handler and schedules a rebind so click listeners pick it up.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or only measured against it. The
   * default component is used.
   */
  @NonNull
  public static AloudTimerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AloudTimerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, inflating R.layout.aloud_timer_sheet and returning its
   * binding.
   */
  @Deprecated
  @NonNull
  public static AloudTimerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AloudTimerSheetBinding>inflateInternal(inflater, R.layout.aloud_timer_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AloudTimerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AloudTimerSheetBinding>inflateInternal(inflater, R.layout.aloud_timer_sheet, null, false, component);
  }

  /**
   * The view must be the root of an aloud_timer_sheet tree, or the cast in the two-argument
   * overload fails.
   */
  public static AloudTimerSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AloudTimerSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (AloudTimerSheetBinding)bind(component, view, R.layout.aloud_timer_sheet);
  }
}
