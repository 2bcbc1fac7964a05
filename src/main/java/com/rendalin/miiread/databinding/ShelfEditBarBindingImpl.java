/*
 * Wires a single ViewEvent handler into shelf_edit_bar: it becomes the click listener of the four
 * text actions and the checked-change listener of the select-all checkbox. mapBindings finds the
 * views once and fills a slot array, which is handed to the superclass constructor. After that,
 * setViewEvent or invalidateAll raises bits in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under the lock. It then reuses or creates the two listener adapters,
 * points them at the current handler and installs them; with a null handler it installs null
 * listeners instead.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

public class ShelfEditBarBindingImpl extends ShelfEditBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views in slots 6 to 8 are found by their ids because they carry no expressions. Slots 0 to 5
   * come from views that carry binding tags, which the constructor clears once the views are in
   * hand.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.select_area, 6);
    sViewsWithIds.put(R.id.group_area, 7);
    sViewsWithIds.put(R.id.group_list, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  private OnCheckedChangeListenerImpl mViewEventOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
  /**
   * Both adapters are kept in fields so that each rebind reuses the same instances instead of
   * allocating new ones.
   */
  private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

  /**
   * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x2. Bit 0x1
   * marks a new viewEvent and bit 0x2 marks a full invalidation.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ShelfEditBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the slot count, covering indices 0 to 8, which matches the highest index read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ShelfEditBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing is observed, which is why onFieldChange returns
    // false. Slot order: 4 is cancel, 2 is group, 5 is group cancel, 3 is remove and 1 is the
    // checkbox.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      );
    this.actionCancel.setTag(null);
    this.actionGroup.setTag(null);
    this.actionGroupCancel.setTag(null);
    this.actionRemove.setTag(null);
    this.allSelect.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This makes the first executeBindings run even if no handler was ever set; in that case null
    // listeners are installed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending 0x1 is folded into the full pass. Both bits lead
        // into the same branch of executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any set or invalidate until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12 is the library id for viewEvent, the same id passed to notifyPropertyChanged below. Any
    // other id returns false so the caller knows the variable does not belong to this layout.
    if (12 == variableId) {
      setViewEvent((com.briletec.libapparch.ui.bind.ViewEvent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent) {
    this.mViewEvent = ViewEvent;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses to read and clear flags, so a
      // change is either seen by a pass that is running or picked up by the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    // requestRebind schedules executeBindings for later rather than running it now, so several
    // quick sets lead to a single pass.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step. A change that arrives during the pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.rendalin.miiread.databinding.ShelfEditBarBindingImpl.OnCheckedChangeListenerImpl viewEventOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
    com.rendalin.miiread.databinding.ShelfEditBarBindingImpl.OnClickListenerImpl viewEventOnClickAndroidViewViewOnClickListener = null;
    com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;

    // The mask 0x3 covers both bits. For example, after setViewEvent the flags are 0x1, and 0x1 &
    // 0x3 = 1, so this branch runs.
    if ((dirtyFlags & 0x3L) != 0) {

            // When the handler is null, both local listeners stay null. The views then get null
            // listeners, which removes any listeners installed earlier.
            if (viewEvent != null) {
                // read viewEvent::onCheckedChanged
                viewEventOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewEventOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewEventOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new com.rendalin.miiread.databinding.ShelfEditBarBindingImpl.OnCheckedChangeListenerImpl()) : mViewEventOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewEvent));
                // read viewEvent::onClick
                viewEventOnClickAndroidViewViewOnClickListener = (((mViewEventOnClickAndroidViewViewOnClickListener == null) ? (mViewEventOnClickAndroidViewViewOnClickListener = new com.rendalin.miiread.databinding.ShelfEditBarBindingImpl.OnClickListenerImpl()) : mViewEventOnClickAndroidViewViewOnClickListener).setValue(viewEvent));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            this.actionCancel.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.actionGroup.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.actionGroupCancel.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            this.actionRemove.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
            // A null InverseBindingListener means the checkbox state is not written back to any
            // variable; only the handler learns of changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.allSelect, (android.widget.CompoundButton.OnCheckedChangeListener)viewEventOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
    }
  }
  // Listener Stub Implementations
  public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public com.rendalin.miiread.databinding.ShelfEditBarBindingImpl.OnCheckedChangeListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            // Returns null for a null value so that the caller installs no listener, and returns
            // this otherwise so the assignment and the install fit in one expression.
            return value == null ? null : this;
        }
            @Override
            public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1){
                // value is non-null whenever this adapter is installed, because setValue returned
                // null for a null value.
                this.value.onCheckedChanged(arg0 , arg1); 
            }
        }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public com.rendalin.miiread.databinding.ShelfEditBarBindingImpl.OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
            @Override
            public void onClick(android.view.View arg0){
                this.value.onClick(arg0); 
            }
        }
  /* flag mapping
      flag 0 (0x1L): viewEvent
      flag 1 (0x2L): null
    flag mapping end*/
}
