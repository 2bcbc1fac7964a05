/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts): the error reported through
 * SpeechSynthesizerListener.onError, with the public fields code and description.
 */
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;

    public SpeechError() {
    }

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "SpeechError{code=" + code + ", description=" + description + "}";
    }
}
