// Stand-in for Baidu Location SDK's Address: the parts of the address of a located point.
package com.baidu.location;

public final class Address {
    public final String country;
    public final String province;
    public final String city;
    public final String district;
    public final String street;
    /** The whole address in one line. */
    public final String address;

    Address(String country, String province, String city, String district, String street) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        StringBuilder line = new StringBuilder();
        for (String part : new String[] {country, province, city, district, street}) {
            if (part != null) line.append(part);
        }
        this.address = line.toString();
    }
}
