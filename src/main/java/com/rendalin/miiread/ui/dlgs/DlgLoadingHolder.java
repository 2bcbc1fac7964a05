/*
 * Wraps a centred loading dialog for an Activity. The constructor builds one AlertDialog around a
 * NormalView and centres it; showLoading re-centres the view, shows the dialog and sets the tip
 * text; dismiss closes it. Every dismissal, whether through dismiss() or the dialog closing by
 * itself, ends up in dismissImmediately, which fires the one-shot listener and later hides the
 * soft keyboard.
 */
package com.rendalin.miiread.ui.dlgs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.widget.dlg.view.NormalView;
import com.rendalin.miiread.utils.androidos.keyboard.SoftInputUtil;

public class DlgLoadingHolder {
    private Boolean isFinishing = false;
    private Activity context;
    private Dialog dialog;
    private NormalView mSharedView;
    private OnDismissListener dismissListener;

    public DlgLoadingHolder(Activity context) {
        this.context = context;
        initViews();
        initCenter();
    }

    /**
     * A call from dismiss() reaches this method twice: once directly and again from the dialog's
     * dismiss listener. On the second pass the listener is already null and isShowing is false, so
     * neither the callback nor dismiss runs again.
     */
    private void dismissImmediately() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
            dismissListener = null;
        }

        // Only a showing dialog is dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // The keyboard is hidden on the Activity's window once the dialog has gone, not on the
            // dialog's own window.
            new Handler().postDelayed(() -> SoftInputUtil.hideIMM(context.getWindow().getDecorView()), 400);
        }

        isFinishing = false;
    }

    private void initCenter() {
        mSharedView.setGravity(Gravity.CENTER);
        if (mSharedView != null) {
            ViewGroup.LayoutParams layoutParams = mSharedView.getLayoutParams();
            FrameLayout.LayoutParams params = null;
            if (layoutParams != null) {
                params = (FrameLayout.LayoutParams) layoutParams;
            }
            if (params != null) {
                params.setMargins(0, 0, 0, 0);
                mSharedView.setLayoutParams(params);
            }

            mSharedView.setPadding(0, 0, 0, 0);
        }
    }

    private void initViews() {
        mSharedView = new NormalView(context);
        dialog = new AlertDialog.Builder(context, R.style.alertDialogLoading).setView(mSharedView).create();
        // Every dismissal of the dialog is routed here, so closes not started by dismiss() still
        // run the cleanup.
        dialog.setOnDismissListener(dialog1 -> dismissImmediately());
    }

    private void onAttached() {
        dialog.show();

        isFinishing = false;
    }

    public void dismiss() {
        // Nothing showing means nothing to dismiss.
        if (dialog == null || !dialog.isShowing() || isFinishing) {
            return;
        }

        dismissImmediately();
    }

    public Boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void showLoading(String tips) {
        initCenter();
        onAttached();
        mSharedView.showLoading(tips);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
