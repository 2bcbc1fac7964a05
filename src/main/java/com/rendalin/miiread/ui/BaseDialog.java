/*
 * Base dialog that checks and requests runtime permissions through EasyPermissions and inflates
 * layouts with its own context. requirePermissions either calls onPermissionsGranted at once when
 * every permission is held, or starts a request whose system result onRequestPermissionsResult
 * hands to EasyPermissions, which then calls onPermissionsGranted or onPermissionsDenied on this
 * dialog. When a permission is permanently denied, an app-settings dialog opens with the same
 * request code, and on return onActivityResult re-checks the matching permission group. Subclasses
 * override onPermissionsGranted, which does nothing here, and switch on the request code.
 */
package com.rendalin.miiread.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.briletec.libapparch.ui.DialogEx;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BaseDialog extends DialogEx implements EasyPermissions.PermissionCallbacks {

    /**
     * Permission request codes: onActivityResult re-checks 11 as location, 12 and 21 as storage
     * and 23 as camera; 22 has no branch there, so it reaches the superclass.
     */
    private final int REQ_PERM_LOCATION = 11;
    private final int REQ_PERM_STORAGE = 12;
    private final int REQ_PERM_PHOTO = 21;
    private final int REQ_PERM_VIDEO = 22;
    private final int REQ_PERM_CAMERA = 23;
    /**
     * Capture request codes; onActivityResult has no branch for them, so their results go to the
     * superclass handler.
     */
    private final int REQ_TAKE_PHOTO = 31;
    private final int REQ_TAKE_VIDEO = 32;
    private final int REQ_TAKE_CAMERA = 33;
    @NotNull
    private final String[] PERMS_LOCATION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    @NotNull
    private final String[] PERMS_STORAGE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The camera group also contains external-storage write, so a camera request succeeds only
     * when both are granted.
     */
    @NotNull
    private final String[] PERMS_CAMERA = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * These getters let subclasses pass the codes and groups to requirePermissions and compare
     * them in onPermissionsGranted.
     */
    @NotNull
    public final String[] getPERMS_CAMERA() {
        return PERMS_CAMERA;
    }

    @NotNull
    public final String[] getPERMS_LOCATION() {
        return PERMS_LOCATION;
    }

    @NotNull
    public final String[] getPERMS_STORAGE() {
        return PERMS_STORAGE;
    }

    public final int getREQ_PERM_CAMERA() {
        return REQ_PERM_CAMERA;
    }

    public final int getREQ_PERM_LOCATION() {
        return REQ_PERM_LOCATION;
    }

    public final int getREQ_PERM_PHOTO() {
        return REQ_PERM_PHOTO;
    }

    public final int getREQ_PERM_STORAGE() {
        return REQ_PERM_STORAGE;
    }

    public final int getREQ_PERM_VIDEO() {
        return REQ_PERM_VIDEO;
    }

    public final int getREQ_TAKE_CAMERA() {
        return REQ_TAKE_CAMERA;
    }

    public final int getREQ_TAKE_PHOTO() {
        return REQ_TAKE_PHOTO;
    }

    public final int getREQ_TAKE_VIDEO() {
        return REQ_TAKE_VIDEO;
    }

    /**
     * True only when every permission in perms is currently granted for the dialog's context.
     */
    public final boolean hasPermissions(@NotNull String[] perms) {
        return EasyPermissions.hasPermissions(this.requireContext(), Arrays.copyOf(perms, perms.length));
    }

    /**
     * With no parent, the layout root's own layout params are not applied and the view is left
     * unattached.
     */
    @NotNull
    public final View inflateView(@LayoutRes int layoutId) {
        return this.inflateView(layoutId, null);
    }

    // Permission request codes are re-checked here; other codes go to the default handling
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reached on return from the settings screen opened in onPermissionsDenied, which reuses
        // the request code; a grant is reported only if the whole group is now held, otherwise
        // nothing is called.
        if (requestCode == this.REQ_PERM_LOCATION) {
            Context context = this.requireContext();
            String[] perms = this.PERMS_LOCATION;
            if (EasyPermissions.hasPermissions(context, Arrays.copyOf(perms, perms.length))) {
                this.onPermissionsGranted(requestCode, Arrays.asList(this.PERMS_LOCATION));
            }
        } else if (requestCode == this.REQ_PERM_STORAGE || requestCode == this.REQ_PERM_PHOTO) {
            Context context = this.requireContext();
            String[] perms = this.PERMS_STORAGE;
            if (EasyPermissions.hasPermissions(context, Arrays.copyOf(perms, perms.length))) {
                this.onPermissionsGranted(requestCode, Arrays.asList(this.PERMS_STORAGE));
            }
        } else if (requestCode == this.REQ_PERM_CAMERA) {
            Context context = this.requireContext();
            String[] perms = this.PERMS_CAMERA;
            if (EasyPermissions.hasPermissions(context, Arrays.copyOf(perms, perms.length))) {
                this.onPermissionsGranted(requestCode, Arrays.asList(this.PERMS_CAMERA));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NotNull List<String> perms) {
        // Acts only when at least one permission was denied with "don't ask again"; an ordinary
        // denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRequestCode(requestCode).build().show();
        }
    }

    /**
     * Empty hook, called from requirePermissions, onActivityResult and the EasyPermissions
     * callback.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NotNull List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the raw grant arrays into calls to onPermissionsGranted or onPermissionsDenied
        // on this dialog.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * If everything is already granted, onPermissionsGranted runs synchronously with no prompt;
     * otherwise title is passed as the rationale text and the outcome arrives later through
     * onRequestPermissionsResult.
     */
    public final void requirePermissions(int requestCode, @NotNull String[] perms, @NotNull String title) {
        if (EasyPermissions.hasPermissions(this.requireContext(), Arrays.copyOf(perms, perms.length))) {
            this.onPermissionsGranted(requestCode, Arrays.asList(perms));
        } else {
            EasyPermissions.requestPermissions(this, title, requestCode, Arrays.copyOf(perms, perms.length));
        }
    }

    @NotNull
    public final View inflateView(@LayoutRes int layoutId, @Nullable ViewGroup root) {
        LayoutInflater inflater = LayoutInflater.from(this.requireContext());
        // attachToRoot is true only when root is given, and then inflate returns root itself
        // rather than the inflated layout.
        View view = inflater.inflate(layoutId, root, root != null);
        return view;
    }
}
