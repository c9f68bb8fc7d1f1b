// Stand-in for Baidu Map SDK's Polyline: a line through points of the map (the code only receives it in clicks).
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
}
