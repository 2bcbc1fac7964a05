/*
 * Holds typed references to the views of the confirm_dialog layout plus one bindable ViewEvent,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.confirm_dialog. A concrete subclass locates the views, passes
 * them to the constructor and implements setViewEvent.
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
import com.briletec.libapparch.ui.widget.UIScrollViewHeightFixed;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnWrap;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView messageExtra;

  @NonNull
  public final UIScrollViewHeightFixed scrollView;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Public, but it should be written through setViewEvent. In the implementing subclass that
   * method also sets a dirty bit and requests a rebind, so assigning the field directly leaves the
   * button listeners unchanged.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Views are positional and stored exactly as supplied, so the caller must pass them in this
   * parameter order; _localFieldCount goes straight to the base class.
   */
  public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnWrap, AppCompatButton cancel, AppCompatTextView message,
      AppCompatTextView messageExtra, UIScrollViewHeightFixed scrollView, AppCompatButton submit,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWrap = btnWrap;
    this.cancel = cancel;
    this.message = message;
    this.messageExtra = messageExtra;
    this.scrollView = scrollView;
    this.submit = submit;
    this.title = title;
  }

  /**
   * The implementation stores the event, marks it dirty and schedules a rebind; a null event ends
   * with the buttons' click listeners cleared.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    // Returns whatever setViewEvent last stored, which is null before the first call.
    return mViewEvent;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // in a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false mean the layout is inflated detached.
    return ViewDataBinding.<ConfirmDialogBinding>inflateInternal(inflater, R.layout.confirm_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmDialogBinding>inflateInternal(inflater, R.layout.confirm_dialog, root, attachToRoot, component);
  }

  public static ConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view as a confirm_dialog root; the cast holds only when the
    // view came from that layout.
    return (ConfirmDialogBinding)bind(component, view, R.layout.confirm_dialog);
  }
}
