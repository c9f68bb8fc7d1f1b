/*
 * Stand-in for Fast Android Networking (com.androidnetworking, not served by any registry), download part only,
 * written from the app's calls: the error handed to DownloadListener.onError.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    private final int errorCode;

    public ANError(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = 0;
    }

    public ANError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /** The HTTP status of a failed response, 0 when the connection itself failed. */
    public int getErrorCode() {
        return errorCode;
    }
}
