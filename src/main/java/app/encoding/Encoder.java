package app.encoding;

/**
 * Encodes what the app stores.
 */
public interface Encoder {
}
