/*
 * Declares the prompt dialog layout's typed view handles and its bindable click handler, plus
 * static factories that inflate the layout or wrap an already inflated root. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads. Those hand the
 * layout id to ViewDataBinding, which builds the concrete subclass. Unlike the confirm dialog
 * there is no cancel view, so the handler reaches only submit.
 */
package com.briletec.libappshell.databinding;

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

import com.briletec.libapparch.ui.widget.UIScrollViewHeightFixed;
import com.briletec.libappshell.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * Base type exposing the views of las_prompt_dialog. Only submit takes a click listener;
 * messageLayout receives extra content views.
 */
public abstract class LasPromptDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView messageExtra;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final UIScrollViewHeightFixed scrollView;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Holds the handler last given to setViewEvent and stays null until one is set; the concrete
   * subclass reads it when it binds the submit listener.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Receives views the subclass has already looked up, in exactly this parameter order; the fields
   * are final, so each reference is fixed for the binding's lifetime.
   */
  public LasPromptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView message, AppCompatTextView messageExtra, LinearLayout messageLayout,
      UIScrollViewHeightFixed scrollView, AppCompatTextView submit, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.messageExtra = messageExtra;
    this.messageLayout = messageLayout;
    this.scrollView = scrollView;
    this.submit = submit;
    this.title = title;
  }

  /**
   * The concrete subclass stores the handler and requests a rebind; passing null later clears
   * submit's listener on the next bind.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static LasPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LasPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LasPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates las_prompt_dialog and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<LasPromptDialogBinding>inflateInternal(inflater, R.layout.las_prompt_dialog, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static LasPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With a null parent and false, the returned root is detached, and the caller must add it to a
    // container or window.
    return ViewDataBinding.<LasPromptDialogBinding>inflateInternal(inflater, R.layout.las_prompt_dialog, null, false, dataBindingComponent);
  }

  public static LasPromptDialogBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LasPromptDialogBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The view must be the root of a layout inflated from las_prompt_dialog.
    return (LasPromptDialogBinding)bind(dataBindingComponent, view, R.layout.las_prompt_dialog);
  }
}
