package payload;

/**
 * The payment data of a pay-gate message; each kind of message has its own subclass, whose public
 * fields are read from the payload's JSON.
 */
public abstract class Payload {
}
