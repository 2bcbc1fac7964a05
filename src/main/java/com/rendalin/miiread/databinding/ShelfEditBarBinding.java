/*
 * Gives typed access to the shelf edit bar's views: four text actions, a select-all checkbox, and
 * a select area and a group area, the group area holding a recycler list. It also holds a bindable
 * ViewEvent that the layout's listeners forward to. The bind and inflate overloads tie a view tree
 * to shelf_edit_bar; when no component is given, they use DataBindingUtil's default component.
 * setViewEvent is abstract so that the concrete binding can record the change and schedule a
 * rebind, while getViewEvent only reads the stored field.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;
import com.briletec.libapparch.ui.bind.ViewEvent;

public abstract class ShelfEditBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionCancel;

  @NonNull
  public final AppCompatTextView actionGroup;

  @NonNull
  public final AppCompatTextView actionGroupCancel;

  @NonNull
  public final AppCompatTextView actionRemove;

  @NonNull
  public final AppCompatCheckBox allSelect;

  @NonNull
  public final ConstraintLayout groupArea;

  @NonNull
  public final UIRecyclerView groupList;

  @NonNull
  public final ConstraintLayout selectArea;

  @Bindable
  public ViewEvent mViewEvent;

  public ShelfEditBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionCancel, AppCompatTextView actionGroup,
      AppCompatTextView actionGroupCancel, AppCompatTextView actionRemove,
      AppCompatCheckBox allSelect, ConstraintLayout groupArea, UIRecyclerView groupList,
      ConstraintLayout selectArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCancel = actionCancel;
    this.actionGroup = actionGroup;
    this.actionGroupCancel = actionGroupCancel;
    this.actionRemove = actionRemove;
    this.allSelect = allSelect;
    this.groupArea = groupArea;
    this.groupList = groupList;
    this.selectArea = selectArea;
  }

  public static ShelfEditBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShelfEditBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind. Writing mViewEvent
   * directly skips those steps, so the listeners would keep pointing at the old handler until some
   * other rebind happens.
   */
  public abstract void setViewEvent(@Nullable ViewEvent viewEvent);

  @Nullable
  public ViewEvent getViewEvent() {
    return mViewEvent;
  }

  @Deprecated
  public static ShelfEditBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result of the base bind lookup, which is keyed by the shelf_edit_bar
    // layout id.
    return (ShelfEditBarBinding)bind(component, view, R.layout.shelf_edit_bar);
  }

  @Deprecated
  @NonNull
  public static ShelfEditBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated bar is added to root or only takes its layout
    // parameters from root.
    return (ShelfEditBarBinding)inflateInternal(inflater, R.layout.shelf_edit_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ShelfEditBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShelfEditBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so getRoot() has to be added to a container by
    // the caller.
    return (ShelfEditBarBinding)inflateInternal(inflater, R.layout.shelf_edit_bar, null, false, component);
  }
}
