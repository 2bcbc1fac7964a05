/*
 * Keeps one shared checker that reads and writes the privacy-consent flag in AppConf.INSTANCE and
 * shows the consent dialog. pop builds the dialog from dialog_privacy and turns three keyword
 * phrases in the agreement text into coloured, tappable links. Each link opens HtmlAct with a
 * different "type" extra. The No and Yes buttons dismiss the dialog, store the choice through
 * disagree or agree, and then report it to the caller's listener as position 0 or 1. The dialog
 * ignores outside taps and consumes every key, so one of the two buttons is the only way to close
 * it.
 */
package com.rendalin.miiread.ui.dlgs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.rendalin.miiread.AppConf;
import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.view.other.HtmlAct;
import com.rendalin.miiread.utils.ui.UIDrawableUtil;
import com.briletec.libbasic.ui.widget.OnItemClickListener;

public class PrivacyChecker {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static PrivacyChecker checker;

    private PrivacyChecker() {
    }

    public static PrivacyChecker getInstance() {
        // The null check and the creation both run under the class lock, so two threads cannot
        // each build an instance. The inner block takes the same monitor again.
        synchronized (PrivacyChecker.class) {
            if (checker == null) {
                synchronized (PrivacyChecker.class) {
                    checker = new PrivacyChecker();
                }
            }
            return checker;
        }
    }

    private void gotoAgreementPage(Context context) {
        // The context captured by pop is reused to start HtmlAct, with the page chosen by the
        // "type" extra.
        Intent intent = new Intent(context, HtmlAct.class);
        intent.putExtra("type", "service_agreement");
        context.startActivity(intent);
    }

    private void gotoPrivacyPage(Context context) {
        Intent intent = new Intent(context, HtmlAct.class);
        intent.putExtra("type", "service_privacy");
        context.startActivity(intent);
    }

    private void gotoRightsAppealPage(Context context) {
        Intent intent = new Intent(context, HtmlAct.class);
        intent.putExtra("type", "service_rightsappeal");
        context.startActivity(intent);
    }

    public void agree() {
        // Writes under the same class lock as checkStatus and disagree, so a read never
        // interleaves with a write.
        synchronized (PrivacyChecker.class) {
            AppConf.INSTANCE.setPrivacyAgreed(true);
        }
    }

    public boolean checkStatus() {
        synchronized (PrivacyChecker.class) {
            return AppConf.INSTANCE.getPrivacyAgreed();
        }
    }

    public void disagree() {
        synchronized (PrivacyChecker.class) {
            AppConf.INSTANCE.setPrivacyAgreed(false);
        }
    }

    public void pop(final Context context, OnItemClickListener clickListenerTwo) {
        // A one-element array lets the button lambdas reach the dialog, which is only assigned
        // after the listeners are attached. Taps can only happen once the dialog is shown, so
        // dialogs[0] is set by then.
        Dialog[] dialogs = new Dialog[1];
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null, false);
        // Produces a white rounded background with its corner radius taken from pop_dlg_radius,
        // and the same zero is passed in both stroke positions.
        int stroke = 0;
        int radius = context.getResources().getDimensionPixelSize(R.dimen.pop_dlg_radius);
        int bgClr = Color.WHITE;
        view.setBackground(UIDrawableUtil.getNormalStrokeRoundRectDrawable(stroke, radius, stroke, bgClr));
        TextView tvContent = view.findViewById(R.id.content);
        TextView tvNO = view.findViewById(R.id.no);
        TextView tvYes = view.findViewById(R.id.yes);
        tvNO.setBackground(UIDrawableUtil.getNormalRippleBgMaskOnly(context, Color.WHITE));
        tvYes.setBackground(UIDrawableUtil.getNormalRippleBgMaskOnly(context, Color.WHITE));
        String keyWordPrivacy = tvContent.getResources().getString(R.string.agreement_unit_privacy);
        String keyWordAgr = tvContent.getResources().getString(R.string.agreement_unit_agr);
        String keyWord3 = tvContent.getResources().getString(R.string.agreement_unit_rights);
        String content = tvContent.getResources().getString(R.string.agreement_content);
        SpannableString spannableString = new SpannableString(content);
        /*--------跳转链接化--------*/
        int index2 = content.indexOf(keyWordPrivacy);
        int end2 = index2 + keyWordPrivacy.length();
        int index3 = content.indexOf(keyWordAgr);
        int end3 = index3 + keyWordAgr.length();
        int index4 = content.indexOf(keyWord3);
        int end4 = index4 + keyWord3.length();
        int colorControl = tvContent.getResources().getColor(R.color.agreement_control_clr);
        // 主题色
        ForegroundColorSpan colorSpanControl = new ForegroundColorSpan(colorControl);
        // Each range gets its own span object, because setting one span object again on the same
        // Spannable moves it instead of adding a second copy.
        spannableString.setSpan(colorSpanControl, index2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(colorControl), index3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(colorControl), index4, end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The clickable spans cover the same ranges as the colour spans, so the coloured text is
        // exactly what responds to taps.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                gotoPrivacyPage(context);
            }
        };
        spannableString.setSpan(clickableSpan2, index2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpanAgr = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                gotoAgreementPage(context);
            }
        };
        spannableString.setSpan(clickableSpanAgr, index3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                gotoRightsAppealPage(context);
            }
        };
        spannableString.setSpan(clickableSpan3, index4, end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not dispatch taps to ClickableSpan, and the
        // links would do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);
        tvNO.setOnClickListener(v -> {
            // The dialog is dismissed first, then the refusal is stored, and only then is the
            // listener told, with position 0 meaning "no".
            dialogs[0].dismiss();
            disagree();
            clickListenerTwo.onClick(v, 0);
        });
        tvYes.setOnClickListener(v -> {
            // Same order as the No button, with agreement stored and position 1 passed to the
            // listener.
            dialogs[0].dismiss();
            agree();
            clickListenerTwo.onClick(v, 1);
        });
        // show() both creates and displays the dialog and returns it, which fills the slot the
        // button lambdas read.
        dialogs[0] = new AlertDialog.Builder(context, R.style.agreementDialogTheme)
                .setView(view)
                .show();
        dialogs[0].setCanceledOnTouchOutside(false);
        // Returning true consumes every key event, including Back, so the dialog cannot be
        // cancelled without pressing a button.
        dialogs[0].setOnKeyListener((dialog, keyCode, event) -> true);
    }

}
