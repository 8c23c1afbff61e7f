package messages;

/**
 * The body that makes an address one of the user's other ones.
 */
public final class SecondaryPayload implements java.io.Serializable {
}
