package frames;

/**
 * A frame of the device link: the bytes that it carries.
 */
public final class Frame {
    public byte[] payload;

    public Frame(byte[] payload) {
        this.payload = payload;
    }
}
