/*
 * Stand-in for Fast Android Networking (com.androidnetworking, not served by any registry), download part only,
 * written from the app's calls: AndroidNetworking.download(url, dir, name).setTag().setPriority().build()
 * .setDownloadProgressListener().startDownload(listener). OkHttp fetches the URL and the body is written to dir/name.
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }
}
