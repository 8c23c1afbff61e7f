package jobevents;

/**
 * One action of the driver on a scheduled job, with the job it concerns.
 */
public final class JobEvent {

    public final JobEventType type;
    public final Object payload;

    public JobEvent(JobEventType type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
