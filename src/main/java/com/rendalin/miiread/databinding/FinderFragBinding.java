/*
 * Gives typed access to the views of the finder_frag layout and to the four bindings of its
 * included layouts, plus one bindable ViewEvent. The static inflate and bind methods pass
 * R.layout.finder_frag to ViewDataBinding, which builds the concrete subclass. That subclass,
 * FinderFragBindingImpl, supplies the constructor arguments from its mapped slots and implements
 * setViewEvent.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;
import com.briletec.libapparch.ui.bind.ViewEvent;

/**
 * Subclasses must implement setViewEvent and pass every view reference to the constructor.
 */
public abstract class FinderFragBinding extends ViewDataBinding {
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final AppCompatImageButton fabMaster;

  @NonNull
  public final FrameLayout finderGroup;

  @NonNull
  public final FinderItemGroupBinding finderGroupInner;

  @NonNull
  public final UIRecyclerView finderList;

  @NonNull
  public final FinderIntroBinding intro;

  @NonNull
  public final AppbarLinkBarBinding linkBar;

  @NonNull
  public final WebView referMaster;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Only subclass setters write this field. The getter below just reads it back.
   */
  @Bindable
  public ViewEvent mViewEvent;

  /**
   * Assigns the references in the order they are given. A subclass must pass its mapped views in
   * exactly this parameter order, or the casts it makes will not match the fields.
   */
  public FinderFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomShadow, EmptyViewBinding empty, AppCompatImageButton fabMaster,
      FrameLayout finderGroup, FinderItemGroupBinding finderGroupInner,
      UIRecyclerView finderList, FinderIntroBinding intro, AppbarLinkBarBinding linkBar,
      WebView referMaster, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow = bottomShadow;
    this.empty = empty;
    this.fabMaster = fabMaster;
    this.finderGroup = finderGroup;
    this.finderGroupInner = finderGroupInner;
    this.finderList = finderList;
    this.intro = intro;
    this.linkBar = linkBar;
    this.referMaster = referMaster;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The implementation decides how a new event reaches the views and the included bindings.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @NonNull
  public static FinderFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FinderFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout is inflated detached, as the overload it calls shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinderFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root view is not added to any
    // ViewGroup.
    return ViewDataBinding.<FinderFragBinding>inflateInternal(inflater, R.layout.finder_frag, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FinderFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the inflated view is added to root as well as being bound.
    return ViewDataBinding.<FinderFragBinding>inflateInternal(inflater, R.layout.finder_frag, root, attachToRoot, bindingComponent);
  }

  public static FinderFragBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated finder_frag layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinderFragBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Asks ViewDataBinding to bind the existing view against R.layout.finder_frag, then narrows
    // the result to this type.
    return (FinderFragBinding)bind(bindingComponent, view, R.layout.finder_frag);
  }
}
