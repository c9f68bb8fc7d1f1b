/*
 * Receives named readings as floats, float triples, ints, int pairs and triples, raw bytes, or
 * three int arrays.
 */
package unnamed;

public interface ValueSink {
    void putFloat(String flag, float v);

    void putFloatTriple(String flag, float x, float y, float z);

    void putIntValue(String name, int v);

    void putIntPair(String name, int x, int y);

    void putIntTripleValue(String name, int s, int t, int h);

    void putBytes(String name, byte[] bv);

    void putIntArrayTriple(String flag, int[] x, int[] y, int[] z);
}
