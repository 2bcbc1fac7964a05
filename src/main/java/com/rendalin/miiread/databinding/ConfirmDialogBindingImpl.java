/*
 * Implements the confirm_dialog binding: it finds the layout's views once, then keeps the cancel
 * and submit buttons' click listeners in step with the ViewEvent variable. setViewEvent and
 * invalidateAll set bits in mDirtyFlags and ask the base class for a rebind. executeBindings later
 * takes and clears those bits under the object's lock. If either bit was set, it wraps the current
 * event in a reused OnClickListenerImpl and installs that listener on both buttons. Because the
 * two buttons share one listener, a click on either reaches the same ViewEvent.onClick, with the
 * clicked view as its argument.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public class ConfirmDialogBindingImpl extends ConfirmDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to their slots in the bindings array. Slots 0 to 2 (root card, cancel, submit)
   * are absent here; they are the views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.scroll_view, 4);
    sViewsWithIds.put(R.id.message, 5);
    sViewsWithIds.put(R.id.message_extra, 6);
    sViewsWithIds.put(R.id.btn_wrap, 7);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  // variables
  private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

  public ConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count, indices 0 to 7, and must cover every index used in sViewsWithIds and in
    // the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which matches onFieldChange returning false.
    // The cast indices must line up with the superclass parameter order, for example bindings[7]
    // is btnWrap and bindings[1] is cancel.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (com.briletec.libapparch.ui.widget.UIScrollViewHeightFixed) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // The tags on cancel, the root card and submit are set back to null once these views have been
    // found.
    this.cancel.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.submit.setTag(null);
    setRootTag(root);
    // Forces a first pass even when no event is set; in that case both buttons receive a null
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, dropping a pending 0x1 bit. Nothing is lost, because
        // executeBindings rereads mViewEvent whenever either bit is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the all-ones starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 12 is the only variable id accepted. Any other id changes nothing and returns false, so
      // the caller learns the variable does not belong to this layout.
      if (12 == variableId) {
        setViewEvent((ViewEvent) variable);
      } else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewEvent(@Nullable ViewEvent ViewEvent) {
    this.mViewEvent = ViewEvent;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that property 12 changed; requestRebind then schedules
    // executeBindings instead of running it now.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one locked step means a setViewEvent arriving mid-pass
      // sets a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
    com.rendalin.miiread.databinding.ConfirmDialogBindingImpl.OnClickListenerImpl viewEventOnClickAndroidViewViewOnClickListener = null;

    // 0x3 tests both bits: a changed event (0x1) or a full invalidation (0x2). Example: after
    // invalidateAll the flags are 0x2, 0x2 & 0x3 = 2, so the listeners are rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null event the local stays null, so the step below removes both listeners.
        if (viewEvent != null) {
            // read viewEvent::onClick
            viewEventOnClickAndroidViewViewOnClickListener = (((mViewEventOnClickAndroidViewViewOnClickListener == null) ? (mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewEventOnClickAndroidViewViewOnClickListener).setValue(viewEvent));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        this.cancel.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
        this.submit.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewEvent
      flag 1 (0x2L): null
      flag 2 (0x3L): viewEvent.android.view.View.OnClickListener android.view.View.OnClickListener null
    */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      private com.briletec.libapparch.ui.bind.ViewEvent value;
      public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
          this.value = value;
          // Returning null for a null value lets the caller hand the result straight to
          // setOnClickListener.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // The instance is installed only after setValue returned it, which requires a non-null
          // value.
          value.onClick(arg0); 
      }
  }
}
