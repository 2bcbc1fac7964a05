/*
 * Concrete bottom sheet fragment that holds a caller-supplied content view for the dialog the base
 * class builds, and reports dismissal to an optional listener. setContentView has to be called
 * before the dialog is created, because onCreateDialog reads the view only then.
 */
package com.rendalin.miiread.ui.dlgs;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

public class BottomSheetDialogFragmentEx extends BottomSheetDialogFragmentImpl {
    private BottomSheetDismissListener dismissListener;

    private View contentV;

    @Override
    public View getContentView() {
        return contentV;
    }

    @Override
    public void setContentView(View view) {
        this.contentV = view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base fragment's dismissal handling; with no listener set nothing else
        // happens.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public BottomSheetDismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(BottomSheetDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface BottomSheetDismissListener {
        void onDismiss();
    }
}
