/*
 * Stand-in for Fast Android Networking (com.androidnetworking, not served by any registry), download part only,
 * written from the app's calls: the error handed to DownloadListener.onError.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }

    public ANError(int errorCode, String message) {
        super(errorCode + " " + message);
    }
}
