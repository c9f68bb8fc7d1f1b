package unnamed;

/**
 * Byte helpers for the wristband packets. Multi-byte values are little-endian (low byte first).
 */
public class ByteUtils {

    /**
     * Whether the text has a character outside ASCII and so must be sent as UTF-16.
     */
    public static boolean needsUtf16(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0x7F) {
                return true;
            }
        }
        return false;
    }

    /**
     * The bytes as two-digit hex strings, for logging.
     */
    public static String[] toArray(byte[] bytes) {
        String[] hex = new String[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            hex[i] = String.format("%02X", bytes[i] & 0xFF);
        }
        return hex;
    }

    /**
     * The bytes as values 0..255.
     */
    public static int[] toUnsignedArray(byte[] bytes) {
        int[] values = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            values[i] = bytes[i] & 0xFF;
        }
        return values;
    }

    public static int readInt(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF)
                | (bytes[offset + 1] & 0xFF) << 8
                | (bytes[offset + 2] & 0xFF) << 16
                | (bytes[offset + 3] & 0xFF) << 24;
    }

    public static int readShort(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8;
    }
}
