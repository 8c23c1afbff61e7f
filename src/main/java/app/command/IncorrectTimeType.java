package app.command;

/** What is wrong with the device clock: only its time zone, or its time as well. */
public enum IncorrectTimeType {
    TIMEZONE,
    TIME_AND_TIMEZONE
}
