/*
 * Inflates layoutResId using this ViewGroup for layout params, returning the view unattached.
 */
package view.inflate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

fun ViewGroup.inflate2(@LayoutRes layoutResId:Int): View {
    return LayoutInflater.from(context).inflate(layoutResId,this,false)
}
