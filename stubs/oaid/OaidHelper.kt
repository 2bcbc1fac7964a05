/*
 * Stand-in for the app's OAID helper, which wraps the MSA device-identifier SDK (not to be had
 * here). This device reports no OAID: fetchOaid answers null, and AppUtil then makes and keeps a
 * random id, as it does on a phone without the service.
 */
package oaid

import android.content.Context

object OaidHelper {
    fun init(context: Context) {}

    fun fetchOaid(context: Context): String? = null
}
