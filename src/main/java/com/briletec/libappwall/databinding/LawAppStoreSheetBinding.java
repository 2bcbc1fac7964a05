/*
 * Declares the binding type for law_app_store_sheet: it exposes the root container, the title text
 * view and the recyclerView, and offers static inflate and bind helpers. Helpers called without a
 * component use DataBindingUtil.getDefaultComponent() and hand off to an overload that takes one.
 * That overload calls ViewDataBinding.inflateInternal or the base bind with this layout's id. A
 * subclass does the mapping and binding.
 */
package com.briletec.libappwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briletec.libappwall.R;

/**
 * Base type exposing the views of law_app_store_sheet; the root is container. The layout declares
 * no variables.
 */
public abstract class LawAppStoreSheetBinding extends ViewDataBinding {
  /**
   * container is the same view as the binding's root, so code may size or style the whole sheet
   * through it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The subclass passes the three views in mapped-slot order: 0 the root, 2 the list, 1 the title.
   */
  public LawAppStoreSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static LawAppStoreSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands the default component to the four-argument overload, so both forms inflate the same
    // way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LawAppStoreSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the root, for example as a sheet's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LawAppStoreSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates law_app_store_sheet and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<LawAppStoreSheetBinding>inflateInternal(inflater, R.layout.law_app_store_sheet, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static LawAppStoreSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // A null parent and false return a detached root.
    return ViewDataBinding.<LawAppStoreSheetBinding>inflateInternal(inflater, R.layout.law_app_store_sheet, null, false, dataBindingComponent);
  }

  public static LawAppStoreSheetBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate helpers do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LawAppStoreSheetBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The view must be the root of a layout inflated from law_app_store_sheet.
    return (LawAppStoreSheetBinding)bind(dataBindingComponent, view, R.layout.law_app_store_sheet);
  }
}
