/*
 * Base type for the caption_booksource_trash layout: exposes its search field and image view, and
 * provides static factories that either inflate the layout or bind an existing view, each
 * resolving to an implementation through ViewDataBinding. The overloads without a component fill
 * in DataBindingUtil's default component.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public abstract class CaptionBooksourceTrashBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView action1;

  @NonNull
  public final SearchView searchView;

  /**
   * Receives views already located by the implementation; the field count tells ViewDataBinding
   * how many observable fields to track.
   */
  public CaptionBooksourceTrashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView action1, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action1 = action1;
    this.searchView = searchView;
  }

  @NonNull
  public static CaptionBooksourceTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaptionBooksourceTrashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptionBooksourceTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads are the ones that actually inflate, keyed by the layout resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.caption_booksource_trash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaptionBooksourceTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CaptionBooksourceTrashBinding>inflateInternal(inflater, R.layout.caption_booksource_trash, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static CaptionBooksourceTrashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptionBooksourceTrashBinding bind(@NonNull View view, @Nullable Object component) {
    return (CaptionBooksourceTrashBinding)bind(component, view, R.layout.caption_booksource_trash);
  }
}
