package com.rendalin.miiread.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered by the kanban activities (BaseAct) for KanbanService's "ACTION_KANBAN" broadcast,
 * sent when it is time to show the reading board: runs [onKanban].
 */
class KanbanReceiver(private val onKanban: () -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == ACTION_KANBAN) onKanban()
    }

    companion object {
        const val ACTION_KANBAN = "ACTION_KANBAN"
    }
}
