package jobdata;

import java.util.TimeZone;

/**
 * When a scheduled job takes place: its start in epoch milliseconds, and the time zone it is
 * given in.
 */
public interface JobData {

    long scheduledTime();

    TimeZone timeZone();
}
