/*
 * Reads the battery level from the sticky battery-changed broadcast, returning -1 when no
 * broadcast is available or the level extra is missing.
 */
package com.rendalin.miiread.utils.androidos;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryUtil {
    public static int getLevel(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        }
        return -1;
    }
}
