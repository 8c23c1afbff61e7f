package query;

import wrappers.ListWrapper;

/**
 * The result of a DNS query: its response code and its answers.
 */
public final class QueryResult {
    /** The response code: 0 means no error. */
    public final int status;
    /** The answers; null when there are none. */
    public final ListWrapper answers;

    public QueryResult(int status, ListWrapper answers) {
        this.status = status;
        this.answers = answers;
    }
}
