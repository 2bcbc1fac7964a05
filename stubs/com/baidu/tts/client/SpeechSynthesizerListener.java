/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts): the callbacks of one utterance, in the order
 * the engine reports them (synthesis start, data, synthesis finish, speech start, progress,
 * speech finish), or onError.
 */
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}
