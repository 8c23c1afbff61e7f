package sources;

/**
 * The source of the driver's status.
 */
public class StatusSource {
}
