/*
 * Reads device identifiers: the IMEI from TelephonyManager, and an identifier string kept in a
 * file on external storage and in system settings, plus a manufacturer check. getScid runs both
 * private identifier lookups and merges their results. Each lookup turns its handled failures into
 * null, so callers only ever need a null check.
 */
package com.briletec.libads.helper

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

internal object DeviceUtil {

    private fun getScidFromSdcard(): String? {
        val cacheDir = Environment.getExternalStorageDirectory().path + "/" + "Android/ZHVzY2Lk"
        val file = File(cacheDir)
        var id: String? = null
        // A missing file skips the read entirely and leaves id as null.
        if (file.exists()) {
            try {
                val fileInputStream = FileInputStream(file)
                val bufferedReader = BufferedReader(
                    InputStreamReader(
                        fileInputStream
                    )
                )
                // use closes the reader and the wrapped stream; only the first line is returned,
                // and an empty file gives null.
                id = bufferedReader.use { it.readLine() }
            } catch (ignore: IOException) {
                ignore.printStackTrace()
            }
        }

        return id
    }

    private fun getScidFromSettings(context: Context): String? {
        return try {
            val resolver = context.contentResolver
            // Yields null when the key is absent, and the catch also maps any exception to null.
            Settings.System.getString(resolver, "ZHVzY2Lk")
        } catch (e: Exception) {
            null
        }
    }

    @SuppressLint("HardwareIds")
    fun getImei(context: Context): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Without READ_PHONE_STATE the device ID is never requested and null is returned.
        val imei = if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            tm.deviceId
        } else {
            null
        }
        return imei
    }

    fun isHuaWei(): Boolean {
        // The comparison ignores case, so "HUAWEI" and "Huawei" both match.
        return Build.MANUFACTURER.equals("huawei", true)
    }

    // When both sources are present, the value from system settings wins
    fun getScid(context: Context): String? {
        // Both sources are read on every call, even when the settings value alone would decide the
        // result.
        val scidFromSdCard = getScidFromSdcard()
        val scidFromSettings = getScidFromSettings(context)
        // Equivalent to settings ?: sdcard: file "a" with settings null gives "a"; file "a" with
        // settings "b" gives "b".
        return when {
            scidFromSdCard == null && scidFromSettings == null -> {
                null
            }

            scidFromSdCard != null && scidFromSettings != null -> {
                scidFromSettings
            }

            scidFromSdCard != null -> {
                scidFromSdCard
            }

            else -> {
                scidFromSettings
            }
        }
    }
}
