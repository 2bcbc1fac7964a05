package com.rendalin.miiread.ui.view.book

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * The device's speech engine as a phone has it: Robolectric's TextToSpeech, but speaking its queue
 * one text after another, [msPerChar] of the clock a character, reporting each start and end.
 * (Robolectric's own reports every queued start before any end.)
 */
@Implements(TextToSpeech::class)
class SpeakingTextToSpeech : ShadowTextToSpeech() {
    private val handler = Handler(Looper.getMainLooper())
    private val queue = ArrayDeque<Pair<String, String>>()
    private var current: Runnable? = null

    /** Every text handed to the engine, in order. */
    val texts = mutableListOf<String>()

    /** True while a text is being spoken. */
    val speaking: Boolean get() = current != null

    @Implementation
    override fun speak(text: CharSequence, queueMode: Int, params: Bundle?, utteranceId: String?): Int {
        if (queueMode == TextToSpeech.QUEUE_FLUSH) stop()
        texts.add(text.toString())
        queue.addLast(text.toString() to utteranceId.orEmpty())
        if (current == null) next()
        return TextToSpeech.SUCCESS
    }

    @Implementation
    override fun stop(): Int {
        queue.clear()
        current?.let { handler.removeCallbacks(it) }
        current = null
        return TextToSpeech.SUCCESS
    }

    private fun next() {
        val (text, id) = queue.removeFirstOrNull() ?: return
        utteranceProgressListener?.onStart(id)
        current = Runnable {
            current = null
            utteranceProgressListener?.onDone(id)
            if (current == null) next()
        }.also { handler.postDelayed(it, text.length * msPerChar) }
    }

    companion object {
        var msPerChar = 10L
    }
}
