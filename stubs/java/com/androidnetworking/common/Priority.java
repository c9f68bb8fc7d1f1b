/*
 * Stand-in for Fast Android Networking (com.androidnetworking, not served by any registry), download part only,
 * written from the app's calls: the priority a request is given (OkHttp runs requests in arrival order; the value is taken and not used).
 */
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
