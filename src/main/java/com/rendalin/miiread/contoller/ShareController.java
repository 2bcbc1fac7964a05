/*
 * Builds the share bottom sheet and sends either web share cards or the app's installer file.
 * handleShareBottomSheet wires five entries. The four card entries report their type to an
 * optional ShareTypeListener, call doShareUmeng and close the sheet, while the apk entry goes to
 * checkApkFileToShare. The six-argument doShareUmeng waits until ConfMgr's share config loads or
 * fails, then calls the seven-argument overload, which checks storage permission, builds the card
 * from preference values and starts an Umeng ShareAction. The static fields apkDisposable and
 * apkStarting are shared by all sheets and keep apk downloads from overlapping.
 */
package com.rendalin.miiread.contoller;

import OooO0OO.OooO.OooO00o.OooO0o.u789;

import OooO0Oo.OooO00o.OoooOO0.u780;
import OooO0Oo.OooO00o.u7a0;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.rendalin.miiread.R;
import com.rendalin.miiread.contoller.yun.UpdateMgr;
import com.rendalin.miiread.ui.dlgs.BottomSheetDialogFragmentEx;
import com.rendalin.miiread.ui.extra.skin.SkinMgr;
import com.rendalin.miiread.ui.view.BaseAct;
import com.rendalin.miiread.utils.androidos.PermissionUtils;
import com.rendalin.miiread.utils.download.DownloadUtil;
import com.rendalin.miiread.utils.download.JsListener;
import com.rendalin.miiread.utils.ui.ThemeUtil;
import com.rendalin.miiread.utils.ui.UIDrawableUtil;
import com.briletec.base.data.SimpleObserver;
import com.briletec.bookread.data.Urls;
import com.briletec.bookread.work.ConfMgr;
import com.briletec.libutil.PrefUtil;
import com.briletec.libutil.ScreenUtil;
import com.briletec.libutil.UMUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ShareController {

    /**
     * Handle of the running apk download, stored once the download subscribes. When it is non-null
     * and not yet disposed, a download is in progress; dismissing the sheet disposes it.
     */
    private static u780 apkDisposable;
    /**
     * Covers the gap between starting the download thread and onSubscribe, before apkDisposable is
     * set. It is volatile because the download callback clears it while click handlers read it.
     */
    private static volatile boolean apkStarting;

    private static void checkApkFileToShare(BaseAct act, TextView tv_downloadProgress, BottomSheetDialogFragmentEx sheetDialogFragmentEx){
        /*
        检测apk本地文件存在否
            1、存在, 发送
            2、不存在,下载并发送。
         */
        if(apkStarting || (apkDisposable != null && !apkDisposable.isDisposed())){
            // A repeat tap while a download is starting or running stops here, so only one
            // download runs at a time.
            return;
        }

        // Same path that shareApk checks, so a completed download is found by both.
        File saveFile = new File(UpdateMgr.getSavePath(File.separator+"MiiRead.apk"));
        if(!saveFile.exists()){
            // Progress is posted to the UI thread as a percent string, so 42 shows as "42%"; a
            // failure shows a toast.
            DownloadUtil downloadUtil = new DownloadUtil("https://github.com", new JsListener() {
                @Override
                public void onStartDownload(long length) {
                }

                @Override
                public void onProgress(int progress) {
                    act.runOnUiThread(() -> {
                        tv_downloadProgress.setText(progress+"%");
                    });
                }

                @Override
                public void onFail(String errorInfo) {
                    act.toast(R.string.get_data_error, 0);
                }
            });
            // Downloading into a sibling .temp file means the apk path only exists after a
            // completed download, so a partial file is not shared.
            File tmpFile = new File(saveFile.getAbsolutePath()+".temp");
            try {
                // If createNewFile throws, no thread starts and apkStarting stays false, so a
                // later tap can try again.
                tmpFile.createNewFile();
                // Set before the thread starts so repeat taps are blocked until onSubscribe stores
                // the handle.
                apkStarting = true;
                new Thread(()-> {
                    downloadUtil.download(Urls.INSTANCE.getURL_SHARE_APK(), tmpFile, new u7a0<InputStream>() {
                        @Override
                        public void onSubscribe(u780 d) {
                            apkDisposable = d;
                            apkStarting = false;
                        }

                        @Override
                        public void onNext(InputStream inputStream) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // The apk is shared and the sheet dismissed only when the rename onto
                            // the apk path succeeds.
                            boolean rst = tmpFile.renameTo(saveFile);
                            if(rst){
                                shareApk(act);
                                sheetDialogFragmentEx.dismiss();
                            }
                            // deleteOnExit only schedules removal of the temp path at VM shutdown;
                            // after a successful rename nothing is left there.
                            tmpFile.deleteOnExit();
                        }
                    });
                }).start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            shareApk(act);
            sheetDialogFragmentEx.dismiss();
        }
    }

    /**
     * Maps Umeng events onto the OnShowCallBack: start goes to onShow, while result, error and
     * cancel all go to onDismiss.
     */
    public static void doShareUmeng(final Activity act, String title, String msg, Object img, final UMUtil.OnShowCallBack callBack, ShareType shareType) {

        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (callBack != null) {
                    callBack.onShow();
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (callBack != null) {
                    callBack.onDismiss();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                String str = "umeng share err: " + throwable.getMessage();
                if (callBack != null) {
                    callBack.onDismiss();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (callBack != null) {
                    callBack.onDismiss();
                }
            }
        };

        // Both onNext and onError call doShare, so the share goes ahead even when the config fails
        // to load, using whatever preference values exist.
        ConfMgr.INSTANCE.loadConfShare(new SimpleObserver<Object>() {
            @Override
            public void onNext(Object o) {
                doShare();
            }

            @Override
            public void onError(Throwable e) {
                doShare();
            }

            public void doShare() {
                doShareUmeng(act, title, msg, img, callBack, shareType, umShareListener);
            }
        });
    }

    /**
     * Each call builds a new sheet, but the download state it uses is static and shared with
     * earlier sheets.
     */
    public static void handleShareBottomSheet(FragmentManager fm, BaseAct act, ShareTypeListener shareTypeListener) {
        View dlgView = act.getLayoutInflater().inflate(R.layout.dialog_bottom_share, null, false);
        dlgView.findViewById(R.id.top_shadow).setBackgroundColor(UIDrawableUtil.getDialogDividerClr(act));
        ThemeUtil.fixShadowInView(dlgView, ScreenUtil.INSTANCE.dp2px(1.5f), Color.WHITE);
        // The default sheet background is applied only when no skin resources are active;
        // otherwise the skin keeps control of it.
        if (SkinMgr.INSTANCE.skinResources() == null) {
            dlgView.setBackground(UIDrawableUtil.getBottomSheetBg(act));
        }

        BottomSheetDialogFragmentEx sheetDialogFragmentEx = new BottomSheetDialogFragmentEx();
        sheetDialogFragmentEx.setContentView(dlgView);
        View v_card_qq = dlgView.findViewById(R.id.share_card_qq);
        View v_card_wx = dlgView.findViewById(R.id.share_card_wx);
        View v_apk = dlgView.findViewById(R.id.share_apk);
        View v_card_qz = dlgView.findViewById(R.id.share_card_qzone);
        View v_card_wc = dlgView.findViewById(R.id.share_card_wxcircle);
        TextView tv_downloadProgress = dlgView.findViewById(R.id.tv_download_progress);

        v_card_qq.setBackground(UIDrawableUtil.getNormalRippleBgMaskOnly(act, Color.TRANSPARENT));
        v_card_wx.setBackground(UIDrawableUtil.getNormalRippleBgMaskOnly(act, Color.TRANSPARENT));
        v_apk.setBackground(UIDrawableUtil.getNormalRippleBgMaskOnly(act, Color.TRANSPARENT));
        v_card_qz.setBackground(UIDrawableUtil.getNormalRippleBgMaskOnly(act, Color.TRANSPARENT));
        v_card_wc.setBackground(UIDrawableUtil.getNormalRippleBgMaskOnly(act, Color.TRANSPARENT));

        // Title and message are read once when the sheet opens, from preferences with string
        // resources as fallback, so later preference changes do not affect an open sheet.
        String shareTitle = PrefUtil.INSTANCE.getString("pk_share_title", act.getResources().getString(R.string.share_title));
        String shareMsg = PrefUtil.INSTANCE.getString("pk_share_msg", act.getResources().getString(R.string.share_info));
        // Built with the same listener, activity, title, message and sheet that the other entries
        // capture.
        v_card_qq.setOnClickListener(new u789(shareTypeListener, act, shareTitle, shareMsg, sheetDialogFragmentEx));
        // The type is reported first, then the share starts with an empty callback, and the sheet
        // is dismissed at once without waiting for the share result.
        v_card_wx.setOnClickListener(v_card_wx1 -> {
            if (shareTypeListener != null) {
                shareTypeListener.onSelected(ShareType.WX_CARD);
            }
            doShareUmeng(act, shareTitle, shareMsg, null, new UMUtil.OnShowCallBack() {
                @Override
                public void onShow() {

                }

                @Override
                public void onDismiss() {

                }
            }, ShareType.WX_CARD);
            sheetDialogFragmentEx.dismiss();
        });

        //app apk
        v_apk.setOnClickListener(v_apk1 -> {
            if (shareTypeListener != null) {
                shareTypeListener.onSelected(ShareType.APK);
            }
            // The sheet is not dismissed here, so tv_downloadProgress can show progress;
            // checkApkFileToShare dismisses it after sharing.
            checkApkFileToShare(act, tv_downloadProgress, sheetDialogFragmentEx);
        });

        v_card_qz.setOnClickListener(v_card_qzone1 -> {
            if (shareTypeListener != null) {
                shareTypeListener.onSelected(ShareType.QZONE_CARD);
            }
            doShareUmeng(act, shareTitle, shareMsg, null, new UMUtil.OnShowCallBack() {
                @Override
                public void onShow() {

                }

                @Override
                public void onDismiss() {

                }
            }, ShareType.QZONE_CARD);
            sheetDialogFragmentEx.dismiss();
        });

        v_card_wc.setOnClickListener(v_card_wc1 -> {
            if (shareTypeListener != null) {
                shareTypeListener.onSelected(ShareType.WCIRCLE_CARD);
            }
            doShareUmeng(act, shareTitle, shareMsg, null, new UMUtil.OnShowCallBack() {
                @Override
                public void onShow() {

                }

                @Override
                public void onDismiss() {

                }
            }, ShareType.WCIRCLE_CARD);
            sheetDialogFragmentEx.dismiss();
        });
        // apkDisposable is not cleared here, but once it is disposed the isDisposed test in
        // checkApkFileToShare lets a new download start.
        sheetDialogFragmentEx.setDismissListener(() -> {
            if(apkDisposable != null){
                apkDisposable.dispose();
            }
        });

        sheetDialogFragmentEx.show(fm, "tagId=2131492964");

    }

    /**
     * Runs the same report, share and dismiss sequence as the other card entries, for QQ_CARD.
     */
    public static void _lambda$handleShareBottomSheet$1(ShareTypeListener shareTypeListener, BaseAct act,
                                   String shareTitle, String shareMsg, BottomSheetDialogFragmentEx sheetDialogFragmentEx, View v) {
        if (shareTypeListener != null) {
            shareTypeListener.onSelected(ShareType.QQ_CARD);
        }
        doShareUmeng(act, shareTitle, shareMsg, null, new UMUtil.OnShowCallBack() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }, ShareType.QQ_CARD);
        sheetDialogFragmentEx.dismiss();
    }

    public static void shareApk(Activity act) {
        File file = new File(UpdateMgr.getSavePath(File.separator+"MiiRead.apk"));
        if(!file.exists()){
            return;
        }
        Intent wxIntent = new Intent();
        //分享类型属性
        wxIntent.setAction(Intent.ACTION_SEND);
        //消息类型属性
        wxIntent.setType("*/*");
        Uri uri;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            uri = FileProvider.getUriForFile(act,
                    "com.rendalin.miiread.fileprovider",
                    file);

            wxIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            wxIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }else {
            wxIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            wxIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        act.startActivity(wxIntent);
    }


    /**
     * A null or APK type returns without sharing, since the apk is sent through shareApk. Without
     * write-storage permission it requests it with code 1024 and returns, so the user must tap
     * again after granting.
     */
    public static void doShareUmeng(final Activity act, String title, String msg,
                                    Object img, final UMUtil.OnShowCallBack callBack, ShareType shareType,
                                    UMShareListener umShareListener) {
        if (shareType == null || shareType==ShareType.APK) {
            return;
        }

        if (!PermissionUtils.checkPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.requestPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1024);
            return;
        }
        String share_url;
        String share_thumb_url;
        boolean share_thumb_lcl = true;
        // Link URL, remote thumbnail URL and the local-or-remote thumbnail choice come from
        // preferences, with built-in defaults.
        share_url = PrefUtil.INSTANCE.getString("pk_share_url", "https://appgallery.cloud.huawei.com/uowap/index.html#/detailApp/YOUR_APP_ID?appId=YOUR_APP_ID&amp;source=appshare&amp;subsource=YOUR_APP_ID&amp;shareTo=weixin&amp;locale=zh_CN&amp;shareFrom=appmarket");
        share_thumb_lcl = PrefUtil.INSTANCE.getBoolean("pk_thumb_local", true);
        share_thumb_url = PrefUtil.INSTANCE.getString("pk_share_thumburl", "https://assets.example/miiread/version/android/ic_launcher_share.jpg");

        UMWeb web = new UMWeb(share_url);
        UMImage thumb = null;
        boolean byDefault = false;
        // A String img becomes an image from that string and a Bitmap is used as is; any other
        // type or null falls back to the default. For example, null img with pk_thumb_local unset
        // uses the bundled launcher share icon.
        if (img != null) {
            if (img instanceof String) {
                thumb = new UMImage(act, (String) img);
            } else if (img instanceof Bitmap) {
                thumb = new UMImage(act, (Bitmap) img);
            } else {
                byDefault = true;
            }
        } else {
            byDefault = true;
        }
        if (byDefault) {
            if (share_thumb_lcl) {
                BitmapDrawable bmpDrawable = (BitmapDrawable) act.getResources().getDrawable(R.mipmap.ic_launcher_share);
                thumb = new UMImage(act, bmpDrawable.getBitmap());
            } else {
                thumb = new UMImage(act, share_thumb_url);
            }
        }
        // thumb is non-null here because every branch above assigns it.
        thumb.compressStyle = UMImage.CompressStyle.QUALITY;
        web.setTitle(title);
        web.setDescription(msg);
        web.setThumb(thumb);

        SHARE_MEDIA shareMode = null;

        // Maps the type to a Umeng platform; null and APK have already returned, so each remaining
        // type gets a platform.
        switch (shareType) {
            case WX_CARD:
                shareMode = SHARE_MEDIA.WEIXIN;
                break;
            case QQ_CARD:
                shareMode = SHARE_MEDIA.QQ;
                break;
            case QZONE_CARD:
                shareMode = SHARE_MEDIA.QZONE;
                break;
            case WCIRCLE_CARD:
                shareMode = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
                default:
        }
        // The text is empty; the content sent is the web card with its title, description and
        // thumbnail.
        new ShareAction(act)
                .withMedia(web).withText("")
                .setPlatform(shareMode)
                .setCallback(umShareListener)
                .share();
        // onShow fires right after share() is called, without waiting for the platform.
        if (callBack != null) {
            callBack.onShow();
        }
    }

    /**
     * APK is used to report a choice and to route to the file share; doShareUmeng returns without
     * sharing for it.
     */
    public enum ShareType{
        QQ_CARD, WX_CARD, QZONE_CARD, WCIRCLE_CARD, APK
    }

    /**
     * Told which entry was picked before its share or download starts.
     */
    public interface ShareTypeListener{

        void onSelected(ShareType shareType);
    }
}
