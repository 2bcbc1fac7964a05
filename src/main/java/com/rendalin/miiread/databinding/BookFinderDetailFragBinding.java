/*
 * Exposes the two named views of book_finder_detail_frag, a refreshable list and a shadow view,
 * and provides the inflate and bind methods for that layout. Overloads without a component
 * substitute DataBindingUtil's default component and reach ViewDataBinding with the layout id. The
 * subclass finds the views and passes them to the constructor.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.recycler.refresh.RefreshRecyclerView;

public abstract class BookFinderDetailFragBinding extends ViewDataBinding {
  @NonNull
  public final RefreshRecyclerView rfRvSearchBooks;

  @NonNull
  public final View topShadow;

  /**
   * Takes views already located and cast by the subclass. The local field count is passed straight
   * to the superclass.
   */
  public BookFinderDetailFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RefreshRecyclerView rfRvSearchBooks, View topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rfRvSearchBooks = rfRvSearchBooks;
    this.topShadow = topShadow;
  }

  @NonNull
  public static BookFinderDetailFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parentless overload with the default component, so the view is returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookFinderDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookFinderDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<BookFinderDetailFragBinding>inflateInternal(inflater, R.layout.book_finder_detail_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookFinderDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the layout is inflated standalone.
    return ViewDataBinding.<BookFinderDetailFragBinding>inflateInternal(inflater, R.layout.book_finder_detail_frag, null, false, component);
  }

  public static BookFinderDetailFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookFinderDetailFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists, looked up by this layout id, and casts the result to
    // this type.
    return (BookFinderDetailFragBinding)bind(component, view, R.layout.book_finder_detail_frag);
  }
}
