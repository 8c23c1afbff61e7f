package model;

/**
 * The company a driver works for.
 */
public final class DriverCompany extends protocol.Message {
    public final String name;

    public DriverCompany(String name) {
        this.name = name;
    }
}
