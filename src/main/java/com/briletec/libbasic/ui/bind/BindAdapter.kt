/*
 * Data binding adapters for layout XML: two hand an image source and error drawable to the
 * ImageLoader chain, and two turn a nullable Boolean into VISIBLE or GONE.
 */
package com.briletec.libbasic.ui.bind

import OooO0Oo.OooO0O0.OooO00o.ImageLoader

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

/**
 * 加载网络图片
 */
@BindingAdapter(value = ["imageUrl", "error"], requireAll = false)
fun loadRemoteImage(view: ImageView, url: String?, error: Drawable?) {
    // With requireAll false, this runs even when only imageUrl is set, and error then arrives as
    // null.
    ImageLoader.with(view)
        .load(url)
        .error(error)
        .into(view)
}

/**
 * 加载本地图片
 */
@BindingAdapter(value = ["imagePath", "error"], requireAll = false)
fun loadLocalImage(view: ImageView, path: String?, error: Drawable?) {
    ImageLoader.with(view)
        .load(path)
        .error(error)
        .into(view)
}

@BindingAdapter(value = ["visibleUnless"], requireAll = false)
fun visibleUnless(view: View, visible: Boolean?) {
    // Only true shows the view; false or null hides it with GONE.
    view.visibility = if (visible == true) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["goneUnless"], requireAll = false)
fun goneUnless(view: View, gone: Boolean?) {
    // Inverse of visibleUnless: null or false leaves the view visible.
    view.visibility = if (gone == true) View.GONE else View.VISIBLE
}
