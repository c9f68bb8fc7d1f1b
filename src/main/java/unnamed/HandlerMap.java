/*
 * Maps each group number, the high nibble of byte 1 as read by PacketDispatcher, to one handler
 * instance; all of them share the same device.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HandlerMap {

    private Map<Byte, MessageHandler> handlers = new HashMap<>();

    public HandlerMap(BleDevice device) {
        handlers.put((byte) 0x4, new MeasurementHandler(device));
        handlers.put((byte) 0x3, new SportsMessageHandler(device));
        handlers.put((byte) 0x2, new FlagHandler(device));
        handlers.put((byte) 0x0, new RecordListHandler(device));
        handlers.put((byte) 0x1, new ConfigHandler(device));
        handlers.put((byte) 0x5, new HistoryHandler(device));
        handlers.put((byte) 0x7, new AccelerationHandler(device));
    }

    /**
     * Returns null for group numbers without an entry, such as 6 or any value above 7.
     */
    public MessageHandler getHandler(byte market) {
        return handlers.get(market);
    }
}
