/*
 * Configures Glide, through its generated app module, to keep its disk cache in a folder named
 * glide under the public Downloads directory.
 */
package com.rendalin.miiread

import com.bumptech.glide.annotation.GlideModule

import com.bumptech.glide.module.AppGlideModule

import android.content.Context
import android.os.Environment

import com.bumptech.glide.GlideBuilder

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory

@GlideModule
class GlideCache:AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        val  path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
         // The cap is 100*1024*1024 = 104,857,600 bytes; past that, the LRU disk cache drops least
         // recently used entries.
         builder.setDiskCache(DiskLruCacheFactory(path,"glide",100*1024*1024))
    }
}
