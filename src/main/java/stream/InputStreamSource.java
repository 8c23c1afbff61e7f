package stream;

import java.io.InputStream;

/**
 * Hands out input streams one at a time; null once there are no more.
 */
public interface InputStreamSource {

    InputStream next();
}
