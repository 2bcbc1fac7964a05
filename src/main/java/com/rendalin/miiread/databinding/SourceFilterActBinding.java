/*
 * Declares the typed views and the bindable ViewEvent of the source filter layout, leaving
 * setViewEvent and the binding logic to a subclass. The static bind and inflate overloads use
 * DataBindingUtil's default component when none is given. They end in ViewDataBinding's bind or
 * inflateInternal with R.layout.source_filter_act and cast the result to this type.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.recycler.scroller.FastScrollRecyclerView;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class SourceFilterActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  /**
   * empty and intro are bindings of included layouts rather than views; the subclass links them as
   * contained bindings.
   */
  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final SourceFilterIntroBinding intro;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @Bindable
  public ViewEvent mViewEvent;

  public SourceFilterActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, EmptyViewBinding empty, SourceFilterIntroBinding intro,
      ConstraintLayout llContent, FastScrollRecyclerView recyclerView) {
    // The subclass passes 2 here, one observed-field slot per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.empty = empty;
    this.intro = intro;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  /**
   * Expects view to be the root of an already inflated source_filter_act layout.
   */
  public static SourceFilterActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SourceFilterActBinding bind(@NonNull View view, @Nullable Object component) {
    return (SourceFilterActBinding)bind(component, view, R.layout.source_filter_act);
  }

  @NonNull
  public static SourceFilterActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params and, when attachToRoot is true, also receives the inflated view,
   * as with LayoutInflater.
   */
  @NonNull
  public static SourceFilterActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SourceFilterActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SourceFilterActBinding)inflateInternal(inflater, R.layout.source_filter_act, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SourceFilterActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached and without parent layout
    // params.
    return (SourceFilterActBinding)inflateInternal(inflater, R.layout.source_filter_act, null, false, component);
  }
}
