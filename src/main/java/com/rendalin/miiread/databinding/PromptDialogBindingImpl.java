/*
 * Implements the prompt_dialog binding: it finds the views once, then keeps the submit button's
 * click listener in step with the ViewEvent variable. setViewEvent and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock, and
 * if either was set it points a cached OnClickListenerImpl at the current event and installs it on
 * submit. A null event leaves submit with no listener.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;
import com.briletec.libapparch.ui.bind.ViewEvent;

public class PromptDialogBindingImpl extends PromptDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot map for views that need no click binding. Slot 0 (root card) and slot 1 (submit)
   * are absent; they are the views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.message, 4);
    sViewsWithIds.put(R.id.message_extra, 5);
    sViewsWithIds.put(R.id.message_layout, 6);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  // variables
  private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

  public PromptDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots, indices 0 to 6, enough for the largest index used in the map and the casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PromptDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Cast indices follow the superclass parameter order, for example bindings[4] is message and
    // bindings[1] is submit; the 0 means no observable fields, which matches onFieldChange
    // returning false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (com.briletec.libapparch.ui.widget.UIScrollViewHeightFixed) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.submit.setTag(null);
    setRootTag(root);
    // Guarantees a first binding pass even if setViewEvent is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits; that is harmless because executeBindings rereads mViewEvent
        // whenever either bit is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 12 is accepted; other ids return false and leave the binding untouched.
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
    // Notifies observers of property 12, then schedules executeBindings rather than running it
    // immediately.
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
      // Copying and clearing in one locked step lets a change made during the pass set a new bit
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
    com.rendalin.miiread.databinding.PromptDialogBindingImpl.OnClickListenerImpl viewEventOnClickAndroidViewViewOnClickListener = null;

    // Example: the constructor leaves flags at 0x2, and 0x2 & 0x3 is nonzero, so even the first
    // pass reaches the listener code.
    if ((dirtyFlags & 0x3L) != 0) {



        // setValue returns null for a null event, so the local stays null and submit's listener is
        // removed below.
        if (viewEvent != null) {
            // read viewEvent::onClick
            viewEventOnClickAndroidViewViewOnClickListener = (((mViewEventOnClickAndroidViewViewOnClickListener == null) ? (mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewEventOnClickAndroidViewViewOnClickListener).setValue(viewEvent));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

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
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // value is non-null whenever this instance is installed, because setValue returns null
          // otherwise.
          value.onClick(arg0); 
      }
  }
}
