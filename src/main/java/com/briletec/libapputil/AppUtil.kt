/*
 * Reads app details from the package manager: name, icon, version, package name and manifest
 * meta-data such as channel code and name. Also supplies a device id from OaidHelper, with a
 * locally stored fallback. Every function is synchronized on this one object, so concurrent
 * callers run one at a time. Most lookups catch exceptions and return null, 0 or a fallback string
 * instead of throwing.
 */
package com.briletec.libapputil

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import oaid.OaidHelper

object AppUtil {
    /**
     * Preference key under which the generated fallback id is stored.
     */
    private const val OAID_RANDOM = "LIB_UTIL_OAID_RANDOM"

    @Synchronized
    fun initOaid(context: Application) {
        OaidHelper.init(context)
    }

    @Synchronized
    fun getAppName(context: Context) : String? {
        return try {
            val p = context.packageManager.getPackageInfo(context.packageName, 0)
            // The label is resolved through its resource id. An app whose label is not a resource
            // has labelRes 0, so the lookup throws and null is returned.
            context.resources.getString(p.applicationInfo.labelRes)
        } catch (e: Exception) {
            null
        }
    }

    @Synchronized
    fun getChannelCode(context: Context) : String? {
        // Value of the CHANNEL_CODE meta-data entry, or whatever getMetaData returns when that
        // lookup fails.
        return getMetaData(context, "CHANNEL_CODE")
    }

    @Synchronized
    fun getChannelName(context: Context) : String? {
        return getMetaData(context, "CHANNEL_NAME")
    }

    @Synchronized
    fun getLauncher(context: Context) : Bitmap? {
        val mPackageManager = context.packageManager
        var mApplicationInfo: ApplicationInfo? = null
        try {
            mApplicationInfo = mPackageManager?.getApplicationInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // The safe cast yields null for icons that are not a BitmapDrawable, such as adaptive or
        // vector icons.
        return (mPackageManager?.getApplicationIcon(mApplicationInfo!!) as? BitmapDrawable)?.bitmap
    }

    @Synchronized
    fun getMetaData(context: Context, key : String) : String? {
        try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing key returns null. A missing meta-data bundle makes metaData null, and the
            // resulting exception is caught below.
            return appInfo.metaData.getString(key)
        } catch (e : Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception, so failures yield this fixed string rather than null.
        return "appin"
    }

    @Synchronized
    fun getOaid(context: Context) : String {
        var oaid = OaidHelper.fetchOaid(context)

        // fall back to a locally generated id that is stored once and reused
        if (oaid.isNullOrEmpty()) {
            oaid = PrefUtil.getString(OAID_RANDOM, null)
            if (oaid.isNullOrEmpty()) {
                // For example, a clock reading of 123 ms gives "cus123". It is saved, so later
                // calls return the same id while the preference lasts.
                oaid = "cus${System.currentTimeMillis()}"
                PrefUtil.put(OAID_RANDOM, oaid)
            }
        }

        return oaid
    }

    @Synchronized
    fun getPkgName(context: Context) : String? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).packageName
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Synchronized
    fun getVerCode(context: Context) : Int {
        return try {
            // Yields 0 when the package lookup fails.
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    @Synchronized
    fun getVerName(context: Context) : String? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }
}
