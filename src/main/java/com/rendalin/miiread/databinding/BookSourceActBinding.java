/*
 * Declares the view fields, the bindable view-event variable and the factory methods for the
 * book_source_act layout, leaving setViewEvent to a concrete subclass. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the ones that call
 * ViewDataBinding with R.layout.book_source_act. Those either inflate a new tree or wrap an
 * existing view.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalin.miiread.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class BookSourceActBinding extends ViewDataBinding {
  /**
   * Binding of an included app bar layout rather than a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final AppbarTextBinding appbar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageButton loadControl;

  @NonNull
  public final ContentLoadingProgressBar loadProgress;

  /**
   * Pull-to-refresh container from the SmartRefresh library, held like any other view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView sourceList;

  /**
   * Returned by getViewEvent; only a subclass setter writes it, together with marking it dirty.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Stores the supplied views; _localFieldCount is passed on to tell the base class how many
   * observable slots a subclass will use.
   */
  public BookSourceActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarTextBinding appbar, ConstraintLayout content, AppCompatImageButton loadControl,
      ContentLoadingProgressBar loadProgress, SmartRefreshLayout refreshLayout,
      RecyclerView sourceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.content = content;
    this.loadControl = loadControl;
    this.loadProgress = loadProgress;
    this.refreshLayout = refreshLayout;
    this.sourceList = sourceList;
  }

  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static BookSourceActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookSourceActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with attachment off gives a detached tree whose layout parameters are not resolved
   * against any parent.
   */
  @NonNull
  @Deprecated
  public static BookSourceActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookSourceActBinding>inflateInternal(inflater, R.layout.book_source_act, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BookSourceActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookSourceActBinding>inflateInternal(inflater, R.layout.book_source_act, root, attachToRoot, component);
  }

  /**
   * Binds an already-inflated view of this layout instead of inflating a new one.
   */
  public static BookSourceActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookSourceActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id argument asking for a binding of book_source_act.
    return (BookSourceActBinding)bind(component, view, R.layout.book_source_act);
  }
}
