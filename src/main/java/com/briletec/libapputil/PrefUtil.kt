/*
 * One SharedPreferences file, opened by init, sits behind typed getters and a put that picks the
 * editor method from the value's runtime type. Any call before init fails, because prefs is still
 * uninitialised.
 */
package com.briletec.libapputil

import android.content.Context
import android.content.SharedPreferences

/** The app's settings file; [init] opens it once at start-up. */
object PrefUtil {
    private lateinit var prefs: SharedPreferences

    @JvmStatic
    fun init(context: Context, name: String) {
        prefs = context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /** Stores a String, Int, Long, Float or Boolean under its own type; null removes the key. */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        // Each type goes to its own setter, so it must be read back with the matching getter. Any
        // other object is stored as its toString text.
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background, but a get that follows in the same process
        // already sees the new value.
        editor.apply()
    }

    @JvmStatic
    fun getString(key: String, def: String?): String? = prefs.getString(key, def)

    @JvmStatic
    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    @JvmStatic
    fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)

    @JvmStatic
    fun getFloat(key: String, def: Float): Float = prefs.getFloat(key, def)

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)
}
