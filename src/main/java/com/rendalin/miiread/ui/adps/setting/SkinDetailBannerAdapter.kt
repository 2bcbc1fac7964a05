/*
 * Shows a skin's banner images, one per item, by loading each URL into the item's image view with
 * Glide. Images are scaled to fit inside the view and cached on disk as both the source and the
 * transformed image. A null URL list is treated as empty, which gives zero items.
 */
package com.rendalin.miiread.ui.adps.setting

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rendalin.miiread.R

class SkinDetailBannerAdapter(

    private val context: Context,
    bannerUrls: List<String>?

) : RecyclerView.Adapter<SkinDetailBannerAdapter.VHolder>() {

    private val bannerUrls: List<String> = bannerUrls ?: emptyList()
    private val inflater = LayoutInflater.from(context)

    override fun getItemCount() = bannerUrls.size

    override fun onBindViewHolder(holder: VHolder, position: Int) {

        val url = bannerUrls[position]
        // An exception while starting the load is dropped, so that item keeps whatever image it
        // had.
        try {
            Glide.with(context)
                .load(url)
                .apply(
                    RequestOptions()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter()
                )
                .into(holder.img)
        } catch (_: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val v = inflater.inflate(
            R.layout.item_skin_detail_banner,
            parent,
            false
        )
        return VHolder(v)
    }

    /**
     * Holds the single image view looked up from item_skin_detail_banner.
     */
    class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var img: AppCompatImageView = itemView.findViewById(R.id.img)

    }

}
