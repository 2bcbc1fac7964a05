/*
 * Data binding adapters for XML attributes: two load an image from a URL or a path into an
 * ImageView through the u780 chain with an optional error drawable, and two set visibility from a
 * nullable flag. requireAll = false lets each attribute be used alone, with missing values passed
 * as null.
 */
package com.briletec.base.ui.bind

import OooO0OO.OooO0O0.OooO00o.u780
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["imageUrl", "error"], requireAll = false)
fun loadRemoteImage(view: ImageView, url: String?, error: Drawable?) {
    u780.OooOooo(view)
        .load(url)
        .error(error)
        .into(view)
}

@BindingAdapter(value = ["imagePath", "error"], requireAll = false)
fun loadLocalImage(view: ImageView, path: String?, error: Drawable?) {
    u780.OooOooo(view)
        .load(path)
        .error(error)
        .into(view)
}

@BindingAdapter(value = ["goneUnless"], requireAll = false)
fun goneUnless(view: View, gone: Boolean?) {
    // Only true hides the view; null or false leaves it VISIBLE.
    view.setVisibility(if (gone == true) View.GONE else View.VISIBLE)
}

@BindingAdapter(value = ["visibleUnless"], requireAll = false)
fun visibleUnless(view: View, visible: Boolean?) {
    // Only true shows the view; null or false gives GONE.
    view.setVisibility(if (visible == true) View.VISIBLE else View.GONE)
}
