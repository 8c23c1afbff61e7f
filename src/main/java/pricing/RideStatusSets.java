/*
 * Groups ProfileKey values into named, read-only sets for membership tests and offers ordinalFlag
 * to map a few keys to 0 or 1. Every set is built by setOf or union, and each of those copies into
 * a fresh HashSet and wraps it as unmodifiable. The static fields initialise in declaration order
 * and several are unions of earlier ones, so a set must be declared after every set it is built
 * from.
 */
package pricing;

import domain.ProfileKey;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class RideStatusSets {

    public static final Set<ProfileKey> assignedStates = setOf(ProfileKey.ASSIGNED);
    /**
     * This is SEARCH plus ASSIGNED. assignedStates must already be initialised above; otherwise
     * union would receive null and addAll would throw NullPointerException.
     */
    public static final Set<ProfileKey> assignedOrSearching = union(setOf(ProfileKey.SEARCH), assignedStates);
    public static final Set<ProfileKey> startedStates = setOf(ProfileKey.STARTED, ProfileKey.ARRIVED);
    public static final Set<ProfileKey> activeStates = setOf(ProfileKey.STARTED, ProfileKey.ARRIVED,
            ProfileKey.TRANSFERRING, ProfileKey.REVIEW_SUMMARY, ProfileKey.PAYMENT);
    public static final Set<ProfileKey> inRideStates = setOf(ProfileKey.STARTED, ProfileKey.ARRIVED,
            ProfileKey.TRANSFERRING);
    public static final Set<ProfileKey> transferringStates = setOf(ProfileKey.TRANSFERRING);
    @SuppressWarnings("unused")
    private static final Set<ProfileKey> paymentFinishedAndSettled = setOf(ProfileKey.TRANSFERRING,
            ProfileKey.REVIEW_SUMMARY, ProfileKey.PAYMENT);
    /**
     * This is the union of SEARCH, ASSIGNED and the five active keys, seven in all. REVIEW_SUMMARY
     * and PAYMENT also appear in paymentStates.
     */
    public static final Set<ProfileKey> preRideStates = union(assignedOrSearching, activeStates);
    public static final Set<ProfileKey> paymentStates = setOf(ProfileKey.REVIEW_SUMMARY,
            ProfileKey.PAYMENT, ProfileKey.FINISHED_PAID, ProfileKey.FINISHED_UNPAID);
    public static final Set<ProfileKey> finishedStates = setOf(ProfileKey.FINISHED_PAID, ProfileKey.FINISHED_UNPAID);
    /**
     * Holds nine cancellation keys; spreading them over four setOf calls does not change the
     * result, since union merges them.
     */
    public static final Set<ProfileKey> cancelledStates = union(
            setOf(
                    ProfileKey.CANCELLED_DRIVER_OFFLINE,
                    ProfileKey.CANCELLED_SEARCH_EXCEEDED,
                    ProfileKey.CANCELLED_EXPIRED,
                    ProfileKey.CANCELLED_BY_SYSTEM
            ),
            setOf(ProfileKey.CANCELLED_BY_DRIVER, ProfileKey.CANCELLED_NO_PASSENGER),
            setOf(ProfileKey.CANCELLED_DECIDED_NOT_TO_GO, ProfileKey.CANCELLED_NO_TAXI),
            setOf(ProfileKey.CANCELLED_BY_DISPATCHER)
    );
    private static final Set<ProfileKey> cancelledByDriverOrNoPassenger = union(
            setOf(ProfileKey.CANCELLED_BY_DRIVER, ProfileKey.CANCELLED_NO_PASSENGER),
            setOf(ProfileKey.CANCELLED_DECIDED_NOT_TO_GO, ProfileKey.CANCELLED_NO_TAXI)
    );
    public static final Set<ProfileKey> cancelledByDriverStates = setOf(
            ProfileKey.CANCELLED_DECIDED_NOT_TO_GO,
            ProfileKey.CANCELLED_NO_TAXI
    );
    private static final Set<ProfileKey> driverCancelledStatesNoNoTaxi = union(
            setOf(
                    ProfileKey.CANCELLED_BY_DRIVER,
                    ProfileKey.CANCELLED_NO_PASSENGER,
                    ProfileKey.CANCELLED_DRIVER_OFFLINE,
                    ProfileKey.FINISHED_UNPAID
            ),
            setOf(ProfileKey.CANCELLED_SEARCH_EXCEEDED)
    );
    private static final Set<ProfileKey> driverCancelledStates = union(
            setOf(
                    ProfileKey.CANCELLED_BY_DRIVER,
                    ProfileKey.CANCELLED_NO_PASSENGER,
                    ProfileKey.CANCELLED_DRIVER_OFFLINE,
                    ProfileKey.FINISHED_UNPAID
            ),
            setOf(ProfileKey.CANCELLED_NO_TAXI)
    );
    private static final Set<ProfileKey> driverCanceledFinishedAny = setOf(
            ProfileKey.CANCELLED_BY_DRIVER,
            ProfileKey.CANCELLED_NO_PASSENGER,
            ProfileKey.CANCELLED_DRIVER_OFFLINE,
            ProfileKey.FINISHED_PAID,
            ProfileKey.FINISHED_UNPAID
    );

    /** The statuses of the rides and offers that the app shows. */
    public static final Set<ProfileKey> supportedKeys = union(preRideStates, paymentStates, cancelledStates);

    /**
     * Reads the key's position in ProfileKey, not its name. Position 24 maps to 1, positions 20
     * and 21 map to 0, and any other key or null maps to null, so reordering ProfileKey constants
     * changes the result.
     */
    public static Integer ordinalFlag(final ProfileKey status) {
        if (status != null) {
            // Positions in ProfileKey's declaration order
            switch (status.ordinal()) {
                case 24:
                    return 1;

                case 20:
                case 21:
                    return 0;
            }
        }
        return null;
    }

    /**
     * Merges any number of sets, and duplicates collapse. No arguments give an empty set, while a
     * null set throws NullPointerException from addAll. The result is a new set, so later changes
     * to the inputs do not show through.
     */
    public static <T> Set<T> union(final Set<T>... rss) {
        final Set<T> result = new HashSet<>();
        for (Set<T> set : rss) {
            result.addAll(set);
        }
        return Collections.unmodifiableSet(result);
    }

    /**
     * Duplicate entries collapse into one, and the returned set rejects add and remove with
     * UnsupportedOperationException.
     */
    public static <T> Set<T> setOf(final T... setEntries) {
        final Set<T> result = new HashSet<>();
        Collections.addAll(result, setEntries);
        return Collections.unmodifiableSet(result);
    }
}
