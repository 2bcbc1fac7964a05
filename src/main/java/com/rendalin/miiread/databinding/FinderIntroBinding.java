/*
 * Gives typed access to the two text views of the finder_intro layout and holds one bindable
 * ViewEvent. Static inflate and bind methods resolve R.layout.finder_intro through
 * ViewDataBinding, and FinderIntroBindingImpl supplies the views and setViewEvent.
 * FinderFragBindingImpl holds an instance of this class as an included layout and pushes its event
 * into it.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * The two text views are passed in once by the subclass and never reassigned.
 */
public abstract class FinderIntroBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView guideToHandbook;

  @NonNull
  public final AppCompatTextView introduce;

  /**
   * Written by the subclass's setViewEvent and read back through getViewEvent.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * The order is guideToHandbook first, then introduce. The subclass passes its slot 2 and slot 1
   * views in that order.
   */
  public FinderIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView guideToHandbook, AppCompatTextView introduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideToHandbook = guideToHandbook;
    this.introduce = introduce;
  }

  /**
   * Called by FinderFragBindingImpl's executeBindings whenever the parent's event is reapplied.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static FinderIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FinderIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinderIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<FinderIntroBinding>inflateInternal(inflater, R.layout.finder_intro, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FinderIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Other inflate overloads end here, with the layout id fixed to finder_intro.
    return ViewDataBinding.<FinderIntroBinding>inflateInternal(inflater, R.layout.finder_intro, root, attachToRoot, bindingComponent);
  }

  public static FinderIntroBinding bind(@NonNull View view) {
    // Supplies the default binding component, so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinderIntroBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated finder_intro layout. The result is cast to this
    // type.
    return (FinderIntroBinding)bind(bindingComponent, view, R.layout.finder_intro);
  }
}
