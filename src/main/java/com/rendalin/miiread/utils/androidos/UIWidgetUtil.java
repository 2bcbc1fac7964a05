/*
 * Builds and shows a single shared permission-access dialog and reports the user's choice through
 * a two-method listener. A static field holds the current dialog. Showing a new dialog cancels the
 * previous one, and ProtectedDialog clears the field when it stops; both steps happen under one
 * lock object. The normal type is modal, so only its buttons can end it. The kanban type can be
 * dismissed freely, and any dismissal reports negative. ProtectedDialog skips showing when its
 * context is gone, is an Application, or is a finishing or destroyed Activity.
 */
package com.rendalin.miiread.utils.androidos;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.rendalin.miiread.R;
import com.rendalin.miiread.utils.ui.ThemeUtil;
import com.rendalin.miiread.utils.ui.UIDrawableUtil;
import com.briletec.libapputil.ScreenUtil;

import java.lang.ref.WeakReference;

public class UIWidgetUtil {
    /**
     * Shared by showPermissionAccessDialog and ProtectedDialog.onStop to guard mPermissionDialog.
     */
    private static final Object Lock = "Lock";
    /**
     * Holds at most one dialog at a time, and is null when none is open.
     */
    private static Dialog mPermissionDialog;
    /**
     * normal is modal and uses the default text, while kanban can be dismissed and explains the
     * location request.
     */
    public enum PermissionType {
        normal,kanban
    }

    /**
     * positive fires on the setting button; negative fires on the exit button, or on any dismissal
     * of a kanban dialog.
     */
    public interface DialogNormalListener{
        public void positive();

        public void negative();
    }

    public static void showPermissionAccessDialog(Activity activity, PermissionType type, final DialogNormalListener listener) {
        synchronized (Lock) {
            // The previous dialog is cancelled first, so two permission dialogs never stack.
            if (mPermissionDialog != null) {
                mPermissionDialog.cancel();
                mPermissionDialog = null;
            }

            mPermissionDialog = new ProtectedDialog(activity, R.style.alertDialogTheme);

            // Inflated without a parent, so the layout params are supplied at setContentView
            // instead.
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_permisson_access, null);

            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            View.OnClickListener onclick = v -> {
                if (type != PermissionType.normal) {
                    // Button already reports the result, so the dismiss callback must not report it again
                    mPermissionDialog.setOnDismissListener(dialog -> {
                    });
                }

                int id = v.getId();
                // Clicks on any other view do nothing, so only exit and setting report a result
                // and close the dialog.
                if (id == R.id.exit) {
                    listener.negative();
                    mPermissionDialog.cancel();
                } else if (id == R.id.setting) {
                    listener.positive();
                    mPermissionDialog.cancel();
                }
            };

            AppCompatTextView setting = view.findViewById(R.id.setting);
            AppCompatTextView exit = view.findViewById(R.id.exit);
            setting.setOnClickListener(onclick);
            exit.setOnClickListener(onclick);

            // Backgrounds take their colours from theme attributes so the dialog follows the
            // current theme.
            view.setBackground(UIDrawableUtil.getNormalStrokeRoundRectDrawable(0, ScreenUtil.INSTANCE.dp2px(5), 0, ThemeUtil.resolveColor(activity,R.attr.background)));

            setting.setBackground(UIDrawableUtil.getRippleDrawable(0, 0,ThemeUtil.resolveColor(activity,R.attr.background), ThemeUtil.resolveColor(activity,R.attr.colorControlActivatedRipple), ScreenUtil.INSTANCE.dp2px(2)));
            exit.setBackground(UIDrawableUtil.getRippleDrawable(0, 0, ThemeUtil.resolveColor(activity,R.attr.background), ThemeUtil.resolveColor(activity,R.attr.colorControlActivatedRipple), ScreenUtil.INSTANCE.dp2px(2)));


            // For kanban, the explanatory text is replaced and the exit button is relabelled.
            if (type == PermissionType.kanban) {
                AppCompatTextView textView = view.findViewById(R.id.tag);
                textView.setText("书迷需要获取位置信息以展示天气信息");
                exit.setText("关闭");
            }

            mPermissionDialog.setContentView(view, params);
            if(type == PermissionType.normal){
                mPermissionDialog.setCanceledOnTouchOutside(false);
                // Consuming only the back release is enough, because the dialog cancels on
                // release, so pressing back does nothing.
                mPermissionDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP);
            }else{
                mPermissionDialog.setCanceledOnTouchOutside(true);
                // Returning false keeps the default back handling, so back cancels the dialog.
                mPermissionDialog.setOnKeyListener((dialog, i, keyEvent) -> false);
                // Any dismissal, whether by an outside tap, back, or cancel, reports negative
                // unless a button has already replaced this listener.
                mPermissionDialog.setOnDismissListener(dialog -> listener.negative());
            }
            mPermissionDialog.show();
        }
    }

    /**
     * Refuses to show when its context can no longer host a window, instead of failing inside
     * show.
     */
    public static class ProtectedDialog extends Dialog {

        /**
         * Read only in show to check the context.
         */
        private WeakReference<Context> contextWeakReference;

        public ProtectedDialog(@NonNull Context context) {
            super(context);
            contextWeakReference = new WeakReference<>(context);
        }

        public ProtectedDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            contextWeakReference = new WeakReference<>(context);
        }

        public ProtectedDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
            contextWeakReference = new WeakReference<>(context);
        }

        @Override
        public void show() {
            Context tmpContext = contextWeakReference.get();
            // The reference is null once the context has been collected.
            if (tmpContext == null) {
                return;
            }
            // A dialog needs an Activity window token, so showing from an Application context is
            // skipped.
            if (tmpContext instanceof Application) {
                return;
            }
            if (tmpContext instanceof Activity){
                if (((Activity)tmpContext).isFinishing()){
                    return;
                }
                // isDestroyed exists only from API 17, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    if (((Activity) tmpContext).isDestroyed()){
                        return;
                    }
                }
            }
            // When a check above returns early, no callback fires and the static field still
            // refers to this dialog until the next show replaces it.
            super.show();
        }

        @Override
        protected void onStop() {
            super.onStop();
            synchronized (Lock) {
                // The identity check keeps a newer dialog in the field when an older one stops
                // after being replaced.
                if (mPermissionDialog == this) {
                    mPermissionDialog = null;
                }
            }
        }

    }
}
