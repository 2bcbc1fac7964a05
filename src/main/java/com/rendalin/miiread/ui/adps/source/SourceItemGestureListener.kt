/*
 * Turns gestures on a source row into actions for that source. A double tap opens the source
 * editor, and a confirmed single tap opens verification for the source's URL. A long press hands
 * bookSourceUrl to an ACTION_VIEW intent.
 */
package com.rendalin.miiread.ui.adps.source

import android.content.Intent
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent

import com.rendalin.miiread.ui.view.source.SourceEditAct
import com.rendalin.miiread.ui.view.source.SourceTrashAct
import com.rendalin.miiread.ui.view.source.SourceVerifyAct
import com.briletec.bookread.data.model.source.SourceMbs

/** 书源列表手势监听 */
private class SourceItemGestureListener(val activity: SourceTrashAct, val sourceMbs: SourceMbs): GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        SourceEditAct.startThis(activity, sourceMbs)
        return super.onDoubleTap(e)
    }

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
        val intent = Intent(Intent.ACTION_VIEW)
        // Uri.parse does not validate the string, and the system picks which app handles the view
        // intent.
        intent.data = Uri.parse(sourceMbs.bookSourceUrl)
        activity.startActivity(intent)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        SourceVerifyAct.startThis(activity, sourceMbs.bookSourceUrl)
        return super.onSingleTapConfirmed(e)
    }
}
