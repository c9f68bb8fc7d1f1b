/*
 * Holds a reply with an int code and a list of car positions. Each position holds a type, a plate,
 * speed and time as strings, engine and upkeep as ints, and longitude and latitude as floats.
 * Setters exist for the coordinates, engine, speed and upkeep, so callers can change those values
 * after parsing. Both classes are Serializable, so the data can travel in Intent extras.
 */
package com.taldedor.jinying.car.bean;

import java.io.Serializable;
import java.util.List;

public class CarLocationBean implements Serializable {

    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String type;
        /**
         * A float keeps about seven significant digits; near 116 degrees its spacing is about
         * 0.0000076, so finer coordinate digits are rounded.
         */
        private float lng;
        private float lat;
        private String card_numner;
        private int engine;
        private String speed;
        private int upkeep;
        private String time;

        public String getType() {
            return type;
        }

        public float getLng() {
            return lng;
        }

        public void setLng(float lng) {
            this.lng = lng;
        }

        public float getLat() {
            return lat;
        }

        public void setLat(float lat) {
            this.lat = lat;
        }

        public String getCard_numner() {
            return card_numner;
        }

        public int getEngine() {
            return engine;
        }

        public void setEngine(int engine) {
            this.engine = engine;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public int getUpkeep() {
            return upkeep;
        }

        public void setUpkeep(int upkeep) {
            this.upkeep = upkeep;
        }

        public String getTime() {
            return time;
        }
    }
}
