/*
 * Shows a list of skins in a RecyclerView, each row with a cover, a name, a status label and an
 * update marker. setSkins replaces the list under the write lock and sends a notice per index,
 * while getItem, getItemCount and getSkins read the list under the read lock. onBindViewHolder
 * compares each skin's local file with the skin path captured at construction to mark it in use,
 * downloaded or not yet downloaded. It also compares that file's MD5 with the skin's md5 to decide
 * on the update marker. Taps and long presses go to the listener with the row position, and the
 * two status colours are resolved once in init.
 */
package com.rendalin.miiread.ui.adps.setting

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.extra.skin.SkinType
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.model.Skin
import com.briletec.libapparch.ui.widget.OnItemClickListener
import com.briletec.libapputil.MD5Utils
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.locks.ReentrantReadWriteLock

class SkinAdapter(activity: Activity) : RecyclerView.Adapter<SkinAdapter.MyViewHolder>() {

    /**
     * Guards skins: readers share the read lock, and setSkins takes the write lock so readers
     * never see the list half cleared and refilled.
     */
    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()
    /**
     * Held weakly so the adapter does not keep the activity alive; binding is skipped once it is
     * gone.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    private val inflater: LayoutInflater = activity.layoutInflater
    /**
     * Read once, so a later change to the current skin path is not seen by this adapter's rows.
     */
    private val curSkinFilePath: String? = AppConf.skinFilePath
    private val skins: MutableList<Skin> = mutableListOf()
    private var itemClickListener: OnItemClickListener? = null

    /**
     * Colour of the status label for the skin in use; normalStatusClr is for every other row. Both
     * are set only in init.
     */
    private var onUseStatusClr = 0

    private var normalStatusClr: Int = 0

    init {
        // No skin resources loaded, so both colours come from the current theme's attributes.
        if (SkinMgr.skinResources() == null) {
            onUseStatusClr = ThemeUtil.resolveColor(
                activity,
                R.attr.colorControlActivated
            )
            normalStatusClr = ThemeUtil.resolveColor(
                activity,
                R.attr.text_summary
            )
        } else {
            onUseStatusClr = SkinMgr.getColor(
                activity,
                if (SkinMgr.getSkinResourceID(
                        SkinType.Color.value,
                        SkinMgr.ResourcesName.control_active_clr
                    ) != 0
                ) {
                    SkinMgr.ResourcesName.control_active_clr
                } else {
                    SkinMgr.ResourcesName.colorControlActivated
                }
            )
            normalStatusClr = SkinMgr.getColor(
                activity,
                SkinMgr.ResourcesName.text_summary
            )
        }
    }

    /**
     * Gives null rather than throwing for an index out of range, so getItem(3) on three items
     * returns null.
     */
    fun getItem(index: Int): Skin? {
        var item: Skin? = null
        try {
            lock.readLock().lock()
            item = skins[index]
        } catch (ignore: IndexOutOfBoundsException) {
        } finally {
            lock.readLock().unlock()
        }
        return item
    }

    override fun getItemCount(): Int {
        val size: Int
        try {
            lock.readLock().lock()
            size = skins.size
        } finally {
            lock.readLock().unlock()
        }
        return size
    }

    /**
     * Returns the adapter's own list object, so its contents follow any later setSkins call.
     */
    fun getSkins(): List<Skin> {
        val skins: List<Skin>
        try {
            lock.readLock().lock()
            skins = this.skins
        } finally {
            lock.readLock().unlock()
        }
        return skins
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Old items past the new size get a removal notice, last first, then every new index gets a
     * change notice, or an insert notice past the old size. Example: going from 5 to 3 items
     * notifies removal of 4 and 3, then changes for 0 to 2.
     */
    fun setSkins(skins: List<Skin>) {
        try {
            lock.writeLock().lock()
            val oldSize = this.skins.size
            for (i in this.skins.indices.reversed()) {
                if (i > skins.size - 1) {
                    notifyItemRemoved(i)
                }
            }
            this.skins.clear()
            this.skins.addAll(skins)
            // Going from 2 to 4 items, indices 0 and 1 get change notices and 2 and 3 get insert
            // notices.
            for (i in skins.indices) {
                if (i > oldSize - 1) notifyItemInserted(i) else notifyItemChanged(i)
            }
        } finally {
            lock.writeLock().unlock()
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") i: Int) {
        val activity = activityRef.get()
        // Glide cannot start a load for a destroyed activity, so binding stops here.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        if (i > itemCount - 1) return
        // Skip the row if the list shrank and the position no longer has an item.
        val item = getItem(i) ?: return
        holder.tvName.text = item.name

        // load skin cover
        Glide.with(activity)
            .load(item.cover)
            .apply(
                RequestOptions()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(R.drawable.ic_book_cover)
            )
            .into(holder.ivCover)

        // The listener gets the position captured at bind time, checked again against the current
        // count at tap time.
        holder.llContent.setOnClickListener {
            if (null != itemClickListener && i <= itemCount - 1) {
                itemClickListener!!.onClick(it, i)
            }
        }
        holder.llContent.setOnLongClickListener {
            if (null != itemClickListener && i <= itemCount - 1) {
                itemClickListener!!.onLongClick(it, i)
            }
            // Returning true consumes the long press even when no listener is set.
            true
        }

        // Reset to the normal colour first, because a recycled holder may still carry the in-use
        // colour.
        holder.tvStatus.setTextColor(normalStatusClr)
        // In use only when the skin's local path is exactly the current skin path and that file
        // still exists.
        if (curSkinFilePath != null
            && item.localPath?.compareTo(curSkinFilePath) == 0
            && File(item.localPath).exists()
        ) {
            holder.tvStatus.text = activity.resources.getString(R.string.skin_on_use)
            holder.tvStatus.setTextColor(onUseStatusClr)
        } else {
            // A skin whose file exists is shown as downloaded in parentheses; otherwise the
            // download text is shown.
            holder.tvStatus.text = if (File(item.localPath).exists()) {
                String.format("(%1s)", activity.resources.getString(R.string.skin_downloaded))
            } else {
                activity.resources.getString(R.string.skin_download)
            }
        }

        holder.llContent.background = UIDrawableUtil.getNormalRippleBgMaskOnly(activity, 0)

        // show skin update
        if (MD5Utils.getFileMD5(File(item.localPath)).lowercase(Locale.ROOT)
                != item.md5?.lowercase(Locale.ROOT)
            && File(item.localPath).exists()
        ) {
            holder.tvUpdate.visibility = View.VISIBLE
        } else {
            holder.tvUpdate.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = inflater.inflate(R.layout.item_setting_skin, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Looks up the row's views from item_setting_skin once per holder, so binding can reuse them.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var llContent: ViewGroup = itemView.findViewById(R.id.ll_content)
        var ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
        var tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        var tvUpdate: TextView = itemView.findViewById(R.id.tv_update)

    }

}
