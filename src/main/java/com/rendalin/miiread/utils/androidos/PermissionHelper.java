/*
 * Checks and requests runtime permissions for one bound context, and shows a dialog that can send
 * the user to the app's system settings page. getInstance binds the context. checkPermission uses
 * lacksPermissions to return early, then collects the permissions not yet granted and asks the
 * activity to request them. A static read-write lock guards a flag, shared by all instances, that
 * tells callers whether the permission dialog is open. showPermissionDialog sets the flag and the
 * dialog listener's callbacks clear it. Requests and the dialog happen only when the bound context
 * is an Activity.
 */
package com.rendalin.miiread.utils.androidos;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.rendalin.miiread.ui.BaseAct;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PermissionHelper {
    /**
     * Static, so every helper instance and the dialog callbacks coordinate on the same flag.
     */
    private static ReentrantReadWriteLock dialogLock = new ReentrantReadWriteLock();

    private static boolean isShowingPermissionDialog = false;

    public static byte mRequestPermissionCount = 0;
    private static final String PACKAGE_URL_SCHEME = "package:";
    /**
     * Permission checks run against this context, while requests and the dialog also require it to
     * be an Activity.
     */
    private ContextWrapper act;

    private PermissionHelper() {

    }

    /**
     * Adds the permission to the list only when it is not granted. For an Activity it then returns
     * whether a rationale should be shown; in every other case it returns true.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(this.act, permission)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (this.act instanceof Activity) {
                return ActivityCompat.shouldShowRequestPermissionRationale((Activity) this.act, permission);
            }
        }
        return true;
    }

    /**
     * Each call builds a new helper bound to the given context, and nothing is cached.
     */
    public static PermissionHelper getInstance(ContextWrapper act) {
        PermissionHelper permissionHelper = new PermissionHelper();
        permissionHelper.act = act;
        return permissionHelper;
    }

    public static boolean isShowingPermissionDialog() {
        try {
            // The read lock lets several readers check at once but waits while a writer is
            // changing the flag.
            dialogLock.readLock().lock();
            return isShowingPermissionDialog;
        } finally {
            dialogLock.readLock().unlock();
        }
    }
    /**
     * 注意
     * 如果是 Android 6.0 以下，则不需要申请相应的权限
     *
     * 如果非6.0以上，请先注意用 {@link PermissionHelper#lacksPermission(String)} 校验一下
     *
     * @see PermissionHelper#lacksPermission(String)
     */
    public boolean checkPermission(int requestCode, String... permissions) {
        String[] permissionsList = permissions;
        // Below API 23, permissions are granted at install time, so the method returns true
        // without checking. Example: with three permissions of which one is missing, all three
        // pass through addPermission but only the missing one is requested.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!lacksPermissions(permissions)) {
                return true;
            }
            List<String> permissionsDeniedList = new ArrayList<>();
            for (String permission : permissionsList) {
                addPermission(permissionsDeniedList, permission);
            }
            if (permissionsDeniedList.size() > 0) {
                if (this.act instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) act, permissionsDeniedList.toArray(new String[permissionsDeniedList.size()]), requestCode);
                }
            }
            // Returns false whenever anything was missing, even when no request was sent because
            // the context is not an Activity. The outcome arrives later through the activity's
            // permission result callback for requestCode.
            return false;
        }
        return true;
    }

    /**
     * Counts only PERMISSION_DENIED as lacking.
     */
    public boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(act, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    public boolean lacksPermissions(String... permissions) {
        // Returns true as soon as one permission is missing. An empty array gives false, so
        // checkPermission then returns true.
        for (String permission : permissions) {
            if (this.lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }


    public void showPermissionDialog(UIWidgetUtil.PermissionType permissionType) {
        // The Activity must also be a BaseAct, or the cast below throws.
        if (act instanceof Activity) {
            try {
                dialogLock.writeLock().lock();
                // The flag is set before the dialog shows and stays true until one of the listener
                // callbacks clears it.
                isShowingPermissionDialog = true;
                UIWidgetUtil.showPermissionAccessDialog(((BaseAct) this.act), permissionType, new UIWidgetUtil.DialogNormalListener() {

                    @Override
                    public void negative() {
                        try {
                            dialogLock.writeLock().lock();
                            isShowingPermissionDialog = false;
                        } finally {
                            dialogLock.writeLock().unlock();
                        }
                    }

                    @TargetApi(23)
                    @Override
                    public void positive() {
                        try {
                            dialogLock.writeLock().lock();
                            isShowingPermissionDialog = false;
                            // Clears the flag and opens the settings page while still holding the
                            // write lock.
                            startAppSettings();
                        } finally {
                            dialogLock.writeLock().unlock();
                        }
                    }
                });
            } finally {
                dialogLock.writeLock().unlock();
            }
        }
    }

    /**
     * 启动应用的设置
     */
    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's own details page in system settings.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + act.getPackageName()));
        act.startActivity(intent);
    }


}
