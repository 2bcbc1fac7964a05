/*
 * Shows each of the app's pictures by resolving the name through AppWallMgr.buildUrl with the
 * app's code, centre-cropped via Glide with no animation. Taps report the picture's index through
 * the adapter's own listener interface.
 */
package com.briletec.libappwall.ui.adps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.briletec.libappwall.AppWallMgr
import com.briletec.libappwall.R

/** The detail screen's pictures of an app, in a row; [images] are resolved with the app's [code]. */
class ImageListAdapter(
    private val context: Context,
    private val code: String?,
    private val images: List<String>
) : RecyclerView.Adapter<ImageListAdapter.Holder>() {

    /**
     * Separate from the library's OnItemClickListener; position is the index into images.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    private var listener: OnItemClickListener? = null

    /**
     * Read at each tap, so it may be replaced or cleared with null at any time.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.app_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(context).inflate(R.layout.law_image_item, parent, false))
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // Skips taps on a row that is being removed, since its position is then NO_POSITION.
            if (position != RecyclerView.NO_POSITION) listener?.onItemClick(it, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // DATA caching keeps the downloaded bytes on disk, so scrolling back decodes from disk
        // instead of fetching again.
        Glide.with(holder.image)
            .load(AppWallMgr.buildUrl(code, images[position]))
            .apply(RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop())
            .into(holder.image)
    }

    override fun getItemCount(): Int = images.size
}
