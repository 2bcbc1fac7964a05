/*
 * Glide request listener that puts a loaded drawable on AppInfoActivity's appbar background and
 * leaves load failures to Glide's normal handling.
 */
package com.briletec.libappwall.ui.view

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable

/*特殊可以在加载成功和失败做处理 */
internal class AppInfoBackgroundListener(private val activity: AppInfoActivity) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        activity.layout.appbar.setBackground(resource)
        // True tells Glide the resource is consumed here, so the request's target is not given it.
        return true
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean = false
}
