/*
 * Puts a share wall in front of the app on channels that SoftUtil.isChannelFakeHack flags.
 * requestFakeHack first checks the channel, then isFakeDone, and only then runs the step chosen by
 * fakeType. In share mode it shows a dialog that back and outside touches cannot close. Each share
 * start is counted in preferences under key_fake_share_count, and the dialog closes itself once
 * three are counted; cancel finishes the activity instead. The count is stored persistently, so
 * once it reaches three later calls return without showing anything.
 */
package com.rendalin.miiread.contoller;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rendalin.miiread.R;
import com.rendalin.miiread.ui.view.BaseAct;
import com.rendalin.miiread.utils.ui.UIDrawableUtil;
import com.briletec.bookread.work.SoftUtil;
import com.briletec.libutil.PrefUtil;
import com.briletec.libutil.ScreenUtil;
import com.briletec.libutil.UMUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class FakeHackController {

    /**
     * Lazily created shared instance, guarded by the class lock in getInstance.
     */
    private static FakeHackController controller;
    /**
     * Selects which step requestFakeHack runs and which stored value isFakeDone reads; getInstance
     * sets it to share when the instance is created.
     */
    private FakeType fakeType;

    public enum FakeType{
        share,
        qqJoin,
    }

    private FakeHackController() {
    }

    public static FakeHackController getInstance() {
        // Every call takes the class lock, so only one instance is created and its fakeType is
        // assigned before any caller can see it.
        synchronized (FakeHackController.class) {
            if (controller == null) {
                controller = new FakeHackController();
                controller.fakeType = FakeType.share;
            }
            return controller;
        }
    }

    private void qqJoin(Context mContext) {
        // The third entry of qq_group_keys is used, so the array needs at least three items.
        String[] qqGroupKeys = mContext.getResources().getStringArray(R.array.qq_group_keys);
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqGroupKeys[2]));
        // Any exception from startActivity, such as when no app handles this scheme, is swallowed
        // and the caller carries on.
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }

    private void umengShare(BaseAct act) {
        // The one-element array lets the click lambdas and the share listener reach the dialog,
        // which is created only at the end of this method.
        final Dialog[] resDialog = new Dialog[1];
        int corner_normal = ScreenUtil.INSTANCE.dp2px(12);
        View dlgView = act.getLayoutInflater().inflate(R.layout.dialog_fake_hack, null, false);
        dlgView.findViewById(R.id.ll_main).setBackground(UIDrawableUtil.getRippleDrawable(Color.TRANSPARENT, Color.TRANSPARENT, Color.WHITE, Color.WHITE, corner_normal));
        TextView tv_title = (TextView) dlgView.findViewById(R.id.title);
        TextView tv_tip = (TextView)dlgView.findViewById(R.id.tip);
        TextView tv_qq = (TextView) dlgView.findViewById(R.id.qq);
        TextView tv_wx = (TextView) dlgView.findViewById(R.id.wx);
        // The two buttons get radius in different pairs of the eight-value corner array, so each
        // is rounded on a different corner.
        tv_qq.setBackground(UIDrawableUtil.getRippleDrawable(Color.TRANSPARENT, Color.TRANSPARENT, -15117108, 1124073471, new float[]{0, 0, 0, 0, 0, 0, corner_normal, corner_normal}));
        tv_wx.setBackground(UIDrawableUtil.getRippleDrawable(Color.TRANSPARENT, Color.TRANSPARENT, -15117108, 1124073471, new float[]{0, 0, 0, 0, corner_normal, corner_normal, 0, 0}));
        Drawable qq = act.getResources().getDrawable(R.drawable.umeng_socialize_qq);
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the icon
        // would have no size.
        qq.setBounds(0, 0, ScreenUtil.INSTANCE.dp2px(24), ScreenUtil.INSTANCE.dp2px(24));
        tv_qq.setCompoundDrawables(qq, null, null, null);
        Drawable wx = act.getResources().getDrawable(R.drawable.umeng_socialize_wechat);
        wx.setBounds(0, 0, ScreenUtil.INSTANCE.dp2px(24), ScreenUtil.INSTANCE.dp2px(24));
        tv_wx.setCompoundDrawables(wx, null, null, null);
        tv_tip.setBackground(UIDrawableUtil.getNormalStrokeRoundRectDrawable(Color.TRANSPARENT, corner_normal, Color.TRANSPARENT, 0x08000000));
        // The title shows the shares left, 3 minus the stored count, so a count of 1 shows 2.
        tv_title.setText(String.format("剩余 %s 次分享！", (3 - PrefUtil.INSTANCE.getInt("key_fake_share_count", 0))));
        View v_cancel = dlgView.findViewById(R.id.cancel);
        v_cancel.setBackground(UIDrawableUtil.getRippleDrawable(Color.TRANSPARENT, Color.TRANSPARENT, 0x78FFFFFF, 0x12000000, ScreenUtil.INSTANCE.dp2px(100)));
        // Cancel finishes the whole activity rather than closing the dialog, so declining to share
        // leaves the screen.
        v_cancel.setOnClickListener(v -> {
            act.finish();
        });

        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Counting happens at share start, not on a result, so an attempt that the user
                // later cancels still counts.
                PrefUtil.INSTANCE.put("key_fake_share_count", PrefUtil.INSTANCE.getInt("key_fake_share_count", 0)+1);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                recheck();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                recheck();
            }

            // While fewer than three shares are counted, this refreshes the remaining number; once
            // isFakeDone is true it dismisses the dialog. resDialog[0] is already set by then,
            // because these callbacks only fire after a button in the shown dialog is tapped.
            public void recheck() {
                if (!FakeHackController.this.isFakeDone()) {
                    tv_title.setText(String.format("剩余 %s 次分享！", (3 - PrefUtil.INSTANCE.getInt("key_fake_share_count", 0))));
                    return;
                }
                resDialog[0].dismiss();
            }
        };
        // Both buttons pass the same listener to the seven-argument doShareUmeng, so QQ and WeChat
        // shares add to one shared count.
        tv_qq.setOnClickListener(v -> {
                ShareController.doShareUmeng(act, "分享破解版书迷给朋友", act.getResources().getString(R.string.app_slogan), null, new UMUtil.OnShowCallBack() {
                @Override
                public void onShow() {

                }

                @Override
                public void onDismiss() {

                }
            }, ShareController.ShareType.QQ_CARD, umShareListener);
        });
        tv_wx.setOnClickListener(v -> {
          ShareController.doShareUmeng(act, "分享破解版书迷给朋友", act.getResources().getString(R.string.app_slogan), null, new UMUtil.OnShowCallBack() {
                @Override
                public void onShow() {

                }

                @Override
                public void onDismiss() {

                }
            }, ShareController.ShareType.WX_CARD, umShareListener);
        });

        // show() builds the dialog, displays it and returns it, so the settings below apply to a
        // dialog that is already visible.
        resDialog[0] = new AlertDialog.Builder(act, R.style.alertDialogThemeR12)
                .setView(dlgView)
                .show();
        // swallow all keys so the dialog cannot be dismissed with back
        resDialog[0].setOnKeyListener((dialog, keyCode, event) -> {
            return true;
        });
        // With the key listener above, the only ways out are recheck dismissing the dialog or
        // cancel finishing the activity.
        resDialog[0].setCanceledOnTouchOutside(false);
    }

    /**
     * Share mode passes once the stored count reaches 3 (a count of 2 gives false, 3 or more gives
     * true). qqJoin mode reads a stored flag that defaults to false. Any other case leaves the
     * switch and returns true.
     */
    public boolean isFakeDone(){
        switch (fakeType){
            case share:
                return PrefUtil.INSTANCE.getInt("key_fake_share_count", 0) >= 3;
            case qqJoin:
                return PrefUtil.INSTANCE.getBoolean("key_fake_qqjoin_result", false);
                default:
        }
        return true;
    }

    /**
     * Other channels return before any preference is read. The done check keeps the dialog from
     * coming back once unlocked. A BaseAct is needed because the dialog inflates from it and
     * cancel finishes it.
     */
    public void requestFakeHack(BaseAct act){
        if(!SoftUtil.INSTANCE.isChannelFakeHack(act)){
            return;
        }
        if(isFakeDone()){
            return;
        }

        switch (fakeType){
            case share:
                umengShare(act);
                break;
            case qqJoin:
                qqJoin(act);
                break;
            default:
        }
    }


}
