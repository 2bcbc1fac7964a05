/*
 * Coordinates shelf_frag's own views with three nested bindings. mapBindings fills nine slots,
 * three of which come from include groups, and the nested bindings are registered as contained
 * bindings of this one. Setting the ViewEvent raises bit 0x8. The next executeBindings then
 * installs the import click listener, hands the same handler to the edit bar and intro bindings,
 * and runs the pending bindings of all three children. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach the three children.
 */
package com.rendalin.miiread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rendalin.miiread.R;

public class ShelfFragBindingImpl extends ShelfFragBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
  static {
    // Include group 0 is the root at slot 0 and holds shelf_edit_bar in slot 5. Group 1 is the
    // empty area at slot 1 and holds empty_view in slot 3 and shelf_intro in slot 4.
    sIncludes.setIncludes(0, 
    				new String[] {"shelf_edit_bar"},
    				new int[] {5},
    				new int[] {R.layout.shelf_edit_bar});
    sIncludes.setIncludes(1, 
    				new String[] {"empty_view", "shelf_intro"},
    				new int[] {3,4},
    				new int[] {R.layout.empty_view,R.layout.shelf_intro});
  }

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These views have ids but no expressions, so they are looked up by id into slots 6 to 8.
    sViewsWithIds.put(R.id.refresh_layout, 6);
    sViewsWithIds.put(R.id.forbid_tips, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  private OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ShelfFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ShelfFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 3 because the nested bindings are tracked as local fields 0
    // (intro), 1 (empty) and 2 (editBar), which is the order the onFieldChange switch uses.
    super(bindingComponent, root, 3
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (com.rendalin.miiread.databinding.ShelfEditBarBinding) bindings[5]
      , (com.rendalin.miiread.databinding.EmptyViewBinding) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (com.rendalin.miiread.databinding.ShelfIntroBinding) bindings[4]
      , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[8]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
      );
    this.actionImport.setTag(null);
    // Registering a child as contained routes the rebinds that child requests through this
    // binding.
    setContainedBinding(this.editBar);
    setContainedBinding(this.empty);
    this.emptyArea.setTag(null);
    setContainedBinding(this.intro);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-invalidation bit. The children are invalidated as well so that their
        // bindings also run in the next pass.
        mDirtyFlags = 0x10L;
    }
    empty.invalidateAll();
    intro.invalidateAll();
    editBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Any child with pending work makes the whole tree report pending, even when this binding's
    // own flags are clear.
    if (empty.hasPendingBindings()) {
        return true;
    }
    if (intro.hasPendingBindings()) {
        return true;
    }
    if (editBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12 is the same viewEvent id that the edit bar binding uses. Any other id returns false.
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
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each child gets the same owner, so lifecycle-aware values in the children follow the
    // parent's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    empty.setLifecycleOwner(lifecycleOwner);
    intro.setLifecycleOwner(lifecycleOwner);
    editBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows the fixed order 0 intro, 1 empty, 2 editBar. Any other id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeIntro((com.rendalin.miiread.databinding.ShelfIntroBinding) object, fieldId);
      case 1 :
        return onChangeEmpty((com.rendalin.miiread.databinding.EmptyViewBinding) object, fieldId);
      case 2 :
        return onChangeEditBar((com.rendalin.miiread.databinding.ShelfEditBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEditBar(com.rendalin.miiread.databinding.ShelfEditBarBinding EditBar, int fieldId) {
    // fieldId 0 means the child changed as a whole. Setting 0x4 marks this binding pending until
    // the next executeBindings clears it.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmpty(com.rendalin.miiread.databinding.EmptyViewBinding Empty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIntro(com.rendalin.miiread.databinding.ShelfIntroBinding Intro, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.rendalin.miiread.databinding.ShelfFragBindingImpl.OnClickListenerImpl viewEventOnClickAndroidViewViewOnClickListener = null;
    com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;

    // The mask 0x18 is 0x8 | 0x10, so the branch runs on a new handler or on a full invalidation.
    // For example, right after construction the flags are 0x10, and with a null handler this pass
    // installs a null listener.
    if ((dirtyFlags & 0x18L) != 0) {

                if (viewEvent != null) {
                    // read viewEvent::onClick
                    viewEventOnClickAndroidViewViewOnClickListener = (((mViewEventOnClickAndroidViewViewOnClickListener == null) ? (mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewEventOnClickAndroidViewViewOnClickListener).setValue(viewEvent));
                }
    }
    if ((dirtyFlags & 0x18L) != 0) {

                this.actionImport.setOnClickListener(viewEventOnClickAndroidViewViewOnClickListener);
                // The children store the handler and request their own rebind. executeBindingsOn
                // below runs their pending bindings in this same pass.
                this.editBar.setViewEvent(viewEvent);
                this.intro.setViewEvent(viewEvent);
    }
    // These calls sit outside the dirty check, so child updates are applied even when this
    // binding's own flags are clear.
    executeBindingsOn(empty);
    executeBindingsOn(intro);
    executeBindingsOn(editBar);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
            @Override
            public void onClick(android.view.View arg0){
                // value is non-null while this adapter is installed, because setValue returns null
                // for a null value and no listener is installed then.
                this.value.onClick(arg0); 
            }
        }
  /* flag mapping
      flag 0 (0x1L): intro
      flag 1 (0x2L): empty
      flag 2 (0x4L): editBar
      flag 3 (0x8L): viewEvent
      flag 4 (0x10L): null
    flag mapping end*/
}
