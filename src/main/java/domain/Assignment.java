package domain;

/**
 * Who a trip is assigned to; driver is null once no driver holds it.
 */
public final class Assignment {
    public Object driver;
}
