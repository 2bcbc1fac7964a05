/*
 * Gives typed access to the webdav_edit_act layout through 34 public final references, each set
 * once by the constructor. They are 15 AppCompatTextView, 7 ConstraintLayout, 6 AppCompatImageView
 * and 2 UIRecyclerView, plus one each of EditText, FrameLayout, FloatingActionButton and plain
 * View. Callers reach the views through these fields after inflate or bind. The overloads without
 * a component add DataBindingUtil.getDefaultComponent() and pass through the deprecated overloads.
 * Those hand R.layout.webdav_edit_act to inflateInternal or bind, so the library creates the
 * concrete subclass.
 */
package com.rendalin.miiread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.views.UIRecyclerView;

public abstract class WebdavEditActBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView account;

  @NonNull
  public final AppCompatTextView accountVal;

  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final AppCompatTextView backupFolder;

  @NonNull
  public final AppCompatTextView backupFolderVal;

  /**
   * The only Material component here; the other fields are platform, AppCompat, ConstraintLayout
   * or custom list views.
   */
  @NonNull
  public final FloatingActionButton fabAddFolder;

  @NonNull
  public final AppCompatTextView fileServer;

  @NonNull
  public final AppCompatTextView files;

  /**
   * One of two UIRecyclerView fields, the other being pathLink. Because they share a type, only
   * their constructor position keeps them apart.
   */
  @NonNull
  public final UIRecyclerView filesLv;

  @NonNull
  public final EditText focus;

  @NonNull
  public final AppCompatImageView icAccount;

  @NonNull
  public final AppCompatImageView icBackupFolder;

  @NonNull
  public final AppCompatImageView icProfile;

  @NonNull
  public final AppCompatImageView icPsw;

  @NonNull
  public final AppCompatImageView icRemotePort;

  @NonNull
  public final AppCompatImageView icServer;

  @NonNull
  public final ConstraintLayout llAccount;

  @NonNull
  public final ConstraintLayout llBackupFolder;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ConstraintLayout llProfile;

  @NonNull
  public final ConstraintLayout llPsw;

  @NonNull
  public final ConstraintLayout llRemotePort;

  @NonNull
  public final ConstraintLayout llServer;

  @NonNull
  public final UIRecyclerView pathLink;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final AppCompatTextView profileNameVal;

  @NonNull
  public final AppCompatTextView psw;

  @NonNull
  public final AppCompatTextView pswVal;

  @NonNull
  public final AppCompatTextView remotePort;

  @NonNull
  public final AppCompatTextView remotePortVal;

  @NonNull
  public final AppCompatTextView server;

  @NonNull
  public final AppCompatTextView serverSettings;

  @NonNull
  public final AppCompatTextView serverVal;

  @NonNull
  public final View topShadow;

  /**
   * Parameters run in alphabetical order of field name, and a subclass must pass its views in
   * exactly this order. Many share a type, so swapping two of them, say accountVal and
   * backupFolderVal, still compiles but binds each field to the other's view.
   */
  public WebdavEditActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView account, AppCompatTextView accountVal, FrameLayout appbar,
      AppCompatTextView backupFolder, AppCompatTextView backupFolderVal,
      FloatingActionButton fabAddFolder, AppCompatTextView fileServer, AppCompatTextView files,
      UIRecyclerView filesLv, EditText focus, AppCompatImageView icAccount,
      AppCompatImageView icBackupFolder, AppCompatImageView icProfile, AppCompatImageView icPsw,
      AppCompatImageView icRemotePort, AppCompatImageView icServer, ConstraintLayout llAccount,
      ConstraintLayout llBackupFolder, ConstraintLayout llContent, ConstraintLayout llProfile,
      ConstraintLayout llPsw, ConstraintLayout llRemotePort, ConstraintLayout llServer,
      UIRecyclerView pathLink, AppCompatTextView profileName, AppCompatTextView profileNameVal,
      AppCompatTextView psw, AppCompatTextView pswVal, AppCompatTextView remotePort,
      AppCompatTextView remotePortVal, AppCompatTextView server, AppCompatTextView serverSettings,
      AppCompatTextView serverVal, View topShadow) {
    // _localFieldCount sizes the superclass's table of observed fields before any reference is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountVal = accountVal;
    this.appbar = appbar;
    this.backupFolder = backupFolder;
    this.backupFolderVal = backupFolderVal;
    this.fabAddFolder = fabAddFolder;
    this.fileServer = fileServer;
    this.files = files;
    this.filesLv = filesLv;
    this.focus = focus;
    this.icAccount = icAccount;
    this.icBackupFolder = icBackupFolder;
    this.icProfile = icProfile;
    this.icPsw = icPsw;
    this.icRemotePort = icRemotePort;
    this.icServer = icServer;
    this.llAccount = llAccount;
    this.llBackupFolder = llBackupFolder;
    this.llContent = llContent;
    this.llProfile = llProfile;
    this.llPsw = llPsw;
    this.llRemotePort = llRemotePort;
    this.llServer = llServer;
    this.pathLink = pathLink;
    this.profileName = profileName;
    this.profileNameVal = profileNameVal;
    this.psw = psw;
    this.pswVal = pswVal;
    this.remotePort = remotePort;
    this.remotePortVal = remotePortVal;
    this.server = server;
    this.serverSettings = serverSettings;
    this.serverVal = serverVal;
    this.topShadow = topShadow;
  }

  /**
   * root supplies layout parameters for the inflated views. When attachToRoot is true, root also
   * receives those views as children.
   */
  @NonNull
  public static WebdavEditActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebdavEditActBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied until the caller adds the
    // root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WebdavEditActBinding bind(@NonNull View view) {
    // Wraps views already inflated from webdav_edit_act instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebdavEditActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.webdav_edit_act is what lets the library choose the concrete class returned here.
    return ViewDataBinding.<WebdavEditActBinding>inflateInternal(inflater, R.layout.webdav_edit_act, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WebdavEditActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebdavEditActBinding>inflateInternal(inflater, R.layout.webdav_edit_act, null, false, component);
  }

  @Deprecated
  public static WebdavEditActBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to a subclass of this type.
    return (WebdavEditActBinding)bind(component, view, R.layout.webdav_edit_act);
  }
}
