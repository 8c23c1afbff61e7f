package core;

import java.util.Arrays;
import java.util.function.Function;

import packets.Packet;

/**
 * Gives the bytes of a packet as the packet keeps them from then on: a copy of its own, so a
 * buffer that the sender reuses no longer changes it. kind is the variant number that the callers
 * pass.
 */
public final class ByteTransform implements Function {
    public final Packet packet;
    public final int kind;

    public ByteTransform(Packet packet, int kind) {
        this.packet = packet;
        this.kind = kind;
    }

    @Override
    public Object apply(Object bytes) {
        return bytes == null ? new byte[0] : Arrays.copyOf((byte[]) bytes, ((byte[]) bytes).length);
    }
}
