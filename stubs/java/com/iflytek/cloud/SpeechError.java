// Stand-in for iFlytek MSC's SpeechError: why recognition failed, as a code and a description.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** The code this stand-in reports: there is no speech engine to start. */
    public static final int ERROR_NOT_AVAILABLE = 21001;

    public SpeechError(int errorCode, String description) {
        super(description + " (" + errorCode + ")");
    }
}
