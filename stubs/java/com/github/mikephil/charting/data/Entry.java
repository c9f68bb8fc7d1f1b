// Stand-in for MPAndroidChart 3.0.x's Entry (the library is not served here): one x/y value with an optional payload.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
