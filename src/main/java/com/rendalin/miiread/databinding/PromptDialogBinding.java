/*
 * Holds typed references to the prompt_dialog layout's views plus one bindable ViewEvent. The
 * layout has a single submit button, unlike a two-button confirm layout. Static factories inflate
 * R.layout.prompt_dialog or bind an existing view; the overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads. A concrete
 * subclass finds the views, passes them to the constructor and implements setViewEvent.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.widget.UIScrollViewHeightFixed;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class PromptDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView messageExtra;

  @NonNull
  public final FrameLayout messageLayout;

  @NonNull
  public final UIScrollViewHeightFixed scrollView;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Public, but it should be written through setViewEvent. In the subclass that method also marks
   * the binding dirty and schedules a rebind, and a direct write does neither.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Six views arrive positionally and are stored unchanged; their order must match the subclass's
   * casts.
   */
  public PromptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView message, AppCompatTextView messageExtra, FrameLayout messageLayout,
      UIScrollViewHeightFixed scrollView, AppCompatButton submit, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.messageExtra = messageExtra;
    this.messageLayout = messageLayout;
    this.scrollView = scrollView;
    this.submit = submit;
    this.title = title;
  }

  /**
   * The implementation stores the event, sets a dirty bit and requests a rebind; null leaves the
   * submit button without a listener.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    // Returns the last value given to setViewEvent, or null before any call.
    return mViewEvent;
  }

  @NonNull
  public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PromptDialogBinding>inflateInternal(inflater, R.layout.prompt_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads reach ViewDataBinding.inflateInternal with the prompt_dialog
    // layout id.
    return ViewDataBinding.<PromptDialogBinding>inflateInternal(inflater, R.layout.prompt_dialog, root, attachToRoot, component);
  }

  public static PromptDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromptDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of prompt_dialog.
    return (PromptDialogBinding)bind(component, view, R.layout.prompt_dialog);
  }
}
