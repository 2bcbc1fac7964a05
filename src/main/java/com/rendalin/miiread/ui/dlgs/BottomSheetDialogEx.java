/*
 * Bottom sheet dialog that, each time it is shown, paints the system navigation bar with the
 * skin's nav_bar_bg colour through ImmersionBar bound to the owning DialogFragment. The tint is
 * applied after super.show(), and it is skipped when the skin manager has no resources loaded.
 */
package com.rendalin.miiread.ui.dlgs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.rendalin.miiread.ui.extra.skin.SkinMgr;

public class BottomSheetDialogEx extends BottomSheetDialog {

    public BottomSheetDialogEx(@NonNull Context context) {
        super(context);
    }

    /**
     * Owning fragment handed to ImmersionBar on show; only the constructor taking a DialogFragment
     * sets it.
     */
    private DialogFragment fragment;

    public BottomSheetDialogEx(DialogFragment fragment, @NonNull Context context, int theme) {
        super(context, theme);
        this.fragment = fragment;
    }

    public BottomSheetDialogEx(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public BottomSheetDialogEx(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        super.show();
        setNavigationBarClrAtDialogShow(fragment, this);
    }

    public static void setNavigationBarClrAtDialogShow(DialogFragment fragment, Dialog dialog) {
        // Without loaded skin resources there is no skin colour to read, so the navigation bar is
        // left unchanged.
        if (SkinMgr.INSTANCE.skinResources() == null) {
            return;
        }
        int color = SkinMgr.INSTANCE.getColor(dialog.getContext(), SkinMgr.ResourcesName.nav_bar_bg);
        ImmersionBar immersionBar = ImmersionBar.with(fragment);
        immersionBar.navigationBarColorInt(color);
        immersionBar.init();
    }
}
