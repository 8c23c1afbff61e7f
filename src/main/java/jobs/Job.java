package jobs;

/**
 * A scheduled job of the driver.
 */
public interface Job {

    JobKind kind();

    String getId();
}
