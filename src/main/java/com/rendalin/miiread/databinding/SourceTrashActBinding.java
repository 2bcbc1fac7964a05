/*
 * Exposes the source_trash_act layout: a nested binding for its caption, the content
 * ConstraintLayout and a UIRecyclerView. The caption's own views are reached through that nested
 * binding. The static factories inflate or bind with R.layout.source_trash_act, and
 * DataBindingUtil's default component is used when the caller gives none.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;

public abstract class SourceTrashActBinding extends ViewDataBinding {
  /**
   * This field is a binding, not a view, so code reaches the caption's views through caption's own
   * fields, and rebinding it is handled by the enclosing binding.
   */
  @NonNull
  public final CaptionBooksourceTrashBinding caption;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final UIRecyclerView recyclerView;

  /**
   * The constructor stores its arguments as given. The implementing class passes the caption
   * binding it built for the include and the root ConstraintLayout as llContent.
   */
  public SourceTrashActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CaptionBooksourceTrashBinding caption, ConstraintLayout llContent,
      UIRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SourceTrashActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SourceTrashActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent. Add getRoot() to a container before it shows.
    return ViewDataBinding.<SourceTrashActBinding>inflateInternal(inflater, R.layout.source_trash_act, null, false, component);
  }

  public static SourceTrashActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SourceTrashActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from source_trash_act, since that layout id picks
    // the binding class to build.
    return (SourceTrashActBinding)bind(component, view, R.layout.source_trash_act);
  }

  @NonNull
  public static SourceTrashActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SourceTrashActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout parameters. attachToRoot decides whether the view is
    // also added to root.
    return ViewDataBinding.<SourceTrashActBinding>inflateInternal(inflater, R.layout.source_trash_act, root, attachToRoot, component);
  }
}
