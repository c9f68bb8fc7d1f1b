/*
 * Callback given a frame's code, device, rev, payload and message.
 */
package unnamed;

public interface FrameListener {
    void onFrame(int code, BleDevice bleDevice, int rev, byte[] payload, String msg);
}
