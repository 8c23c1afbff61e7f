package bytes;

import common.OfferEvent;

import java.io.ByteArrayOutputStream;

/**
 * Reads the parts of binary DNS messages.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The value as an unsigned byte, 0 to 255. */
    public static int unsigned(int value) {
        return value & 0xFF;
    }

    /**
     * Reads the DNS name at offset: its labels joined by dots, as first, and the bytes it takes at
     * offset, as second. A compression pointer (two bytes from 0xC0) is followed for the text but
     * ends the name's own bytes.
     */
    public static OfferEvent readSlice(int offset, byte[] data) {
        ByteArrayOutputStream name = new ByteArrayOutputStream();
        int position = offset;
        int consumed = -1;
        int jumps = 0;
        while (true) {
            if (position >= data.length) {
                throw new IllegalStateException("Truncated name, invalid.");
            }
            int length = data[position] & 0xFF;
            if (length == 0) {
                if (consumed < 0) {
                    consumed = position + 1 - offset;
                }
                break;
            }
            if ((length & 0xC0) == 0xC0) {
                if (position + 1 >= data.length || ++jumps > data.length) {
                    throw new IllegalStateException("Bad name pointer, invalid.");
                }
                if (consumed < 0) {
                    consumed = position + 2 - offset;
                }
                position = (length & 0x3F) << 8 | (data[position + 1] & 0xFF);
                continue;
            }
            if (position + 1 + length > data.length) {
                throw new IllegalStateException("Truncated name, invalid.");
            }
            if (name.size() > 0) {
                name.write('.');
            }
            name.write(data, position + 1, length);
            position += 1 + length;
        }
        return new OfferEvent(name.toByteArray(), Integer.valueOf(consumed));
    }
}
