/*
 * Holds typed, final references to the views of the book_group_edit_act layout, so callers can
 * reach them without looking views up by id. The static inflate overloads build the view tree from
 * that layout through ViewDataBinding.inflateInternal. The bind overloads attach to a view tree
 * that already exists. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that do. The constructor receives every view
 * already resolved, so each field is set once and is never reassigned.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;

public abstract class BookGroupEditActBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final UIRecyclerView fileLv;

  @NonNull
  public final AppCompatImageView iconv;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final UIRecyclerView pathLink;

  @NonNull
  public final LinearLayout pathlvLl;

  @NonNull
  public final AppCompatImageView save;

  @NonNull
  public final AppCompatButton seticon;

  @NonNull
  public final AppCompatImageView viewMode;

  @NonNull
  public final AppCompatTextView viewSys;

  /**
   * A subclass must pass the views in exactly this parameter order when it casts its resolved
   * slots. _localFieldCount goes straight to ViewDataBinding, and this constructor does no lookups
   * or null checks of its own.
   */
  public BookGroupEditActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottom, AppCompatImageView delete, UIRecyclerView fileLv,
      AppCompatImageView iconv, ConstraintLayout llContent, AppCompatEditText name,
      UIRecyclerView pathLink, LinearLayout pathlvLl, AppCompatImageView save,
      AppCompatButton seticon, AppCompatImageView viewMode, AppCompatTextView viewSys) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.delete = delete;
    this.fileLv = fileLv;
    this.iconv = iconv;
    this.llContent = llContent;
    this.name = name;
    this.pathLink = pathLink;
    this.pathlvLl = pathlvLl;
    this.save = save;
    this.seticon = seticon;
    this.viewMode = viewMode;
    this.viewSys = viewSys;
  }

  @NonNull
  public static BookGroupEditActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookGroupEditActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach inflateInternal unchanged, so when attachToRoot is true the
    // inflated tree is added under root, as with LayoutInflater.
    return ViewDataBinding.<BookGroupEditActBinding>inflateInternal(inflater, R.layout.book_group_edit_act, root, attachToRoot, component);
  }

  @NonNull
  public static BookGroupEditActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookGroupEditActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed here, so the returned tree is attached nowhere and the
    // caller must add getRoot() to a parent itself.
    return ViewDataBinding.<BookGroupEditActBinding>inflateInternal(inflater, R.layout.book_group_edit_act, null, false, component);
  }

  public static BookGroupEditActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookGroupEditActBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view, and the result is
    // cast back to this type.
    return (BookGroupEditActBinding)bind(component, view, R.layout.book_group_edit_act);
  }
}
