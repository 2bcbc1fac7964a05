/*
 * Holds typed references to the views of the book_finder_detail_act layout and provides the static
 * methods that create a binding for it. Each inflate or bind overload without a component argument
 * fills in DataBindingUtil's default component and calls the overload that takes one. That
 * overload passes this layout's fixed id to ViewDataBinding. The concrete subclass finds the views
 * and hands them to the constructor.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerTabStrip;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;
import com.rendalin.miiread.ui.widget.views.UIViewPager;

public abstract class BookFinderDetailActBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final UIRecyclerView catoLv;

  @NonNull
  public final LinearLayout catoLvParent;

  @NonNull
  public final View closeV;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final View lvTopV;

  @NonNull
  public final PagerTabStrip tabStrip;

  @NonNull
  public final UIViewPager vPager;

  /**
   * Receives views the subclass has already found and cast. _localFieldCount tells the superclass
   * how many observable fields to track, and the subclass chooses that number.
   */
  public BookFinderDetailActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appbar, UIRecyclerView catoLv, LinearLayout catoLvParent, View closeV,
      ConstraintLayout llContent, View lvTopV, PagerTabStrip tabStrip, UIViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.catoLv = catoLv;
    this.catoLvParent = catoLvParent;
    this.closeV = closeV;
    this.llContent = llContent;
    this.lvTopV = lvTopV;
    this.tabStrip = tabStrip;
    this.vPager = vPager;
  }

  @NonNull
  public static BookFinderDetailActBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the parentless overload, so the inflated layout is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookFinderDetailActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookFinderDetailActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates book_finder_detail_act and adds it to root only when attachToRoot is true. When
    // root is null the view comes back standalone.
    return ViewDataBinding.<BookFinderDetailActBinding>inflateInternal(inflater, R.layout.book_finder_detail_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookFinderDetailActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated on its own and never attached.
    return ViewDataBinding.<BookFinderDetailActBinding>inflateInternal(inflater, R.layout.book_finder_detail_act, null, false, component);
  }

  public static BookFinderDetailActBinding bind(@NonNull View view) {
    // Binds a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookFinderDetailActBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass looks up the binding by this layout id, and the result is cast to this type.
    return (BookFinderDetailActBinding)bind(component, view, R.layout.book_finder_detail_act);
  }
}
