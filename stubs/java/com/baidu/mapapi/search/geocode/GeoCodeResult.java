// Stand-in for Baidu Map SDK's GeoCodeResult: the answer to a forward geocoding (the code never asks for one).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
