package com.rendalin.miiread.ui.extra.skin

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.briletec.libapputil.ScreenUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** A layout listener that does its work once, the first time the view is laid out, then leaves. */
abstract class SkinOnceLayoutListener : View.OnLayoutChangeListener {
    abstract fun apply(view: View)

    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        v.removeOnLayoutChangeListener(this)
        apply(v)
    }
}

/** Colours an edit field's text cursor with the skin colour [typeName] (Android 10 and later). */
class SkinCursorListener(private val view: EditText, private val context: Context, private val typeName: String) : SkinOnceLayoutListener() {
    override fun apply(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.view.textCursorDrawable?.setTint(SkinMgr.getColor(context, typeName))
        }
    }
}

/** Tints a view's background with [color]. */
class SkinTintListener(private val view: View, private val color: Int) : SkinOnceLayoutListener() {
    override fun apply(view: View) {
        this.view.backgroundTintList = ColorStateList.valueOf(color)
    }
}

/** Tints an image with the skin colour [typeName]. */
class SkinImageListener(private val view: ImageView, private val context: Context, private val typeName: String) : SkinOnceLayoutListener() {
    override fun apply(view: View) {
        this.view.imageTintList = ColorStateList.valueOf(SkinMgr.getColor(context, typeName))
    }
}

/** Lays the skin picture [typeName] over the view's background, stretched to its size. */
class SkinBitmapBgListener(private val view: View, private val context: Context, private val typeName: String) : SkinOnceLayoutListener() {
    override fun apply(view: View) {
        SkinMgr.getSkinBitmap(context, typeName)?.let { this.view.background = BitmapDrawable(context.resources, it) }
    }
}

/** Sets the view's height to the skin's dp value [typeName] whenever it is laid out at another height. */
class SkinHeightListener(private val view: View, private val context: Context, private val typeName: String) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        val dp = SkinMgr.getString(context, typeName).trim().toIntOrNull() ?: return
        val height = ScreenUtil.dp2px(dp)
        val params = view.layoutParams ?: return
        if (params.height != height) {
            params.height = height
            view.post { view.layoutParams = params }
        }
    }
}

/** Shows a loaded skin picture in an image view. */
class SkinBitmapObserver(private val context: Context, private val view: ImageView) : Observer<Bitmap> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: Bitmap) {
        view.setImageBitmap(t)
    }

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}

/** Makes a loaded skin picture the view's background, its corners rounded by [radius] px. */
class SkinRadiusObserver(private val radius: Int, private val context: Context, private val view: View) : Observer<Bitmap> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: Bitmap) {
        view.background = RoundedBitmapDrawableFactory.create(context.resources, t).apply { cornerRadius = radius.toFloat() }
    }

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
