package mapping;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a payload to a stream.
 */
public interface PayloadEncoder {
    void encode(Object payload, OutputStream out) throws IOException;
}
