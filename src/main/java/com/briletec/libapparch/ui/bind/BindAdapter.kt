/*
 * Data-binding adapters for layout XML. Two of them switch a view between VISIBLE and GONE from a
 * nullable flag. The other two load an image into an ImageView with Glide and show the error
 * drawable on failure.
 */
package com.briletec.libapparch.ui.bind

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

@BindingAdapter(value = ["goneUnless"], requireAll = false)
fun goneUnless(view: View, gone: Boolean?) {
    // Null counts as false, so the view stays visible unless gone is exactly true.
    if (gone == true) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter(value = ["visibleUnless"], requireAll = false)
fun visibleUnless(view: View, visible: Boolean?) {
    // Null counts as false here too, so the view is hidden unless visible is exactly true.
    if (visible == true) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

/**
 * requireAll false lets either attribute be set alone; the missing one arrives as null.
 */
@BindingAdapter(value = ["imagePath", "error"], requireAll = false)
fun loadLocalImage(view: ImageView, path: String?, drawable: Drawable?) {
    Glide.with(view)
        .load(path)
        .error(drawable)
        .into(view)
}

@BindingAdapter(value = ["imageUrl", "error"], requireAll = false)
fun loadRemoteImage(view: ImageView, url: String?, drawable: Drawable?) {
    Glide.with(view)
        .load(url)
        .error(drawable)
        .into(view)
}
