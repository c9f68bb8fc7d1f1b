/*
 * Stand-in for the wristband vendor's BLE SDK (no registry serves it; it needs a Bluetooth LE link): DataCallback,
 * where a connected band's data arrives. Written from the app's calls.
 */
package unnamed;

import java.util.List;

public interface DataCallback {

    /** One reading or event of the given type (21: the band was shaken). */
    void onData(String tag, int type, byte[] bytes);

    /** Several readings of the given type at once. */
    void onDataList(String tag, int type, List<byte[]> list);
}
