/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts): the speech synthesizer, with the members the
 * app and its NonBlockSyntherizer call. The real engine synthesizes and plays speech on the
 * device. This one makes no audio: it initialises when it has a context, an app id, an API key
 * and a secret key, queues the texts it is given, and for each reports the listener callbacks in
 * the engine's order (onSynthesizeStart, onSynthesizeDataArrived, onSynthesizeFinish,
 * onSpeechStart, onSpeechProgressChanged, onSpeechFinish) on its own background thread, so the
 * read-aloud code moves on through the text. speak before a successful initTts reports onError
 * with code -400 (the code the app's read-aloud service takes for "engine not initialised").
 */
package com.baidu.tts.client;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spk";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String MIX_MODE_DEFAULT = "MIX_MODE_DEFAULT";
    public static final String MIX_MODE_HIGH_SPEED_NETWORK = "MIX_MODE_HIGH_SPEED_NETWORK";

    /** initTts without a context. */
    private static final int ERROR_NO_CONTEXT = -1;
    /** initTts without an app id, API key or secret key. */
    private static final int ERROR_NO_AUTH = -2;
    /** speak while the engine is not initialised. */
    private static final int ERROR_NOT_INIT = -400;

    private static SpeechSynthesizer instance;

    private final Object lock = new Object();
    private final Map<String, String> params = new HashMap<>();
    private final AtomicInteger nextUtteranceId = new AtomicInteger();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "SpeechSynthesizer");
        t.setDaemon(true);
        return t;
    });
    private Context context;
    private volatile SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private String secretKey;
    private volatile boolean initialised;
    private volatile boolean released;
    private boolean paused;
    /** Raised by stop: queued utterances of an older generation are dropped. */
    private int generation;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public int setParam(String key, String value) {
        synchronized (params) {
            params.put(key, value);
        }
        return 0;
    }

    public int initTts(TtsMode mode) {
        if (released) return ERROR_NOT_INIT;
        if (context == null) return ERROR_NO_CONTEXT;
        if (isEmpty(appId) || isEmpty(apiKey) || isEmpty(secretKey)) return ERROR_NO_AUTH;
        initialised = true;
        return 0;
    }

    public int speak(String text) {
        return speak(text, String.valueOf(nextUtteranceId.getAndIncrement()));
    }

    public int speak(final String text, final String utteranceId) {
        if (!initialised || released) {
            post(() -> {
                SpeechSynthesizerListener l = listener;
                if (l != null) l.onError(utteranceId,
                        new SpeechError(ERROR_NOT_INIT, "engine not initialised"));
            });
            return ERROR_NOT_INIT;
        }
        final int gen;
        synchronized (lock) {
            gen = generation;
        }
        post(() -> run(gen, text == null ? "" : text, utteranceId));
        return 0;
    }

    public int pause() {
        synchronized (lock) {
            paused = true;
        }
        return 0;
    }

    public int resume() {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
        return 0;
    }

    public int stop() {
        synchronized (lock) {
            generation++;
            paused = false;
            lock.notifyAll();
        }
        return 0;
    }

    public int release() {
        stop();
        initialised = false;
        released = true;
        worker.shutdown();
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) instance = null;
        }
        return 0;
    }

    /** One utterance: the callbacks in order, each after waiting out a pause; stop drops the rest. */
    private void run(int gen, String text, String id) {
        if (!live(gen)) return;
        SpeechSynthesizerListener l = listener;
        if (l == null) return;
        l.onSynthesizeStart(id);
        if (!live(gen)) return;
        l.onSynthesizeDataArrived(id, new byte[0], 100);
        if (!live(gen)) return;
        l.onSynthesizeFinish(id);
        if (!live(gen)) return;
        l.onSpeechStart(id);
        if (!live(gen)) return;
        l.onSpeechProgressChanged(id, text.length());
        if (!live(gen)) return;
        l.onSpeechFinish(id);
    }

    /** Waits while paused; false once stop or release has passed this utterance's generation. */
    private boolean live(int gen) {
        synchronized (lock) {
            while (paused && gen == generation && !released) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            return gen == generation && !released;
        }
    }

    private void post(Runnable task) {
        try {
            worker.execute(task);
        } catch (RuntimeException e) {
            // released: nothing more is reported
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
