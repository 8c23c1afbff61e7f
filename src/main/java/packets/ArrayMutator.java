package packets;

import java.util.Arrays;
import java.util.function.Function;

import frames.Frame;

/**
 * Gives the bytes of a frame as the frame keeps them from then on: a copy of its own. kind is the
 * variant number that the callers pass.
 */
public final class ArrayMutator implements Function {
    public final Frame frame;
    public final int kind;

    public ArrayMutator(Frame frame, int kind) {
        this.frame = frame;
        this.kind = kind;
    }

    @Override
    public Object apply(Object bytes) {
        return bytes == null ? new byte[0] : Arrays.copyOf((byte[]) bytes, ((byte[]) bytes).length);
    }
}
