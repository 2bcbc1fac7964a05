/*
 * Gives typed, final access to the views of the book_import_net_disk_act layout: the top bar, the
 * path row, the server label, the file list, and the bottom selection menu. inflate creates the
 * tree from that layout through ViewDataBinding.inflateInternal, and bind wraps an existing tree.
 * The shorter overloads supply DataBindingUtil.getDefaultComponent() and forward to the longer
 * ones. The constructor receives every view pre-resolved and sets each field exactly once.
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

public abstract class BookImportNetDiskActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final ConstraintLayout bottomMenu;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final UIRecyclerView fileList;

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
  public final AppCompatTextView unselectAll;

  /**
   * A subclass must supply the views in this exact order when casting its slots. bottomShadow is a
   * plain View here, and _localFieldCount is handed unchanged to ViewDataBinding.
   */
  public BookImportNetDiskActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, ConstraintLayout bottomMenu, View bottomShadow,
      UIRecyclerView fileList, AppCompatTextView importSelected, ConstraintLayout llContent,
      UIRecyclerView pathLink, LinearLayout pathlvLl, AppCompatTextView selectedCount,
      AppCompatTextView server, AppCompatTextView unselectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomMenu = bottomMenu;
    this.bottomShadow = bottomShadow;
    this.fileList = fileList;
    this.importSelected = importSelected;
    this.llContent = llContent;
    this.pathLink = pathLink;
    this.pathlvLl = pathlvLl;
    this.selectedCount = selectedCount;
    this.server = server;
    this.unselectAll = unselectAll;
  }

  @NonNull
  public static BookImportNetDiskActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookImportNetDiskActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded as given, so with attachToRoot true the inflated tree
    // ends up under root.
    return ViewDataBinding.<BookImportNetDiskActBinding>inflateInternal(inflater, R.layout.book_import_net_disk_act, root, attachToRoot, component);
  }

  @NonNull
  public static BookImportNetDiskActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookImportNetDiskActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, leaving the caller to add getRoot() to a
    // parent.
    return ViewDataBinding.<BookImportNetDiskActBinding>inflateInternal(inflater, R.layout.book_import_net_disk_act, null, false, component);
  }

  public static BookImportNetDiskActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookImportNetDiskActBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id makes bind produce the binding for book_import_net_disk_act, which
    // is then cast to this type.
    return (BookImportNetDiskActBinding)bind(component, view, R.layout.book_import_net_disk_act);
  }
}
