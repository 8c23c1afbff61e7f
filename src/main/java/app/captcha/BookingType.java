package app.captcha;

/**
 * How an offer is booked; the offer controllers start their answer timeout for it.
 */
public enum BookingType {
    INSTANT_BOOKING
}
