/*
 * Exposes the views of the book_import_local_act layout as typed final fields: the top bar, the
 * path row, the file list, the choice and view-mode toggles, and the bottom menu with its
 * selection controls. The inflate overloads create the tree from that layout through
 * ViewDataBinding.inflateInternal, while bind wraps a tree that is already inflated. The variants
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * variants that take one. Views arrive already resolved through the constructor and are assigned
 * exactly once.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;

public abstract class BookImportLocalActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final ConstraintLayout bottomMenu;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final AppCompatTextView choiceMode;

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
  public final AppCompatTextView unselectAll;

  @NonNull
  public final AppCompatImageView viewMode;

  /**
   * The parameter order is the contract a subclass follows when it casts its slot array.
   * bottomShadow is typed as a plain View, so no widget-specific methods are available on it here.
   */
  public BookImportLocalActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, ConstraintLayout bottomMenu, View bottomShadow,
      AppCompatTextView choiceMode, UIRecyclerView fileLv, AppCompatTextView importSelected,
      ConstraintLayout llContent, UIRecyclerView pathLink, LinearLayout pathlvLl,
      AppCompatTextView selectedCount, AppCompatTextView unselectAll,
      AppCompatImageView viewMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomMenu = bottomMenu;
    this.bottomShadow = bottomShadow;
    this.choiceMode = choiceMode;
    this.fileLv = fileLv;
    this.importSelected = importSelected;
    this.llContent = llContent;
    this.pathLink = pathLink;
    this.pathlvLl = pathlvLl;
    this.selectedCount = selectedCount;
    this.unselectAll = unselectAll;
    this.viewMode = viewMode;
  }

  @NonNull
  public static BookImportLocalActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookImportLocalActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so with attachToRoot true the new tree
    // becomes a child of root.
    return ViewDataBinding.<BookImportLocalActBinding>inflateInternal(inflater, R.layout.book_import_local_act, root, attachToRoot, component);
  }

  @NonNull
  public static BookImportLocalActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookImportLocalActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is not attached; the caller places getRoot()
    // wherever it needs.
    return ViewDataBinding.<BookImportLocalActBinding>inflateInternal(inflater, R.layout.book_import_local_act, null, false, component);
  }

  public static BookImportLocalActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookImportLocalActBinding bind(@NonNull View view, @Nullable Object component) {
    // bind receives this layout's id so that the binding it builds matches book_import_local_act,
    // and the result is cast to this class.
    return (BookImportLocalActBinding)bind(component, view, R.layout.book_import_local_act);
  }
}
