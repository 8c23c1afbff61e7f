package protocol;

/**
 * A message that the dispatch server and the app exchange.
 */
public abstract class Message {
}
