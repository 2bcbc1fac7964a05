/*
 * Concrete binding for bd_login_activity: mapBindings fills a three-slot array with the root
 * layout at slot 0, web_view at slot 1 and appbar at slot 2, and the constructor hands those views
 * to the parent. The dirtyFlags field, guarded by synchronized(this), records pending work.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it. No expression reads
 * ViewEvent, so a binding pass only resets the flags.
 */
package com.briletec.libnetdisk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.libapparch.ui.bind.ViewEvent;
import com.briletec.libnetdisk.BR;
import com.briletec.libnetdisk.R;

public class BdLoginActivityBindingImpl extends BdLoginActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here decide where mapBindings puts each view and must match the array
    // indices read in the private constructor.
    sViewsWithIds.put(R.id.web_view, 1);
    sViewsWithIds.put(R.id.appbar, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starting at -1 sets all bits, so hasPendingBindings reports true until the first
   * executeBindings.
   */
  private long dirtyFlags = -1;

  public BdLoginActivityBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
    // Three slots: 0 for the root, 1 and 2 for the ids registered in sViewsWithIds.
    this(bindings, root, mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
  }

  private BdLoginActivityBindingImpl(DataBindingComponent bindings, View root,
      Object[] bindingComponents) {
    super(bindings, root, 0, (FrameLayout) bindingComponents[2], (WebView) bindingComponents[1]);
    this.rootLayout = (ConstraintLayout) bindingComponents[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewEvent id is accepted; for any other id nothing is stored and false is returned.
    if (BR.viewEvent == variableId) {
      setViewEvent((ViewEvent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewEvent(@Nullable ViewEvent ViewEvent) {
    // Only stores the value; dirtyFlags is not touched and no rebind is requested.
    this.mViewEvent = ViewEvent;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields there is nothing observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
