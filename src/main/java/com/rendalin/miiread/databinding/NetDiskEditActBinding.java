/*
 * Declares public view references and a bindable ViewEvent variable for the net_disk_edit_act
 * layout, leaving setViewEvent to a concrete subclass. An instance is made either by inflating the
 * layout through one of the inflate overloads or by attaching to an already inflated root with
 * bind. Every path passes R.layout.net_disk_edit_act to ViewDataBinding, so the class that comes
 * back is the one registered for that layout, cast to this type. The constructor does nothing but
 * store the views it is given. Its argument order must match the call made by the subclass.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendalin.miiread.R;

/**
 * Subclasses provide setViewEvent and the binding logic that uses mViewEvent.
 */
public abstract class NetDiskEditActBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView accessKey;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView accessKeyIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView accessKeyLabel;

    @NonNull
    public final android.widget.FrameLayout appbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView backupFolder;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backupFolderIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView backupFolderLabel;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat configArea;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView expireTime;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAddFolder;

    @NonNull
    public final com.rendalin.miiread.ui.widget.views.UIRecyclerView fileList;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView files;

    @NonNull
    public final android.widget.EditText focus;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemAccessKey;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemBackupFolder;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemProfileName;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemSecretKey;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemServer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemServerPort;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llContent;

    @NonNull
    public final com.rendalin.miiread.ui.widget.views.UIRecyclerView pathLink;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView profileName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView profileNameIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView profileNameLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secretKey;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secretKeyIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secretKeyLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView server;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView serverIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView serverLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView serverPort;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView serverPortIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView serverPortLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView serverSettings;

    @Bindable
    public com.briletec.libapparch.ui.bind.ViewEvent mViewEvent;

    /**
     * Each argument is a view the subclass has already located and cast, stored unchanged in the
     * matching public final field. Because all parameters of one widget type share a type, a
     * swapped argument compiles silently.
     */
    public NetDiskEditActBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView accessKey
        , androidx.appcompat.widget.AppCompatImageView accessKeyIcon
        , androidx.appcompat.widget.AppCompatTextView accessKeyLabel
        , android.widget.FrameLayout appbar
        , androidx.appcompat.widget.AppCompatTextView backupFolder
        , androidx.appcompat.widget.AppCompatImageView backupFolderIcon
        , androidx.appcompat.widget.AppCompatTextView backupFolderLabel
        , androidx.appcompat.widget.LinearLayoutCompat configArea
        , androidx.appcompat.widget.AppCompatTextView expireTime
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabAddFolder
        , com.rendalin.miiread.ui.widget.views.UIRecyclerView fileList
        , androidx.appcompat.widget.AppCompatTextView files
        , android.widget.EditText focus
        , androidx.constraintlayout.widget.ConstraintLayout itemAccessKey
        , androidx.constraintlayout.widget.ConstraintLayout itemBackupFolder
        , androidx.constraintlayout.widget.ConstraintLayout itemProfileName
        , androidx.constraintlayout.widget.ConstraintLayout itemSecretKey
        , androidx.constraintlayout.widget.ConstraintLayout itemServer
        , androidx.constraintlayout.widget.ConstraintLayout itemServerPort
        , androidx.constraintlayout.widget.ConstraintLayout llContent
        , com.rendalin.miiread.ui.widget.views.UIRecyclerView pathLink
        , androidx.appcompat.widget.AppCompatTextView profileName
        , androidx.appcompat.widget.AppCompatImageView profileNameIcon
        , androidx.appcompat.widget.AppCompatTextView profileNameLabel
        , androidx.appcompat.widget.AppCompatTextView secretKey
        , androidx.appcompat.widget.AppCompatImageView secretKeyIcon
        , androidx.appcompat.widget.AppCompatTextView secretKeyLabel
        , androidx.appcompat.widget.AppCompatTextView server
        , androidx.appcompat.widget.AppCompatImageView serverIcon
        , androidx.appcompat.widget.AppCompatTextView serverLabel
        , androidx.appcompat.widget.AppCompatTextView serverPort
        , androidx.appcompat.widget.AppCompatImageView serverPortIcon
        , androidx.appcompat.widget.AppCompatTextView serverPortLabel
        , androidx.appcompat.widget.AppCompatTextView serverSettings
    ) {
        // _localFieldCount sizes the slots the base class keeps for observable fields that the
        // subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.accessKey = accessKey;
        this.accessKeyIcon = accessKeyIcon;
        this.accessKeyLabel = accessKeyLabel;
        this.appbar = appbar;
        this.backupFolder = backupFolder;
        this.backupFolderIcon = backupFolderIcon;
        this.backupFolderLabel = backupFolderLabel;
        this.configArea = configArea;
        this.expireTime = expireTime;
        this.fabAddFolder = fabAddFolder;
        this.fileList = fileList;
        this.files = files;
        this.focus = focus;
        this.itemAccessKey = itemAccessKey;
        this.itemBackupFolder = itemBackupFolder;
        this.itemProfileName = itemProfileName;
        this.itemSecretKey = itemSecretKey;
        this.itemServer = itemServer;
        this.itemServerPort = itemServerPort;
        this.llContent = llContent;
        this.pathLink = pathLink;
        this.profileName = profileName;
        this.profileNameIcon = profileNameIcon;
        this.profileNameLabel = profileNameLabel;
        this.secretKey = secretKey;
        this.secretKeyIcon = secretKeyIcon;
        this.secretKeyLabel = secretKeyLabel;
        this.server = server;
        this.serverIcon = serverIcon;
        this.serverLabel = serverLabel;
        this.serverPort = serverPort;
        this.serverPortIcon = serverPortIcon;
        this.serverPortLabel = serverPortLabel;
        this.serverSettings = serverSettings;
    }

    /**
     * Implementations are expected to store the handler in mViewEvent and schedule a rebind.
     */
    public abstract void setViewEvent(@Nullable com.briletec.libapparch.ui.bind.ViewEvent ViewEvent);

    @Nullable
    public com.briletec.libapparch.ui.bind.ViewEvent getViewEvent() {
        return mViewEvent;
    }

    @NonNull
    public static NetDiskEditActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NetDiskEditActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NetDiskEditActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NetDiskEditActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.net_disk_edit_act, null, false, component);
    }

    @Deprecated
    @NonNull
    public static NetDiskEditActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NetDiskEditActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.net_disk_edit_act, root, attachToRoot, component);
    }

    /**
     * For a view that was already inflated from net_disk_edit_act, using the default component.
     */
    public static NetDiskEditActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NetDiskEditActBinding bind(@NonNull View view, @Nullable Object component) {
        return (NetDiskEditActBinding)bind(component, view, R.layout.net_disk_edit_act);
    }
}
