/*
 * Base for handlers; each holds the device it reports values to.
 */
package unnamed;

public abstract class MessageHandler {

    public BleDevice device;

    public MessageHandler(BleDevice device) {
        this.device = device;
    }

    public abstract void handle(byte[] message);

    public static char marker;
}
