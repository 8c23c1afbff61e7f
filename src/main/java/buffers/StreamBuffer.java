package buffers;

import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * The input streams of a connection that have arrived and wait to be read, oldest first.
 */
public final class StreamBuffer {
    public final ArrayDeque<InputStream> pending = new ArrayDeque<>();
}
