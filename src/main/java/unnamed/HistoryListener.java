/*
 * Receives named history series as a list of long values with a list of int, float or
 * Integer-array values; three int and two array variants are declared.
 */
package unnamed;

import java.util.ArrayList;

public interface HistoryListener {
    void reportIntsFirst(String name, ArrayList<Long> ts, ArrayList<Integer> val);

    void reportIntsSecond(String name, ArrayList<Long> ts, ArrayList<Integer> val);

    void reportIntsThird(String name, ArrayList<Long> ts, ArrayList<Integer> val);

    void reportFloats(String name, ArrayList<Long> ts, ArrayList<Float> val);

    void reportArraysFirst(String name, ArrayList<Long> ts, ArrayList<Integer[]> val);

    void reportArraysSecond(String name, ArrayList<Long> ts, ArrayList<Integer[]> val);
}
