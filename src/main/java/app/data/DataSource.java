package app.data;

/**
 * The payment data source that the payment screen's component provides; the screen only checks
 * that it is there.
 */
public interface DataSource {
}
