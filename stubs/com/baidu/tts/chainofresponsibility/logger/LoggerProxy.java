/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts, the offline/online speech synthesis SDK; not
 * served by any registry). LoggerProxy switches the SDK's own logging on or off; this stand-in
 * only remembers the flag.
 */
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    private static volatile boolean printable;

    public static void printable(boolean on) {
        printable = on;
    }

    public static boolean isPrintable() {
        return printable;
    }
}
