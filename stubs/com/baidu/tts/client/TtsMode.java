/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts): the engine mode passed to
 * SpeechSynthesizer.initTts. MIX is online synthesis with the offline models as fallback.
 */
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
