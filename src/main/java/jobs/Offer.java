package jobs;

import java.util.TimeZone;

import jobdata.JobData;

/**
 * A scheduled job that is offered to the driver; accepted turns true once the driver takes it.
 */
public class Offer implements Job, JobData {

    public final String id;
    public final long scheduledTime;
    public final TimeZone timeZone;
    public boolean accepted;

    public Offer(String id, long scheduledTime, TimeZone timeZone, boolean accepted) {
        this.id = id;
        this.scheduledTime = scheduledTime;
        this.timeZone = timeZone;
        this.accepted = accepted;
    }

    @Override
    public JobKind kind() {
        return JobKind.OFFER;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public long scheduledTime() {
        return scheduledTime;
    }

    @Override
    public TimeZone timeZone() {
        return timeZone;
    }
}
