package reporting;

/**
 * Where a part of the app reports what it observed.
 */
public interface Reporter {
    void report(String message);
}
