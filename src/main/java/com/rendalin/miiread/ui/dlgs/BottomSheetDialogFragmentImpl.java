/*
 * Base bottom sheet fragment that creates its dialog as BottomSheetDialogEx with a transparent
 * sheet style, passing itself so the dialog can tint the navigation bar when shown. Subclasses
 * store the content view, which is attached at dialog creation only when non-null.
 */
package com.rendalin.miiread.ui.dlgs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rendalin.miiread.R;

import androidx.annotation.NonNull;

public abstract class BottomSheetDialogFragmentImpl extends BottomSheetDialogFragment {

    @Override
    public int getTheme() {
        return R.style.TransparentBottomSheetStyle;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialogEx bsDialog = new BottomSheetDialogEx(this, requireContext(), getTheme());
        if (getContentView() != null) {
            bsDialog.setContentView(getContentView());
        }
        return bsDialog;
    }

    public abstract void setContentView(View view);

    public abstract View getContentView();
}
