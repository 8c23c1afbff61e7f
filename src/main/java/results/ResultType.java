package results;

/**
 * Where a submitted form stands; FormPresenter shows a status line for each.
 */
public enum ResultType {
    STARTED,
    PENDING,
    SUCCESS,
    ERROR
}
