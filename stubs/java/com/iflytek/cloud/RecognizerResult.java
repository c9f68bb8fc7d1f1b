// Stand-in for iFlytek MSC's RecognizerResult: the recognised text as the engine's JSON string.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
