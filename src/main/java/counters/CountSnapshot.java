package counters;

import session.SessionSummary;

/**
 * Two counts taken together with the summary of the session that they belong to.
 */
public final class CountSnapshot {

    public final Integer firstCount;
    public final Integer secondCount;
    public final SessionSummary summary;

    public CountSnapshot(Integer firstCount, Integer secondCount, SessionSummary summary) {
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.summary = summary;
    }
}
