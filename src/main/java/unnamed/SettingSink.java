/*
 * Receives named settings as single, triple and six-int values, lists of int arrays, and booleans,
 * through three boolean setters.
 */
package unnamed;

import java.util.ArrayList;

public interface SettingSink {
    void putInt(String name, int s);

    void putIntTriple(String name, int s,
                      int M,
                      int X);
    void putIntSextet(String name, int a, int b, int d, int e, int f, int g);

    void putIntArrays(String name, ArrayList<int[]> ivs);

    void putBoolean(String name, boolean b);

    void putFlagB(String flag, boolean b);

    void putFlagC(String flag, boolean b);
}
