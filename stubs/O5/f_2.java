package O5;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Guava's stream reading as gRPC uses it (not linked here)
 */
public final class f_2 {
    private f_2() {
    }

    /** Every byte left in the stream. */
    public static byte[] b(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
