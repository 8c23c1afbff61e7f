package communication;

/**
 * One connection to the dispatch server.
 */
public class Connection {
}
