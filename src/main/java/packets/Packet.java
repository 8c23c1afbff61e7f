package packets;

/**
 * A packet of the device link: the bytes that it carries.
 */
public final class Packet {
    public byte[] payload;

    public Packet(byte[] payload) {
        this.payload = payload;
    }
}
