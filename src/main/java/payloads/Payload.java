package payloads;

/**
 * The body of a message to the server, sent as JSON.
 */
public class Payload {
}
