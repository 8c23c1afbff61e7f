package messages;

/**
 * The body that makes an address the user's primary one.
 */
public final class PrimaryPayload implements java.io.Serializable {
}
