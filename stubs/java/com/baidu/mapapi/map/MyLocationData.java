// Stand-in for Baidu Map SDK's MyLocationData: the device's position that the map's location layer shows.
package com.baidu.mapapi.map;

public final class MyLocationData {
    public final double latitude;
    public final double longitude;

    MyLocationData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static final class Builder {
        private double latitude;
        private double longitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        /**
         * Only latitude and longitude are kept, while the SDK's builder also takes accuracy,
         * direction and speed.
         */
        public MyLocationData build() {
            return new MyLocationData(latitude, longitude);
        }
    }
}
