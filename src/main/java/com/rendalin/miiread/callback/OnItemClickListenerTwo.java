/*
 * Listener that receives taps and long presses on a view together with its position.
 */
package com.rendalin.miiread.callback;

import android.view.View;

public interface OnItemClickListenerTwo {

    void onClick(View v, int position);

    void onLongClick(View v, int position);
}
