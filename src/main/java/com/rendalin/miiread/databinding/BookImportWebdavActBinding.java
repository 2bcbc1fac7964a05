/*
 * Declares typed, non-null references to twelve views of the book_import_webdav_act layout and the
 * static ways to get an instance. An instance comes either from inflating a new view tree or from
 * binding to a tree that is already inflated. The constructor only stores the views it is handed;
 * the concrete subclass looks them up and passes them in. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the shorter
 * forms fill in DataBindingUtil's default component.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;

public abstract class BookImportWebdavActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final ConstraintLayout bottomMenu;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final UIRecyclerView fileLv;

  @NonNull
  public final AppCompatTextView importSelected;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final UIRecyclerView pathLink;

  @NonNull
  public final LinearLayout pathlvLl;

  @NonNull
  public final AppCompatTextView selectedCount;

  @NonNull
  public final AppCompatTextView server;

  @NonNull
  public final View topShadow;

  @NonNull
  public final AppCompatTextView unselectAll;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are stored
   * exactly as passed, so the subclass must pass them in this parameter order.
   */
  public BookImportWebdavActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, ConstraintLayout bottomMenu, View bottomShadow, UIRecyclerView fileLv,
      AppCompatTextView importSelected, ConstraintLayout llContent, UIRecyclerView pathLink,
      LinearLayout pathlvLl, AppCompatTextView selectedCount, AppCompatTextView server,
      View topShadow, AppCompatTextView unselectAll) {
    super((Object) _bindingComponent, (View) _root, (int) _localFieldCount);
    this.appbar = appbar;
    this.bottomMenu = bottomMenu;
    this.bottomShadow = bottomShadow;
    this.fileLv = fileLv;
    this.importSelected = importSelected;
    this.llContent = llContent;
    this.pathLink = pathLink;
    this.pathlvLl = pathlvLl;
    this.selectedCount = selectedCount;
    this.server = server;
    this.topShadow = topShadow;
    this.unselectAll = unselectAll;
  }

  @NonNull
  public static BookImportWebdavActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookImportWebdavActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by delegating to the two-argument component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookImportWebdavActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<BookImportWebdavActBinding>inflateInternal(inflater, R.layout.book_import_webdav_act, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookImportWebdavActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the inflated root gets no layout parameters from a
    // container.
    return ViewDataBinding.<BookImportWebdavActBinding>inflateInternal(inflater, R.layout.book_import_webdav_act, null, false, component);
  }

  public static BookImportWebdavActBinding bind(@NonNull View view) {
    // Binds to a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookImportWebdavActBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be the root of this layout.
    return (BookImportWebdavActBinding) ViewDataBinding.bind(component, view, R.layout.book_import_webdav_act);
  }
}
