/*
 * Gives typed access to the recycler_view_act layout. The constructor stores five final
 * references, and one of them is the included empty-state binding rather than a view. The static
 * inflate and bind overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * fall through to the deprecated overloads. Those pass R.layout.recycler_view_act to
 * inflateInternal or bind, so the library builds the matching concrete binding.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.recycler.scroller.FastScrollRecyclerView;

public abstract class RecyclerViewActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  /**
   * A nested binding for the included layout; its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final ViewEmptyBinding empty;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final View topShadow;

  public RecyclerViewActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, ViewEmptyBinding empty, ConstraintLayout llContent,
      FastScrollRecyclerView recyclerView, View topShadow) {
    // _localFieldCount sizes the superclass's table of observed fields. The concrete subclass
    // passes 1, for the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.empty = empty;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.topShadow = topShadow;
  }

  @NonNull
  public static RecyclerViewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerViewActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RecyclerViewActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerViewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerViewActBinding>inflateInternal(inflater, R.layout.recycler_view_act, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerViewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerViewActBinding>inflateInternal(inflater, R.layout.recycler_view_act, null, false, component);
  }

  @Deprecated
  public static RecyclerViewActBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library creates, and that is what makes this
    // cast hold.
    return (RecyclerViewActBinding)bind(component, view, R.layout.recycler_view_act);
  }
}
