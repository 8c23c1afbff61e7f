package core;

/**
 * An address found for a point, as it is shown.
 */
public interface ResolvedAddress {

    String text();
}
