package com.rendalin.miiread.contoller

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.rendalin.miiread.ui.widget.blur.BoxBlur
import java.security.MessageDigest

/**
 * A Glide transformation that blurs the image (the blurred cover behind the book detail sheet).
 * The bitmap is scaled down by [sampling] first and then box-blurred three times with [radius]
 * (close to a Gaussian blur), all in plain code, so it runs wherever Glide does.
 */
class BlurTransformation @JvmOverloads constructor(
    context: Context?,
    private val radius: Int = 25,
    private val sampling: Int = 4
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = (toTransform.width / sampling).coerceAtLeast(1)
        val height = (toTransform.height / sampling).coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(toTransform, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val r = (radius / sampling).coerceAtLeast(1)
        BoxBlur.blur(pixels, width, height, r)
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        if (scaled !== toTransform) scaled.recycle()
        return result
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + sampling * 10

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$sampling".toByteArray(CHARSET))
    }

    companion object {
        private const val ID = "com.rendalin.miiread.contoller.BlurTransformation.1"
    }
}
