package app.callbacks;

import java.util.function.BiConsumer;

/**
 * Receives each setting that the driver changes: its key and its new value.
 */
public interface ResultCallback extends BiConsumer<String, Object> {
}
