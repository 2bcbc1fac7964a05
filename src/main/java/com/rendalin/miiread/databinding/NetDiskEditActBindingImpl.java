/*
 * Wires a form layout to one ViewEvent handler. The form has rows for profile name, server, port,
 * access key, secret key and backup folder, plus a file list and an add-folder button. The
 * constructor resolves 34 view slots and passes them to the base class. It then calls
 * invalidateAll, so the first executeBindings installs the click listeners. setViewEvent and
 * invalidateAll only set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits under the instance lock and updates seven click listeners. Only variable id 12
 * is accepted.
 */
package com.rendalin.miiread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendalin.miiread.R;

public class NetDiskEditActBindingImpl extends NetDiskEditActBinding  {

    /**
     * No included layouts, so mapBindings receives null here and creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indices 8 to 33 of the bindings array. Slots 0 to 7 are not in
        // this map; mapBindings locates them through the layout's binding tags. The highest index,
        // 33, is why mapBindings is asked for 34 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.config_area, 9);
        sViewsWithIds.put(R.id.profile_name_icon, 10);
        sViewsWithIds.put(R.id.profile_name_label, 11);
        sViewsWithIds.put(R.id.profile_name, 12);
        sViewsWithIds.put(R.id.server_settings, 13);
        sViewsWithIds.put(R.id.server_icon, 14);
        sViewsWithIds.put(R.id.server_label, 15);
        sViewsWithIds.put(R.id.server, 16);
        sViewsWithIds.put(R.id.server_port_icon, 17);
        sViewsWithIds.put(R.id.server_port_label, 18);
        sViewsWithIds.put(R.id.server_port, 19);
        sViewsWithIds.put(R.id.access_key_icon, 20);
        sViewsWithIds.put(R.id.access_key_label, 21);
        sViewsWithIds.put(R.id.access_key, 22);
        sViewsWithIds.put(R.id.secret_key_icon, 23);
        sViewsWithIds.put(R.id.secret_key_label, 24);
        sViewsWithIds.put(R.id.secret_key, 25);
        sViewsWithIds.put(R.id.backup_folder_icon, 26);
        sViewsWithIds.put(R.id.backup_folder_label, 27);
        sViewsWithIds.put(R.id.backup_folder, 28);
        sViewsWithIds.put(R.id.expire_time, 29);
        sViewsWithIds.put(R.id.files, 30);
        sViewsWithIds.put(R.id.path_link, 31);
        sViewsWithIds.put(R.id.file_list, 32);
        sViewsWithIds.put(R.id.focus, 33);
    }
    // variables
    private com.rendalin.miiread.databinding.NetDiskEditActBindingImpl.OnClickListenerImpl mViewEventOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root's view tree once and returns an Object[34] holding the view for
     * each slot index, which the private constructor casts and hands on.
     */
    public NetDiskEditActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 0 means no observable objects are tracked, which matches onFieldChange
     * always returning false. Each cast must match the view type at that slot, otherwise
     * construction throws ClassCastException.
     */
    private NetDiskEditActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.EditText) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.rendalin.miiread.ui.widget.views.UIRecyclerView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // The eight tagged views (slots 0 to 7) have their tags reset to null once they are
        // captured in fields.
        this.fabAddFolder.setTag(null);
        this.itemAccessKey.setTag(null);
        this.itemBackupFolder.setTag(null);
        this.itemProfileName.setTag(null);
        this.itemSecretKey.setTag(null);
        this.itemServer.setTag(null);
        this.itemServerPort.setTag(null);
        this.llContent.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil lookups on that view return
        // this instance.
        setRootTag(root);
        // Runs last so that the first executeBindings sees the invalidate bit and sets the
        // listeners, to null if no handler has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which also replaces the initial all-ones value. 0x2 &
                // 0x3 is nonzero, so the next pass rewires all seven listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the invalidate bit, so a new binding reports pending
            // work until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is the only one handled; it routes to setViewEvent. Any other id returns false and
        // leaves state untouched, so callers can tell that this layout has no such variable.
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
        // null is accepted: the next executeBindings then sets every one of the seven click
        // listeners to null.
        this.mViewEvent = ViewEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers learn of the change now, but the listeners change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed inside the lock, so bits set while the bindings run
            // stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.briletec.libapparch.ui.bind.ViewEvent viewEvent = mViewEvent;
        OnClickListenerImpl viewEventOnClickListener = null;
        // 0x3 covers viewEvent (0x1) and invalidate (0x2). For example, after setViewEvent alone
        // the flags are 0x1, and 0x1 & 0x3 = 1, so the listeners are reapplied; with flags 0
        // nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the listener stays null, so all seven views lose their click
            // listener.
            if (viewEvent != null) {
                // reuse the cached listener wrapper
                if (mViewEventOnClickAndroidViewViewOnClickListener == null) {
                    mViewEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same wrapper for a non-null handler, so one wrapper object
                // is shared by all seven views and only its target changes.
                viewEventOnClickListener = mViewEventOnClickAndroidViewViewOnClickListener.setValue(viewEvent);
            }
            // All seven views receive the identical listener; onClick passes the tapped View on,
            // so one handler can tell the views apart.
            this.fabAddFolder.setOnClickListener(viewEventOnClickListener);
            this.itemAccessKey.setOnClickListener(viewEventOnClickListener);
            this.itemBackupFolder.setOnClickListener(viewEventOnClickListener);
            this.itemProfileName.setOnClickListener(viewEventOnClickListener);
            this.itemSecretKey.setOnClickListener(viewEventOnClickListener);
            this.itemServer.setOnClickListener(viewEventOnClickListener);
            this.itemServerPort.setOnClickListener(viewEventOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Replaced in place on each rebind, so every view holding this wrapper uses the new
         * handler at once.
         */
        private com.briletec.libapparch.ui.bind.ViewEvent value;
        /**
         * Returns null for a null handler, so callers install no listener rather than one that
         * forwards to nothing.
         */
        public OnClickListenerImpl setValue(com.briletec.libapparch.ui.bind.ViewEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this wrapper only after setValue was given a non-null
            // handler.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEvent
        flag 1 (0x2L): null
        flag mapping end*/
}
