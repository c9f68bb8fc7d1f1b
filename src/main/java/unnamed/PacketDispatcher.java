/*
 * Routes each message to a handler chosen from its byte 1, ignoring null or too-short messages and
 * groups with no handler.
 */
package unnamed;

public class PacketDispatcher {

    public final static String TAG = PacketDispatcher.class.getSimpleName();

    public final static String[] labels = new String[]{"", "", "", "", "", "", "", "", "", "", ""};

    private BleDevice device;

    private HandlerMap handlerMap;

    public PacketDispatcher(BleDevice device) {
        this.device = device;
        handlerMap = new HandlerMap(device);
    }

    public void dispatch(byte[] msg) {
        // the high nibble of byte 1 selects the handler
        if (msg == null || msg.length < 2) {
            return;
        }
        // The shift keeps the sign: 0x35 gives 3, but 0x85 gives -8, so high nibbles from 8 to 15
        // find no handler.
        byte flag = (byte) (msg[1] >> 4);
        MessageHandler handler = handlerMap.getHandler(flag);
        if (handler != null) {
            handler.handle(msg);
        }
    }
}
