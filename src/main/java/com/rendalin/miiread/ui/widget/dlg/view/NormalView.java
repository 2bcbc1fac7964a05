/*
 * Serves as one reusable dialog body that swaps in a different layout on each call: image with
 * text, large text, selectable text, two buttons, an info message, a loading view or a simple
 * list. Each show method first removes all children, inflates its layout into this vertical
 * LinearLayout and then looks up views by id, so only the latest call's views exist and every
 * lookup hits the freshly inflated layout. Callers supply their own click listeners; the view
 * keeps no state beyond the context used for button backgrounds.
 */
package com.rendalin.miiread.ui.widget.dlg.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalin.miiread.AppConf;
import com.rendalin.miiread.MApp;
import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.adps.JoinQQGroupAdapter;
import com.rendalin.miiread.ui.widget.views.UILoadingView;
import com.rendalin.miiread.utils.androidos.keyboard.SoftInputUtil;
import com.rendalin.miiread.utils.ui.UIDrawableUtil;
import com.briletec.libapparch.ui.widget.OnItemClickListener;
import com.briletec.libapparch.ui.widget.recyclerview.manager.LinearLayoutManagerFixed;
import com.briletec.libapputil.ScreenUtil;

public class NormalView extends LinearLayout {
    /**
     * Kept from the constructor and used only by showTwoButton to build button backgrounds.
     */
    private Context context;

    public NormalView(Context context) {
        this(context, null);
    }

    public NormalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public void showImageText(Bitmap bitmap, String txt) {
        this.removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.mo_dialog_image_text, this, true);
        View contentView = findViewById(R.id.cv_content);
        // Setting even a null click listener marks the view clickable, so taps on the content are
        // consumed instead of reaching whatever handles clicks behind it.
        contentView.setOnClickListener(null);
        final ImageView imageView = findViewById(R.id.image_view);
        TextView tv = findViewById(R.id.tv_can_copy);
        // Sizes the image only after the first layout, when the content view's real size is known.
        contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed at once so later layout passes do not resize the image again.
                v.removeOnLayoutChangeListener(this);
                // The image is capped to a square 20 px smaller than the shorter side: a 600 by
                // 400 content view gives a 380 by 380 limit.
                int designW = Math.min(v.getWidth(), v.getHeight());
                designW -= 20;
                imageView.setMaxWidth(designW);
                imageView.setMaxHeight(designW);
            }
        });
        imageView.setImageBitmap(bitmap);
        tv.setText(txt);
    }

    public void showText(String txt) {
        this.removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.mo_dialog_text_large, this, true);
        TextView tv = findViewById(R.id.tv_can_copy);
        tv.setText(txt);
    }

    /**
     * replaceAction chooses the custom selection menu that reports through callback; otherwise the
     * plain custom selection menu is installed and callback is not used.
     */
    public void showTextWithCustomSelectActionMode(String txt, boolean replaceAction, Handler.Callback callback) {
        this.removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.mo_dialog_text_large, this, true);
        TextView tv = findViewById(R.id.tv_can_copy);
        tv.setTextIsSelectable(true);
        tv.setTextSize(AppConf.INSTANCE.getTextSize());
        if (replaceAction) {
            SoftInputUtil.setPopSelect2ReplaceCustomAction(tv, callback);
        } else {
            SoftInputUtil.setPopSelectCustomAction(tv);
        }

        tv.setText(txt);
        // Widens the text's parent to 90% of screenInfo[0] from the application's screen size; for
        // example, 1080 becomes 972.
        View parent = (View) tv.getParent();
        int[] screenInfo = ScreenUtil.INSTANCE.getScreenSize(MApp.Companion.getInstance().getApplicationContext());
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        params.width = (int) (screenInfo[0] * 0.9f);
        parent.setLayoutParams(params);
    }

    public void showTwoButton(String msg, String cancel, View.OnClickListener calcelListener, String sure, View.OnClickListener sureListener) {
        this.removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.mo_dialog_two, this, true);
        TextView tvMsg = findViewById(R.id.tv_msg);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvDone = findViewById(R.id.tv_done);
        // The true and false flags give the cancel and confirm buttons different backgrounds built
        // from the stored context.
        tvCancel.setBackground(UIDrawableUtil.getDlgBtnBg(context, true));
        tvDone.setBackground(UIDrawableUtil.getDlgBtnBg(context, false));
        tvMsg.setText(msg);
        tvCancel.setText(cancel);
        tvCancel.setOnClickListener(calcelListener);
        tvDone.setText(sure);
        tvDone.setOnClickListener(sureListener);
    }

    public void showInfo(String info, View.OnClickListener closeListener) {
        this.removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.mo_dialog_infor, this, true);
        View contentLayout = findViewById(R.id.ll_content);
        contentLayout.setOnClickListener(null);
        TextView msgTv = findViewById(R.id.msg_tv);
        msgTv.setText(info);
        TextView tvClose = findViewById(R.id.tv_close);
        tvClose.setOnClickListener(closeListener);
    }

    /**
     * Same as the two-argument showInfo, but also replaces the close button's label.
     */
    public void showInfo(String info, String closeTxt, View.OnClickListener closeListener) {
        this.removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.mo_dialog_infor, this, true);
        View contentLayout = findViewById(R.id.ll_content);
        contentLayout.setOnClickListener(null);
        TextView msgTv = findViewById(R.id.msg_tv);
        msgTv.setText(info);
        TextView tvClose = findViewById(R.id.tv_close);
        tvClose.setText(closeTxt);
        tvClose.setOnClickListener(closeListener);
    }

    public void showLoading(String msg) {
        this.removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.mo_dialog_loading, this, true);
        final TextView msgTv = findViewById(R.id.msg_tv);
        // A null or empty msg leaves the layout's default message text in place.
        if (null != msg && msg.length() > 0) {
            msgTv.setText(msg);
        }
        UILoadingView uiLoadingView = findViewById(R.id.rl_loading);
        // Started immediately after inflation.
        uiLoadingView.start();
    }

    public void showSimpleList(String[] itemIds, OnItemClickListener listener, String... items) {
        this.removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.mo_dialog_simple_list, this, true);
        RecyclerView rvIntroductionList = findViewById(R.id.rv_list);
        // itemIds fills both id arguments of the adapter; items and listener pass through
        // unchanged.
        rvIntroductionList.setLayoutManager(new LinearLayoutManagerFixed(getContext()));
        JoinQQGroupAdapter adapter = new JoinQQGroupAdapter(getContext(), itemIds, itemIds, listener, items);
        rvIntroductionList.setAdapter(adapter);
    }
}
