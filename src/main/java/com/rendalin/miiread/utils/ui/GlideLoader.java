/*
 * Wraps Glide to load a URL string, a Bitmap or a drawable resource id into an ImageView, either
 * plainly, with rounded corners or cropped to a circle, and also preloads a bitmap synchronously
 * or clears Glide's caches. Every loading method returns early without touching the view when its
 * source is empty, null or a non-positive id, so the view keeps whatever it showed before. The
 * styled variants clone the shared options before adding their crop, error image and transform, so
 * the shared instance itself is left unchanged.
 */
package com.rendalin.miiread.utils.ui;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rendalin.miiread.R;

import java.util.concurrent.ExecutionException;

public class GlideLoader {
    /**
     * Default options used by every overload that takes no options argument; they only set the
     * launcher icon as placeholder, and because the field is public and static, reassigning it
     * changes what all those overloads apply.
     */
    public static RequestOptions options;

    static {
        options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher);
    }

    public static void load(Context context, ImageView iv, String url) {
        load(context, iv, url, options);
    }

    public static void load(Context context, ImageView iv, String url, RequestOptions options) {
        // An empty or null URL skips the request entirely, so not even the placeholder is shown.
        if (TextUtils.isEmpty(url)) return;
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(iv);
    }

    public static void load(Context context, ImageView iv, Bitmap bitmap) {
        load(context, iv, bitmap, options);
    }

    public static void load(Context context, ImageView iv, Bitmap bitmap, RequestOptions options) {
        // A null bitmap is ignored the same way as an empty URL.
        if (bitmap == null) return;
        Glide.with(context)
                .load(bitmap)
                .apply(options)
                .into(iv);
    }

    public static void load(Context context, ImageView iv, int resId) {
        load(context, iv, resId, options);
    }

    public static void load(Context context, ImageView iv, int resId, RequestOptions options) {
        // Zero or a negative value is treated as "no image" and ignored, since valid resource ids
        // are positive.
        if (resId <= 0) return;
        Glide.with(context)
                .load(resId)
                .apply(options)
                .into(iv);
    }


    public static void loadRound(Context context, ImageView iv, int resId, int roundSize) {
        if (resId <= 0) return;
        // Adds the launcher icon as error image and a RoundedCorners transform whose radius is
        // roundSize in pixels, on a copy of the shared options.
        RequestOptions op = options.clone()
                .centerCrop()
                .error(R.mipmap.ic_launcher)
                .transform(new RoundedCorners(roundSize));
        Glide.with(context)
                .load(resId)
                .apply(op)
                .into(iv);
    }

    public static void loadRound(Context context, ImageView iv, String url, int roundSize) {
        if (TextUtils.isEmpty(url)) return;
        // Same styling as the resource-id variant, applied to a URL source.
        RequestOptions op = options.clone().centerCrop()
                                   .error(R.mipmap.ic_launcher)
                                   .transform(new RoundedCorners(roundSize));
        Glide.with(context)
             .load(url)
             .apply(op)
             .into(iv);
    }


    public static void loadCircle(Context context, ImageView iv, String url) {
        if (TextUtils.isEmpty(url)) return;
        // The placeholder comes from the shared options while loading; the launcher icon replaces
        // it if the load fails.
        RequestOptions op = options.clone().circleCrop()
                .error(R.mipmap.ic_launcher);
        Glide.with(context)
                .load(url)
                .apply(op)
                .into(iv);
    }

    public static void loadCircle(Context context, ImageView iv, Bitmap bitmap) {
        if (bitmap == null) return;
        RequestOptions op = options.clone().circleCrop()
                .error(R.mipmap.ic_launcher);
        Glide.with(context)
                .load(bitmap)
                .apply(op)
                .into(iv);
    }

    public static void loadCircle(Context context, ImageView iv, int resId) {
        if (resId <= 0) return;
        RequestOptions op = options.clone().circleCrop()
                .error(R.mipmap.ic_launcher);
        Glide.with(context)
                .load(resId)
                .apply(op)
                .into(iv);
    }

    public static void clearCache(Context context) {
        // On the main thread the caches are cleared from a worker thread
        // Glide allows clearMemory only on the main thread and clearDiskCache only off it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
            new Thread() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }.start();
        } else {
            // Off the main thread, the memory clear is posted and runs later, while the disk clear
            // runs synchronously here, so this can return before the memory cache is cleared.
            new Handler(Looper.getMainLooper()).post(() -> Glide.get(context).clearMemory());
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * Blocks the calling thread in submit().get() until the bitmap is decoded, then hands it to
     * the callback on that same thread, so call it off the main thread.
     */
    public static void preLoad(Context context, String url, PreloadCallback callback) {
        if (TextUtils.isEmpty(url)) return;

        RequestBuilder<Bitmap> builder = Glide.with(context)
                                              .asBitmap()
                                              .load(url);
        // A null callback returns before submit(), so no request is started at all.
        if (callback == null) return;
        try {
            Bitmap bitmap = builder.submit().get();
            callback.onLoad(bitmap);
        } catch (InterruptedException | ExecutionException e) {
            // On interruption or load failure the trace is printed and the callback is skipped, so
            // the caller receives nothing.
            e.printStackTrace();
        }
    }

    public static void preLoad(Context context, int resId, PreloadCallback callback) {
        if (resId <= 0) return;
        RequestBuilder<Bitmap> builder = Glide.with(context)
                                              .asBitmap()
                                              .load(resId);
        if (callback == null) return;
        try {
            Bitmap bitmap = builder.submit().get();
            callback.onLoad(bitmap);
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the decoded bitmap on the thread that called preLoad.
     */
    public interface PreloadCallback {
        void onLoad(Bitmap bitmap);
    }
}
