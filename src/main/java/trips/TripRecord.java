package trips;

/**
 * A trip of the driver's history.
 */
public interface TripRecord {

    /**
     * The start of the trip, in epoch milliseconds.
     */
    long startTime();

    /**
     * The end of the trip, in epoch milliseconds.
     */
    long endTime();

    /**
     * The place of the trip in the list the server sent.
     */
    long position();
}
