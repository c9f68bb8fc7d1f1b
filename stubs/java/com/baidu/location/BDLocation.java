// Stand-in for Baidu Location SDK's BDLocation: one location result - the point, its address and how it was found.
package com.baidu.location;

public class BDLocation {
    /** The located point came from the network (the one kind of fix the stand-in gives). */
    public static final int TypeNetWorkLocation = 161;
    /** No location could be found; latitude and longitude are then Double.MIN_VALUE, as the SDK reports. */
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final Address address;

    BDLocation(int locType, double latitude, double longitude, Address address) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddrStr() {
        return address.address.isEmpty() ? null : address.address;
    }

    public String getCountry() {
        return address.country;
    }

    public String getProvince() {
        return address.province;
    }

    public String getCity() {
        return address.city;
    }

    public String getDistrict() {
        return address.district;
    }

    public String getStreet() {
        return address.street;
    }
}
